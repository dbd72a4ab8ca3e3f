/*
 * On each player move, searches the player's world for squids within 20 blocks and sends the
 * player a squid line, if the "Squid" entry in the enabled config reads true and squids are not
 * muted. Speaking sets the entry to false, marks "Squid" in coolingDown and saves. A task
 * scheduled for the delay sets it back and saves again.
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

public class SquidEvents implements Listener {
	private Main plugin;
	private int SquidTimer;
	public SquidEvents(Main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin); 
		this.plugin = plugin;
	}
	/**
	 * Cooldown in seconds. The default of 50 becomes 1000 ticks when the task is scheduled.
	 */
	private int delay = 50;
	public void setDelay(int delay) {
		this.delay = delay;
	}
	@EventHandler
    public void onSquidMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        World world = player.getWorld();
        ArrayList<Entity> entitys = new ArrayList<Entity>();
        // Using the player's own world means distance only ever compares locations in the same
        // world.
        entitys.addAll(world.getEntities());
        Location playerLoc = player.getLocation();
        for(Entity e : entitys) { 
            Squid squid = new Squid(plugin);
        	if(e.getType() == EntityType.SQUID && plugin.enabled.getString("Squid").equalsIgnoreCase("true") && !squid.isMuted()) {
        		Location entityLoc = e.getLocation();
        		if(playerLoc.distance(entityLoc) < 20) {
        			squid.speak(player);
        			// Setting the entry to false stops the enabled check from passing for
        			// remaining squids and later moves until the task runs.
        			plugin.enabled.set("Squid", false);
        			plugin.coolingDown.add("Squid");
        			plugin.saveEnabled();
        			SquidTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
        				public void run() {
        					plugin.enabled.set("Squid", true);
        					plugin.coolingDown.remove("Squid");
        					plugin.saveEnabled();
        				}
        			}, delay * 20L);
        		}
        	}
        }
    }
}
