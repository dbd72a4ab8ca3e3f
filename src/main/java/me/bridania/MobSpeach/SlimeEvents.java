/*
 * On each player move, scans the player's world for slimes within 20 blocks and makes one talk to
 * that player, if the "Slime" entry in the plugin's enabled config reads true and slimes are not
 * muted. Speaking starts a cooldown: the flag is set to false, "Slime" joins coolingDown, both are
 * saved, and a scheduled task restores them when the delay ends.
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

public class SlimeEvents implements Listener {
	private Main plugin;
	private int SlimeTimer;
	public SlimeEvents(Main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin = plugin; 
	}
	/**
	 * Cooldown length in seconds. The default of 50 becomes 1000 ticks when the task is scheduled.
	 */
	private int delay = 50;
	public void setDelay(int delay) {
		this.delay = delay;
	}
	@EventHandler
    public void onSlimeMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        World world = player.getWorld();
        ArrayList<Entity> entitys = new ArrayList<Entity>();
        // The entities come from the player's own world, so distance never compares locations in
        // two different worlds.
        entitys.addAll(world.getEntities());
        Location playerLoc = player.getLocation();
        for(Entity e : entitys) {
            Slime slime = new Slime(plugin);
        	if(e.getType() == EntityType.SLIME && plugin.enabled.getString("Slime").equalsIgnoreCase("true") && !slime.isMuted()) {
        		Location entityLoc = e.getLocation();
        		if(playerLoc.distance(entityLoc) < 20) {
        			slime.speak(player);
        			// Writing false makes the enabled check fail for later entities and later
        			// moves until the scheduled task sets it back.
        			plugin.enabled.set("Slime", false);
        			plugin.coolingDown.add("Slime");
        			plugin.saveEnabled();
        			SlimeTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
        				public void run() {
        					plugin.enabled.set("Slime", true);
        					plugin.coolingDown.remove("Slime");
        					plugin.saveEnabled();
        				}
        			}, delay * 20L);
        		}
        	}
        }
    }
}
