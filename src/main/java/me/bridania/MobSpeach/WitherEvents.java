/*
 * Makes a nearby wither speak to a player who moves, then blocks further wither lines for a
 * cooldown. Each move scans the player's world. While the Wither enabled entry reads true, a
 * wither within 20 blocks speaks; the entry is then set false, marked as cooling down and saved,
 * and a delayed task restores it.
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

public class WitherEvents implements Listener{
	private Main plugin;
	private int WitherTimer;
	
	public WitherEvents(Main instance){
		instance.getServer().getPluginManager().registerEvents(this, instance);
		this.plugin = instance;
	}
	
	/**
	 * Cooldown in seconds, multiplied by 20 ticks, so 50 gives 1000 ticks; a change affects only
	 * cooldowns scheduled afterward.
	 */
	private int delay = 50;
	
	public void setDelay(int delay){
		this.delay = delay;
	}

	@EventHandler
	public void onWitherMove(PlayerMoveEvent event){
		Player player = event.getPlayer();
		World world = player.getWorld();
		ArrayList<Entity> entitys = new ArrayList<Entity>();
		entitys.addAll(world.getEntities());
		Location playerLoc = player.getLocation();
		for (Entity e: entitys) {
			Wither wither = new Wither(plugin);
			// After one wither speaks the entry reads false, so later withers in the same scan are
			// skipped and one line is sent per cooldown.
			if (e.getType() == EntityType.WITHER && plugin.enabled.getString("Wither").equalsIgnoreCase("true") && !wither.isMuted()) {
				Location entityLoc = e.getLocation();
				// Entities come from the player's own world, so distance compares two positions in
				// one world.
				if (playerLoc.distance(entityLoc) < 20) {
					wither.speak(player);
					plugin.enabled.set("Wither", false);
					plugin.coolingDown.add("Wither");
					plugin.saveEnabled();
					WitherTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
						public void run(){
							plugin.enabled.set("Wither", true);
							plugin.coolingDown.remove("Wither");
							plugin.saveEnabled();
						}
					}, delay*20L);
				}
			}
		}
	}
}
