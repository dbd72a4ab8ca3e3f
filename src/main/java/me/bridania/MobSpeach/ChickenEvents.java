/*
 * On each player move, checks every chicken in the player's world. The first one within 20 blocks
 * speaks to the player, provided "Chicken" is enabled in plugin.enabled and not muted. Speaking
 * disables the key, adds it to plugin.coolingDown and saves. A delayed task re-enables it, removes
 * it from plugin.coolingDown and saves again.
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

public class ChickenEvents implements Listener {
	private Main plugin;
	private int ChickenTimer;
	public ChickenEvents(Main plugin){
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin = plugin;
	}
	/**
	 * Takes seconds; cooldowns that are already scheduled keep the delay they were given.
	 */
	public void setDelay(int delay){
		this.delay = delay;
	}
	/**
	 * Declared after setDelay, but still initialised to 50 before any method can run.
	 */
	private int delay = 50;
	
	@EventHandler	
		public void onChickenMove(PlayerMoveEvent event){
		Player player = event.getPlayer();
		World world = player.getWorld();
		ArrayList<Entity> entitys = new ArrayList<Entity>(); 
		entitys.addAll(world.getEntities()); 
		Location playerLoc = player.getLocation();
		for(Entity e : entitys){
		Chicken chicken = new Chicken(plugin);
			// Compared to "true" ignoring case. Once the key is set to false below, later chickens
			// in this loop are skipped, so only one speaks per move.
			if(e.getType() == EntityType.CHICKEN && plugin.enabled.getString("Chicken").equalsIgnoreCase("true") && !chicken.isMuted()){
				Location entityLoc = e.getLocation();
				// Only chickens closer than 20 blocks qualify.
				if(playerLoc.distance(entityLoc) < 20.0D){
					chicken.speak(player);
						plugin.enabled.set("Chicken", false);
						plugin.coolingDown.add("Chicken");
						plugin.saveEnabled();
						// re-enable speech after the delay (seconds converted to ticks)
						ChickenTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
							@Override
							public void run(){	
								plugin.enabled.set("Chicken", true);
								plugin.coolingDown.remove("Chicken");
								plugin.saveEnabled();
							}
						}, delay*20L);
					}
				}
			}
		}
	}
