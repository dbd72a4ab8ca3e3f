/*
 * Listens for player moves and finds creepers in the mover's world. When "Creeper" is enabled and
 * not muted, the first creeper within 20 blocks speaks to the player. Speaking marks the key false
 * in plugin.enabled, adds it to plugin.coolingDown and saves. A delayed task then flips it back,
 * removes the entry and saves.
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

public class CreeperEvents implements Listener {
	private Main plugin;
	private int CreeperTimer;
	public CreeperEvents(Main plugin){
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin = plugin;
	}
	/**
	 * Seconds of cooldown; the value is taken when each task is scheduled.
	 */
	public void setDelay(int delay){
		this.delay = delay;
	}
	/**
	 * Set to 50 at construction, even though it is declared below setDelay.
	 */
	private int delay = 50;
	
	@EventHandler	
		public void onCreeperMove(PlayerMoveEvent event){
		Player player = event.getPlayer();
		World world = player.getWorld();
		ArrayList<Entity> entitys = new ArrayList<Entity>(); 
		entitys.addAll(world.getEntities()); 
		Location playerLoc = player.getLocation();
		for(Entity e : entitys){
		// A new instance per entity still sees the class-wide mute flag.
		Creeper creeper = new Creeper(plugin);
			// Checked as "true" without regard to case. Clearing it below stops later creepers in
			// this loop, so one speaks per event at most.
			if(e.getType() == EntityType.CREEPER && plugin.enabled.getString("Creeper").equalsIgnoreCase("true") && !creeper.isMuted()){
				Location entityLoc = e.getLocation();
				if(playerLoc.distance(entityLoc) < 20.0D){
					creeper.speak(player);
						plugin.enabled.set("Creeper", false);
						plugin.coolingDown.add("Creeper");
						plugin.saveEnabled();
						// re-enable speech after the delay (seconds converted to ticks)
						CreeperTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
							@Override
							public void run(){	
								plugin.enabled.set("Creeper", true);
								plugin.coolingDown.remove("Creeper");
								plugin.saveEnabled();
							}
						}, delay*20L);
					}
				}
			}
		}
	}
