/*
 * Has a zombie near a moving player speak, then pauses zombie speech for a cooldown. Each move
 * scans every entity in the player's world. The first zombie within 20 blocks speaks while the
 * Zombie enabled entry reads true. The entry is then set false, listed in coolingDown and saved,
 * and a delayed task undoes both.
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

public class ZombieEvents implements Listener{
	private Main plugin;
	private int ZombieTimer;
	
	public ZombieEvents(Main instance){
		instance.getServer().getPluginManager().registerEvents(this, instance);
		this.plugin = instance;
	}
	
	/**
	 * Cooldown seconds; multiplied by 20 ticks, the default 50 waits 1000 ticks. Only cooldowns
	 * scheduled after a change use the new value.
	 */
	private int delay = 50;
	
	public void setDelay(int delay){
		this.delay = delay;
	}

	@EventHandler
	public void onZombieMove(PlayerMoveEvent event){
		Player player = event.getPlayer();
		World world = player.getWorld();
		ArrayList<Entity> entitys = new ArrayList<Entity>();
		entitys.addAll(world.getEntities());
		Location playerLoc = player.getLocation();
		for (Entity e: entitys) {
			Zombie zombie = new Zombie(plugin);
			// Because the entry is set false right after a zombie speaks, any later zombie in this
			// scan fails here.
			if (e.getType() == EntityType.ZOMBIE && plugin.enabled.getString("Zombie").equalsIgnoreCase("true") && !zombie.isMuted()) {
				Location entityLoc = e.getLocation();
				// Entities come from the player's world, so distance measures within a single
				// world.
				if (playerLoc.distance(entityLoc) < 20) {
					zombie.speak(player);
					plugin.enabled.set("Zombie", false);
					plugin.coolingDown.add("Zombie");
					plugin.saveEnabled();
					ZombieTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
						public void run(){
							plugin.enabled.set("Zombie", true);
							plugin.coolingDown.remove("Zombie");
							plugin.saveEnabled();
						}
					}, delay*20L);
				}
			}
		}
	}
}
