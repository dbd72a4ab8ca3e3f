/*
 * Makes the ender dragon talk when a moving player is within 20 blocks of one. Each move event
 * scans every entity in the player's world, and the first dragon in range triggers a random line.
 * The "EnderDragon" entry in the plugin's enabled config is then set false, the name is added to
 * coolingDown and the config is saved. A delayed sync task undoes all three after the cooldown,
 * which keeps the mob silent until then.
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

public class EnderDragonEvents implements Listener {
	private Main plugin;
	private int EnderDragonTimer;
	  public EnderDragonEvents(Main plugin) {
	    plugin.getServer().getPluginManager().registerEvents(this, plugin);
	    this.plugin = plugin;
	  }  
	  
	  public void setDelay(int delay) { this.delay = delay; }
	  
	  /**
	   * Counted in seconds: the default of 50 gives 50 * 20 = 1000 ticks, which is 50 seconds at
	   * the normal 20 ticks per second.
	   */
	  private int delay = 50;
	  
	  @EventHandler(priority = org.bukkit.event.EventPriority.NORMAL)
	  public void onEnderDragonMove(PlayerMoveEvent event)
	  {
	    final Player player = event.getPlayer();
	    World world = player.getWorld();
	    ArrayList<Entity> entitys = new ArrayList<Entity>();
	    // The entities come from the player's own world, so the distance check below never
	    // compares locations across worlds.
	    entitys.addAll(world.getEntities());
	    Location playerLoc = player.getLocation();
	    for (Entity e : entitys) {
	    	final EnderDragon enderDragon = new EnderDragon(plugin);
	      if (e.getType() == EntityType.ENDER_DRAGON) {
	        // Reread for each entity, so once the first dragon in range flips this to false, later
	        // dragons in the same scan are skipped.
	        if (plugin.enabled.getString("EnderDragon").equalsIgnoreCase("true")) {
	          if (!enderDragon.isMuted()) {
	            Location entityLoc = e.getLocation();
	            if (playerLoc.distance(entityLoc) < 20.0D) {
	            	enderDragon.speak(player);
	            	plugin.enabled.set("EnderDragon", false);
	            	plugin.coolingDown.add("EnderDragon");
	            	plugin.saveEnabled();
	            	// Holds the id of the latest cooldown task; each trigger overwrites it.
	            	this.EnderDragonTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
	            		public void run() { 
	            			plugin.enabled.set("EnderDragon", true);
	            			plugin.coolingDown.remove("EnderDragon");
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
