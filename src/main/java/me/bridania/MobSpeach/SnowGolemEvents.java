/*
 * On each player move, looks through the player's world for snow golems closer than 20 blocks and
 * has one speak to the player, if the "SnowGolem" enabled entry reads true and snow golems are not
 * muted. After speaking, the entry is set to false, "SnowGolem" is added to coolingDown and saved,
 * and a delayed task reverses both and saves again.
 */
package me.bridania.MobSpeach;

import java.util.ArrayList;

import me.bridania.MobsCanTalk.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class SnowGolemEvents implements Listener {
	private Main plugin;
	private int SnowGolemTimer;
	public SnowGolemEvents(Main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin = plugin; 
	}
	public void setDelay(int delay) {
		this.delay = delay;
	}
	/**
	 * Cooldown in seconds. The default of 50 schedules the re-enable after 1000 ticks.
	 */
	private int delay = 50;
	@EventHandler
    public void onSnowGolemMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        World world = player.getWorld();
        ArrayList<Entity> entitys = new ArrayList<Entity>();
        // Only entities from the player's own world are checked, so the distance call always
        // compares locations in the same world.
        entitys.addAll(world.getEntities());
        Location playerLoc = player.getLocation();
        for(Entity e : entitys) {
            SnowGolem snowGolem = new SnowGolem(plugin);
        	if(e.getType() == EntityType.SNOWMAN && plugin.enabled.getString("SnowGolem").equalsIgnoreCase("true") && !snowGolem.isMuted()) {
        		Location entityLoc = e.getLocation();
        		if(playerLoc.distance(entityLoc) < 20) {
        			snowGolem.speak(player);
        			// With the entry false, the enabled check fails for the remaining entities and
        			// for later moves until the task runs.
        			plugin.enabled.set("SnowGolem", false);
        			plugin.coolingDown.add("SnowGolem");
        			plugin.saveEnabled();
        			SnowGolemTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
        				public void run() {
        					plugin.enabled.set("SnowGolem", true);
        					plugin.coolingDown.remove("SnowGolem");
        					plugin.saveEnabled();
        				}
        			}, delay * 20L);
        		}
        	}
        }
    }
}
