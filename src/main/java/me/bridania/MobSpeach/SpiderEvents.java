/*
 * On each player move, checks every spider in the player's world and, for one nearer than 20
 * blocks, sends the player a spider line, if the "Spider" enabled entry reads true and spiders are
 * not muted. Speaking sets that entry to false, adds "Spider" to coolingDown and saves. A delayed
 * task then turns the entry back on, removes the mark, and saves again.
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

public class SpiderEvents implements Listener {
	private Main plugin;
	private int SpiderTimer;
	public SpiderEvents(Main plugin) { 
		plugin.getServer().getPluginManager().registerEvents(this, plugin); 
		this.plugin = plugin; 
	}
	/**
	 * Cooldown in seconds. The default of 50 means 1000 ticks before spiders may speak again.
	 */
	private int delay = 50;
	public void setDelay(int delay) {
		this.delay = delay;
	}
	@EventHandler
    public void onSpiderMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        World world = player.getWorld();
        ArrayList<Entity> entitys = new ArrayList<Entity>();
        // Entities are taken from the player's world, so playerLoc.distance never has to compare
        // locations in two different worlds.
        entitys.addAll(world.getEntities());
        Location playerLoc = player.getLocation();
        for(Entity e : entitys) {
            Spider spider = new Spider(plugin);
        	if(e.getType() == EntityType.SPIDER && plugin.enabled.getString("Spider").equalsIgnoreCase("true") && !spider.isMuted()) {
        		Location entityLoc = e.getLocation();
        		if(playerLoc.distance(entityLoc) < 20) {
        			spider.speak(player);
        			// Once false, the enabled check rejects remaining spiders and later moves
        			// until the scheduled task sets the entry to true.
        			plugin.enabled.set("Spider", false);
        			plugin.coolingDown.add("Spider");
        			plugin.saveEnabled();
        			SpiderTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
        				public void run() {
        					plugin.enabled.set("Spider", true);
        					plugin.coolingDown.remove("Spider");
        					plugin.saveEnabled();
        				}
        			}, delay * 20L);
        		}
        	}
        }
    }
}
