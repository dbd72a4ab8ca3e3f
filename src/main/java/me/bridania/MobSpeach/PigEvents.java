/*
 * Makes pigs talk to a player who moves near them, then silences the type for a cooldown. Each
 * PlayerMoveEvent walks every entity in the player's world. A pig under 20 blocks away speaks if
 * plugin.enabled holds "Pig" as true and the shared mute flag is off. Speaking sets the key false,
 * adds it to plugin.coolingDown and saves; a delayed task reverses all three.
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

public class PigEvents implements Listener {

	private Main plugin;
	
	public PigEvents(Main plugin) {
		
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
    	this.plugin = plugin;
    	
    }	
	
	private int PigTimer;
	
	public void setDelay(int delay) {
		
		this.delay = delay;
		
	}
	
	/**
	 * Cooldown in seconds.
	 */
	private int delay = 50;
    
    @EventHandler
    
    public void onPigMove(PlayerMoveEvent event) {
    	
    	Player player = event.getPlayer();
    	
    	World world = player.getWorld();
    	
    	ArrayList<Entity> entitys = new ArrayList<Entity>();
    	
    	entitys.addAll(world.getEntities());
    	
    	Location playerLoc = player.getLocation();
    	
    	for (Entity e : entitys) {
    		
    		Pig pig = new Pig(plugin);
    		
			if (e.getType() == EntityType.PIG) {
				// Tested inside the loop, so the key set false after the first pig speaks keeps
				// other pigs in this scan silent.
				if (plugin.enabled.getString("Pig").equalsIgnoreCase("true") && !pig.isMuted()) {
					
					Location entityLoc = e.getLocation();
					
					double distance = playerLoc.distance(entityLoc);
					
					if (distance < 20D) {
						
						pig.speak(player);
						// Silence this mob type until the delay (in seconds) has passed
						plugin.enabled.set("Pig", false);
						plugin.coolingDown.add("Pig");
						plugin.saveEnabled();
						// delay*20L converts seconds to ticks at 20 per second, so 50 seconds is
						// 1000 ticks; the task id lands in PigTimer.
						PigTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

							public void run() {
								
								plugin.enabled.set("Pig", true);
								plugin.coolingDown.remove("Pig");
								plugin.saveEnabled();
								
							}

						}, delay*20L);
						
					}
				
				}
			
			}
    	
    	}	
    	
    }

}
