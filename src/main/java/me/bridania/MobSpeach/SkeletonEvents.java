/*
 * Lets skeletons talk to a moving player and then holds the type silent for a cooldown. On each
 * PlayerMoveEvent every entity in the player's world is scanned. A skeleton closer than 20 blocks
 * speaks when plugin.enabled has "Skeleton" as true and the shared mute flag is off. After
 * speaking, the key is set false, added to plugin.coolingDown and saved, and a delayed task
 * restores it.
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

public class SkeletonEvents implements Listener {

	private Main plugin;
	
	public SkeletonEvents(Main plugin) {
		
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
    	this.plugin = plugin;
    	
    }	
	
	/**
	 * Cooldown in seconds, 50 unless setDelay changes it.
	 */
	private int delay = 50;
	
	private int SkeletonTimer;
	
	public void setDelay(int delay) {
		
		this.delay = delay;
		
	}
    
    @EventHandler
    
    public void onSkeletonMove(PlayerMoveEvent event) {
    	
    	Player player = event.getPlayer();
    	
    	World world = player.getWorld();
    	
    	ArrayList<Entity> entitys = new ArrayList<Entity>();
    	
    	entitys.addAll(world.getEntities());
    	
    	Location playerLoc = player.getLocation();
    	
    	for (Entity e : entitys) {
    		
    		Skeleton skeleton = new Skeleton(plugin);
    		
			if (e.getType() == EntityType.SKELETON) {
				// Rechecked for each entity: after one skeleton speaks the key is false, so the
				// rest of this scan is skipped.
				if (plugin.enabled.getString("Skeleton").equalsIgnoreCase("true") && !skeleton.isMuted()) {
					
					Location entityLoc = e.getLocation();
					
					double distance = playerLoc.distance(entityLoc);
					
					if (distance < 20D) {
						
						skeleton.speak(player);
						// Silence this mob type until the delay (in seconds) has passed
						plugin.enabled.set("Skeleton", false);
						plugin.coolingDown.add("Skeleton");
						plugin.saveEnabled();
						// The scheduler counts ticks at 20 per second, so delay*20L gives 1000
						// ticks for 50 seconds; the long literal keeps the product in long
						// arithmetic.
						SkeletonTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

							public void run() {
								
								plugin.enabled.set("Skeleton", true);
								plugin.coolingDown.remove("Skeleton");
								plugin.saveEnabled();
								
							}

						}, delay*20L);
						
					}
				
				}
			
			}
    	
    	}	
    	
    }

}
