/*
 * Makes mooshrooms talk to a player who moves near them, then silences the type for a cooldown.
 * Each PlayerMoveEvent scans every entity in the player's world. A mushroom cow under 20 blocks
 * away speaks if plugin.enabled holds "Mooshroom" as true and the shared mute flag is off.
 * Speaking sets that key false, adds it to plugin.coolingDown and saves; a delayed task later
 * reverses all three.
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

public class MooshroomEvents implements Listener {

	private Main plugin;
	
	public MooshroomEvents(Main plugin) {
		
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
    	this.plugin = plugin;
    	
    }	
	
	private int MooshroomTimer;
	
	public void setDelay(int delay) {
		
		this.delay = delay;
		
	}
	
	/**
	 * Cooldown length in seconds.
	 */
	private int delay = 50;
    
    @EventHandler
    
    public void onMooshroomMove(PlayerMoveEvent event) {
    	
    	Player player = event.getPlayer();
    	
    	World world = player.getWorld();
    	
    	ArrayList<Entity> entitys = new ArrayList<Entity>();
    	
    	entitys.addAll(world.getEntities());
    	
    	Location playerLoc = player.getLocation();
    	
    	for (Entity e : entitys) {
    		
    		Mooshroom mooshroom = new Mooshroom(plugin);
    		
			if (e.getType() == EntityType.MUSHROOM_COW) {
				// Checked per entity, so once one cow speaks and the key is set false, later cows
				// in the same scan stay quiet.
				if (plugin.enabled.getString("Mooshroom").equalsIgnoreCase("true") && !mooshroom.isMuted()) {
					
					Location entityLoc = e.getLocation();
					
					double distance = playerLoc.distance(entityLoc);
					
					if (distance < 20D) {
						
						mooshroom.speak(player);
						// Silence this mob type until the delay (in seconds) has passed
						plugin.enabled.set("Mooshroom", false);
						plugin.coolingDown.add("Mooshroom");
						plugin.saveEnabled();
						// delay*20L turns seconds into server ticks at 20 per second in long
						// arithmetic, so 50 waits 1000 ticks; the returned task id goes into
						// MooshroomTimer.
						MooshroomTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

							public void run() {
								
								plugin.enabled.set("Mooshroom", true);
								plugin.coolingDown.remove("Mooshroom");
								plugin.saveEnabled();
								
							}

						}, delay*20L);
						
					}
				
				}
			
			}
    	
    	}	
    	
    }

}
