/*
 * Makes a zombie pigman near a moving player speak, then suppresses pigman lines for a cooldown.
 * Every move scans the player's world for pigmen within 20 blocks. While the ZombiePigman enabled
 * entry reads true, the first match speaks. The entry is then set false, added to coolingDown and
 * saved, and a scheduled task sets it back after the delay.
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

public class ZombiePigmanEvents implements Listener{
	private Main plugin;
	private int ZombiePigmanTimer;
	
	public ZombiePigmanEvents(Main instance){
		instance.getServer().getPluginManager().registerEvents(this, instance);
		this.plugin = instance;
	}
	
	/**
	 * Cooldown in seconds, turned into ticks by multiplying by 20, so 50 gives 1000 ticks; later
	 * cooldowns use any new value.
	 */
	private int delay = 50;
	
	public void setDelay(int delay){
		this.delay = delay;
	}

	@EventHandler
	public void onZombiePigmanMove(PlayerMoveEvent event){
		Player player = event.getPlayer();
		World world = player.getWorld();
		ArrayList<Entity> entitys = new ArrayList<Entity>();
		entitys.addAll(world.getEntities());
		Location playerLoc = player.getLocation();
		for (Entity e: entitys) {
			ZombiePigman zombiePigman = new ZombiePigman(plugin);
			// Once a pigman speaks, the entry reads false, so the rest of this scan sends nothing
			// more.
			if (e.getType() == EntityType.PIG_ZOMBIE && plugin.enabled.getString("ZombiePigman").equalsIgnoreCase("true") && !zombiePigman.isMuted()) {
				Location entityLoc = e.getLocation();
				if (playerLoc.distance(entityLoc) < 20) {
					zombiePigman.speak(player);
					plugin.enabled.set("ZombiePigman", false);
					plugin.coolingDown.add("ZombiePigman");
					plugin.saveEnabled();
					// The id of the latest re-enable task is kept in the field; the task runs on
					// the server thread after delay*20 ticks.
					ZombiePigmanTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
						public void run(){
							plugin.enabled.set("ZombiePigman", true);
							plugin.coolingDown.remove("ZombiePigman");
							plugin.saveEnabled();
						}
					}, delay*20L);
				}
			}
		}
	}
}
