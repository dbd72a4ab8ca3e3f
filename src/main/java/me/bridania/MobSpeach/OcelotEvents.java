/*
 * Lets ocelots talk to a moving player and then holds the type silent for a cooldown. On each
 * PlayerMoveEvent every entity in the player's world is scanned. An ocelot closer than 20 blocks
 * speaks when plugin.enabled has "Ocelot" as true and the shared mute flag is off. After speaking,
 * the key is set false, added to plugin.coolingDown and saved, and a delayed task restores it.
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

public class OcelotEvents implements Listener {

	private Main plugin;
	
	public OcelotEvents(Main plugin) {
		
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
    	this.plugin = plugin;
    	
    }	
	
	/**
	 * Cooldown in seconds, 50 unless setDelay changes it.
	 */
	private int delay = 50;
	
	private int OcelotTimer;
	
	public void setDelay(int delay) {
		
		this.delay = delay;
		
	}
    
    @EventHandler
    
    public void onOcelotMove(PlayerMoveEvent event) {
    	
    	Player player = event.getPlayer();
    	
    	World world = player.getWorld();
    	
    	ArrayList<Entity> entitys = new ArrayList<Entity>();
    	
    	entitys.addAll(world.getEntities());
    	
    	Location playerLoc = player.getLocation();
    	
    	for (Entity e : entitys) {
    		
    		Ocelot ocelot = new Ocelot(plugin);
    		
			if (e.getType() == EntityType.OCELOT) {
				// Rechecked for each entity: after one ocelot speaks the key is false, so the rest
				// of this scan is skipped.
				if (plugin.enabled.getString("Ocelot").equalsIgnoreCase("true") && !ocelot.isMuted()) {
					
					Location entityLoc = e.getLocation();
					
					double distance = playerLoc.distance(entityLoc);
					
					if (distance < 20D) {
						
						ocelot.speak(player);
						// Silence this mob type until the delay (in seconds) has passed
						plugin.enabled.set("Ocelot", false);
						plugin.coolingDown.add("Ocelot");
						plugin.saveEnabled();
						// The scheduler counts ticks, 20 per second, so delay*20L gives 1000 ticks
						// for 50 seconds; the long literal keeps the product in long arithmetic.
						OcelotTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

							public void run() {
								
								plugin.enabled.set("Ocelot", true);
								plugin.coolingDown.remove("Ocelot");
								plugin.saveEnabled();
								
							}

						}, delay*20L);
						
					}
				
				}
			
			}
    	
    	}	
    	
    }

}
