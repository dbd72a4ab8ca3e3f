/*
 * On each player move, scans the player's world for bats and lets the first bat within 20 blocks
 * speak to that player, if "Bat" is enabled and not muted. Speaking sets "Bat" to false in
 * plugin.enabled, adds it to plugin.coolingDown and saves. A scheduled task undoes all three after
 * the delay.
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

public class BatEvents implements Listener {
	private Main plugin;
	private int BatTimer;
	public BatEvents(Main plugin){
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin = plugin;
	}
	/**
	 * In seconds. It is read when the task is scheduled, so setDelay only changes later cooldowns.
	 */
	private int delay = 30;
	public void setDelay(int delay){
		this.delay = delay;
	}
	@EventHandler	
		public void onBatMove(PlayerMoveEvent event){
		Player player = event.getPlayer();
		World world = player.getWorld();
		ArrayList<Entity> entitys = new ArrayList<Entity>(); 
		entitys.addAll(world.getEntities()); 
		Location playerLoc = player.getLocation();
		for(Entity e : entitys){
		Bat bat = new Bat(plugin);
			// Once "Bat" is set to false below, later bats in this same pass fail the enabled
			// test, so at most one bat speaks per move.
			if(e.getType() == EntityType.BAT && plugin.enabled.getString("Bat").equalsIgnoreCase("true") && !bat.isMuted()){
				Location entityLoc = e.getLocation();
				// Straight-line distance in blocks, so 19.9 qualifies and 20.0 does not.
				if(playerLoc.distance(entityLoc) < 20.0D){
					bat.speak(player);
						plugin.enabled.set("Bat", false);
						plugin.coolingDown.add("Bat");
						plugin.saveEnabled();
						// re-enable speech after the delay (seconds converted to ticks)
						BatTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
							@Override
							public void run(){	
								plugin.enabled.set("Bat", true);
								plugin.coolingDown.remove("Bat");
								plugin.saveEnabled();
							}
						}, delay*20L);
					}
				}
			}
		}
	}
