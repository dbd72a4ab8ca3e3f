/*
 * Makes a ghast talk when a moving player is within 20 blocks of one. Each move event walks every
 * entity in the player's world, and the first ghast in range speaks a random line. The "Ghast"
 * entry in the enabled config is then set false, the name is added to coolingDown and the config
 * is saved. A delayed sync task reverses these steps after the cooldown.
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

public class GhastEvents implements Listener {
	private Main plugin;
	private int GhastTimer;
	  public GhastEvents(Main plugin) {
	    plugin.getServer().getPluginManager().registerEvents(this, plugin);
	    this.plugin = plugin;
	  }  
	  
	  /**
	   * In seconds; 50 yields 50 * 20 = 1000 ticks before the ghast may speak again.
	   */
	  private int delay = 50;
	  public void setDelay(int delay) { this.delay = delay; }
	  
	  
	  @EventHandler(priority = org.bukkit.event.EventPriority.NORMAL)
	  public void onGhastMove(PlayerMoveEvent event)
	  {
	    final Player player = event.getPlayer();
	    World world = player.getWorld();
	    ArrayList<Entity> entitys = new ArrayList<Entity>();
	    // Entities from the player's world only, so distance never has to compare two worlds.
	    entitys.addAll(world.getEntities());
	    Location playerLoc = player.getLocation();
	    for (Entity e : entitys) {
	    	final Ghast ghast = new Ghast(plugin);
	      if (e.getType() == EntityType.GHAST) {
	        // Re-read per entity, so a second ghast in range during the same scan sees false and
	        // stays quiet.
	        if (plugin.enabled.getString("Ghast").equalsIgnoreCase("true")) {
	          if (!ghast.isMuted()) {
	            Location entityLoc = e.getLocation();
	            if (playerLoc.distance(entityLoc) < 20.0D) {
	            	ghast.speak(player);
	            	plugin.enabled.set("Ghast", false);
	            	plugin.coolingDown.add("Ghast");
	            	plugin.saveEnabled();
	            	// Keeps the latest cooldown task id; a new trigger overwrites it.
	            	this.GhastTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
	            		public void run() { 
	            			plugin.enabled.set("Ghast", true);
	            			plugin.coolingDown.remove("Ghast");
	            			plugin.saveEnabled();
	            		 }
	            	},
	                this.delay * 20L);
	            }
	          }
	        }
	      }
	    }
	  }
	  
}
