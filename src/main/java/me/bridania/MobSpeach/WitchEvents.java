/*
 * On each player move, scans the player's world for witches within 20 blocks and sends the player
 * a witch line, if the "Witch" enabled entry reads true and witches are not muted. Speaking
 * switches that entry to false, records "Witch" in coolingDown and saves. A scheduled task
 * restores both after the delay and saves again.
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

public class WitchEvents implements Listener {
	private Main plugin;
	private int WitchTimer;
	public WitchEvents(Main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin); 
		this.plugin = plugin; 
	}
	/**
	 * Cooldown in seconds. The default of 50 equals 1000 ticks.
	 */
	private int delay = 50;
	public void setDelay(int delay) {
		this.delay = delay;
	}
	@EventHandler
    public void onWitchMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        World world = player.getWorld();
        ArrayList<Entity> entitys = new ArrayList<Entity>();
        // Entities from the player's own world keep the distance call comparing locations in a
        // single world.
        entitys.addAll(world.getEntities());
        Location playerLoc = player.getLocation();
        for(Entity e : entitys) {
            Witch witch = new Witch(plugin);
        	if(e.getType() == EntityType.WITCH && plugin.enabled.getString("Witch").equalsIgnoreCase("true") && !witch.isMuted()) {
        		Location entityLoc = e.getLocation();
        		if(playerLoc.distance(entityLoc) < 20) {
        			witch.speak(player);
        			// The false entry makes the enabled check fail for the remaining witches and
        			// later moves until the task resets it.
        			plugin.enabled.set("Witch", false);
        			plugin.coolingDown.add("Witch");
        			plugin.saveEnabled();
        			WitchTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
        				public void run() {
        					plugin.enabled.set("Witch", true);
        					plugin.coolingDown.remove("Witch");
        					plugin.saveEnabled();
        				}
        			}, delay * 20L);
        		}
        	}
        }
    }
}
