/*
 * Triggers an enderman line when a moving player comes within 20 blocks of one. Every entity in
 * the player's world is scanned on each move; the first enderman in range speaks a random line.
 * Then the "Enderman" entry in the enabled config is set false, the name is added to coolingDown
 * and the config is saved. A delayed sync task restores all three once the cooldown ends, so the
 * mob stays silent in between.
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

public class EndermanEvents implements Listener {
	private Main plugin;
	private int EndermanTimer;
	  public EndermanEvents(Main plugin) {
	    plugin.getServer().getPluginManager().registerEvents(this, plugin);
	    this.plugin = plugin;
	  }  
	  
	  /**
	   * Seconds of cooldown; the default 50 becomes 50 * 20 = 1000 ticks.
	   */
	  private int delay = 50;
	  public void setDelay(int delay) { this.delay = delay; }
	  
	  
	  @EventHandler(priority = org.bukkit.event.EventPriority.NORMAL)
	  public void onEndermanMove(PlayerMoveEvent event)
	  {
	    final Player player = event.getPlayer();
	    World world = player.getWorld();
	    ArrayList<Entity> entitys = new ArrayList<Entity>();
	    // Taken from the player's world, so distance below always compares locations in one world.
	    entitys.addAll(world.getEntities());
	    Location playerLoc = player.getLocation();
	    for (Entity e : entitys) {
	    	final Enderman enderman = new Enderman(plugin);
	      if (e.getType() == EntityType.ENDERMAN) {
	        // Checked again for each entity, so after the first enderman in range sets this false,
	        // the rest of the scan stays silent.
	        if (plugin.enabled.getString("Enderman").equalsIgnoreCase("true")) {
	          if (!enderman.isMuted()) {
	            Location entityLoc = e.getLocation();
	            if (playerLoc.distance(entityLoc) < 20.0D) {
	            	enderman.speak(player);
	            	plugin.enabled.set("Enderman", false);
	            	plugin.coolingDown.add("Enderman");
	            	plugin.saveEnabled();
	            	// Stores the id of the newest cooldown task, replacing any earlier one.
	            	this.EndermanTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
	            		public void run() { 
	            			plugin.enabled.set("Enderman", true);
	            			plugin.coolingDown.remove("Enderman");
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
