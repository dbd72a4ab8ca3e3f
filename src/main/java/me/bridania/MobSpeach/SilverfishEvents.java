/*
 * Makes silverfish talk to a player who moves near them, then silences the type for a cooldown.
 * Each PlayerMoveEvent scans every entity in the player's world. A silverfish under 20 blocks away
 * speaks when plugin.enabled has "Silverfish" as true and the shared mute flag is off. Speaking
 * sets that key false, adds it to plugin.coolingDown and saves; a delayed task later reverses all
 * three.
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

public class SilverfishEvents implements Listener {

	private Main plugin;
	
	public SilverfishEvents(Main plugin) {
		
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
    	this.plugin = plugin;
    	
    }	
	
	private int SilverfishTimer;
	
	public void setDelay(int delay) {
		
		this.delay = delay;
		
	}
	
	/**
	 * Cooldown length in seconds.
	 */
	private int delay = 50;
    
    @EventHandler
    
    public void onSilverfishMove(PlayerMoveEvent event) {
    	
    	Player player = event.getPlayer();
    	
    	World world = player.getWorld();
    	
    	ArrayList<Entity> entitys = new ArrayList<Entity>();
    	
    	entitys.addAll(world.getEntities());
    	
    	Location playerLoc = player.getLocation();
    	
    	for (Entity e : entitys) {
    		
    		Silverfish silverfish = new Silverfish(plugin);
    		
			if (e.getType() == EntityType.SILVERFISH) {
				// Evaluated per entity, so once one silverfish speaks and the key turns false, the
				// rest of this scan stays silent.
				if (plugin.enabled.getString("Silverfish").equalsIgnoreCase("true") && !silverfish.isMuted()) {
					
					Location entityLoc = e.getLocation();
					
					double distance = playerLoc.distance(entityLoc);
					
					if (distance < 20D) {
						
						silverfish.speak(player);
						// Silence this mob type until the delay (in seconds) has passed
						plugin.enabled.set("Silverfish", false);
						plugin.coolingDown.add("Silverfish");
						plugin.saveEnabled();
						// delay*20L turns seconds into ticks at 20 per second in long arithmetic,
						// so 50 waits 1000 ticks; the returned task id is kept in SilverfishTimer.
						SilverfishTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

							public void run() {
								
								plugin.enabled.set("Silverfish", true);
								plugin.coolingDown.remove("Silverfish");
								plugin.saveEnabled();
								
							}

						}, delay*20L);
						
					}
				
				}
			
			}
    	
    	}	
    	
    }

}
