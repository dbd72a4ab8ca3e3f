/*
 * Has a magma cube speak when a moving player is within 20 blocks of one. Each move event scans
 * every entity in the player's world, and the first cube in range sends a random line. The
 * "MagmaCube" entry in the enabled config is then set false, the name is added to coolingDown and
 * the config is saved. A delayed sync task reverses these steps after the cooldown, so the cube
 * stays silent until then.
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

public class MagmaCubeEvents implements Listener {
	private Main plugin;
	private int MagmaCubeTimer;
	  public MagmaCubeEvents(Main plugin) {
	    plugin.getServer().getPluginManager().registerEvents(this, plugin);
	    this.plugin = plugin;
	  }  
	  
	  /**
	   * Seconds of cooldown; 50 turns into 50 * 20 = 1000 ticks.
	   */
	  private int delay = 50;
	  public void setDelay(int delay) { this.delay = delay; }
	  
	  
	  @EventHandler(priority = org.bukkit.event.EventPriority.NORMAL)
	  public void onMagmaCubeMove(PlayerMoveEvent event)
	  {
	    final Player player = event.getPlayer();
	    World world = player.getWorld();
	    ArrayList<Entity> entitys = new ArrayList<Entity>();
	    // Drawn from the player's world, so distance below always compares two locations in one
	    // world.
	    entitys.addAll(world.getEntities());
	    Location playerLoc = player.getLocation();
	    for (Entity e : entitys) {
	    	final MagmaCube magmaCube = new MagmaCube(plugin);
	      if (e.getType() == EntityType.MAGMA_CUBE) {
	        // Checked per entity, so a second cube in range during the same scan finds false and
	        // is skipped.
	        if (plugin.enabled.getString("MagmaCube").equalsIgnoreCase("true")) {
	          if (!magmaCube.isMuted()) {
	            Location entityLoc = e.getLocation();
	            if (playerLoc.distance(entityLoc) < 20.0D) {
	            	magmaCube.speak(player);
	            	plugin.enabled.set("MagmaCube", false);
	            	plugin.coolingDown.add("MagmaCube");
	            	plugin.saveEnabled();
	            	// Holds the latest cooldown task id, replaced on every trigger.
	            	this.MagmaCubeTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
	            		public void run() { 
	            			plugin.enabled.set("MagmaCube", true);
	            			plugin.coolingDown.remove("MagmaCube");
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
