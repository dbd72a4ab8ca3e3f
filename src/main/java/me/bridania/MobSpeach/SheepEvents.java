/*
 * Has sheep talk to a moving player and then keeps the type quiet for a cooldown. Each
 * PlayerMoveEvent checks every entity in the player's world. A sheep closer than 20 blocks speaks
 * if plugin.enabled has "Sheep" as true and the shared mute flag is off. Speaking sets that key
 * false, adds it to plugin.coolingDown and saves; a delayed sync task restores them.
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

public class SheepEvents implements Listener {

	private Main plugin;
	
	public SheepEvents(Main plugin) {
		
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
    	this.plugin = plugin;
    	
    }	
	
	private int SheepTimer;
	
	public void setDelay(int delay) {
		
		this.delay = delay;
		
	}
	
	/**
	 * Cooldown in seconds, 50 by default.
	 */
	private int delay = 50;
    
    @EventHandler
    
    public void onSheepMove(PlayerMoveEvent event) {
    	
    	Player player = event.getPlayer();
    	
    	World world = player.getWorld();
    	
    	ArrayList<Entity> entitys = new ArrayList<Entity>();
    	
    	entitys.addAll(world.getEntities());
    	
    	Location playerLoc = player.getLocation();
    	
    	for (Entity e : entitys) {
    		
    		Sheep sheep = new Sheep(plugin);
    		
			if (e.getType() == EntityType.SHEEP) {
				// Checked for each entity, so after one sheep speaks the false key stops the
				// others in the same scan.
				if (plugin.enabled.getString("Sheep").equalsIgnoreCase("true") && !sheep.isMuted()) {
					
					Location entityLoc = e.getLocation();
					
					double distance = playerLoc.distance(entityLoc);
					
					if (distance < 20D) {
						
						sheep.speak(player);
						// Silence this mob type until the delay (in seconds) has passed
						plugin.enabled.set("Sheep", false);
						plugin.coolingDown.add("Sheep");
						plugin.saveEnabled();
						// Ticks run at 20 per second, so delay*20L waits 1000 ticks for the
						// default 50; the long literal keeps the multiplication in long
						// arithmetic.
						SheepTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

							public void run() {
								
								plugin.enabled.set("Sheep", true);
								plugin.coolingDown.remove("Sheep");
								plugin.saveEnabled();
								
							}

						}, delay*20L);
						
					}
				
				}
			
			}
    	
    	}	
    	
    }

}
