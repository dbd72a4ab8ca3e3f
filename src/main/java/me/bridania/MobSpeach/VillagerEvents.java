/*
 * On each player move, iterates over the player's world and, for a villager closer than 20 blocks,
 * sends the player a villager line, if the "Villager" enabled entry reads true and villagers are
 * not muted. Speaking sets the entry to false, adds "Villager" to coolingDown and saves. A delayed
 * task sets the entry back to true, removes the mark, and saves.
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

public class VillagerEvents implements Listener {
	private Main plugin;
	private int VillagerTimer;
	public VillagerEvents(Main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin); 
		this.plugin = plugin; 
	}
	/**
	 * Cooldown in seconds. With the default of 50, the re-enable task runs 1000 ticks later.
	 */
	private int delay = 50;
	public void setDelay(int delay) {
		this.delay = delay;
	}
	@EventHandler
    public void onVillagerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        World world = player.getWorld();
        ArrayList<Entity> entitys = new ArrayList<Entity>();
        // The list holds only entities in the player's world, so the distance check never compares
        // locations across worlds.
        entitys.addAll(world.getEntities());
        Location playerLoc = player.getLocation();
        for(Entity e : entitys) {
            Villager villager = new Villager(plugin);
        	if(e.getType() == EntityType.VILLAGER && plugin.enabled.getString("Villager").equalsIgnoreCase("true") && !villager.isMuted()) {
        		Location entityLoc = e.getLocation();
        		if(playerLoc.distance(entityLoc) < 20) {
        			villager.speak(player);
        			// While the entry is false, the enabled check rejects later villagers in this
        			// loop and on later moves.
        			plugin.enabled.set("Villager", false);
        			plugin.coolingDown.add("Villager");
        			plugin.saveEnabled();
        			VillagerTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
        				public void run() {
        					plugin.enabled.set("Villager", true);
        					plugin.coolingDown.remove("Villager");
        					plugin.saveEnabled();
        				}
        			}, delay * 20L);
        		}
        	}
        }
    }
}
