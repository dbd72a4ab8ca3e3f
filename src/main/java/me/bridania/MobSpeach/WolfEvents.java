/*
 * Lets a wolf near a moving player speak once, then silences wolves for a cooldown. On each move
 * it scans the player's world for wolves within 20 blocks. The first match speaks while the Wolf
 * enabled entry reads true; that entry is then set false, added to coolingDown and saved, and a
 * scheduled task resets both after the delay.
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

public class WolfEvents implements Listener{
	private Main plugin;
	private int WolfTimer;
	
	public WolfEvents(Main instance){
		instance.getServer().getPluginManager().registerEvents(this, instance);
		this.plugin = instance;
	}
	
	/**
	 * Seconds of cooldown; times 20 ticks, 50 becomes 1000 ticks. New values apply to later
	 * cooldowns only.
	 */
	private int delay = 50;
	
	public void setDelay(int delay){
		this.delay = delay;
	}

	@EventHandler
	public void onWolfMove(PlayerMoveEvent event){
		Player player = event.getPlayer();
		World world = player.getWorld();
		ArrayList<Entity> entitys = new ArrayList<Entity>();
		entitys.addAll(world.getEntities());
		Location playerLoc = player.getLocation();
		for (Entity e: entitys) {
			Wolf wolf = new Wolf(plugin);
			// Setting the entry false below makes this check fail for the remaining wolves in the
			// same scan.
			if (e.getType() == EntityType.WOLF && plugin.enabled.getString("Wolf").equalsIgnoreCase("true") && !wolf.isMuted()) {
				Location entityLoc = e.getLocation();
				if (playerLoc.distance(entityLoc) < 20) {
					wolf.speak(player);
					plugin.enabled.set("Wolf", false);
					plugin.coolingDown.add("Wolf");
					plugin.saveEnabled();
					// The task runs on the server thread after delay*20 ticks and re-enables wolf
					// speech.
					WolfTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
						public void run(){
							plugin.enabled.set("Wolf", true);
							plugin.coolingDown.remove("Wolf");
							plugin.saveEnabled();
						}
					}, delay*20L);
				}
			}
		}
	}
}
