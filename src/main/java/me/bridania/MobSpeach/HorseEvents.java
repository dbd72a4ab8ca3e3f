/*
 * Has a horse speak when a moving player is within 20 blocks of one. On each move, every entity in
 * the player's world is checked, and the first horse in range sends a random line. The "Horse"
 * entry in the enabled config is then set false, the name joins coolingDown and the config is
 * saved. A delayed sync task restores these after the cooldown.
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

public class HorseEvents implements Listener {
	private Main plugin;
	private int HorseTimer;
	  public HorseEvents(Main plugin) {
	    plugin.getServer().getPluginManager().registerEvents(this, plugin);
	    this.plugin = plugin;
	  }  
	  
	  /**
	   * Cooldown in seconds; 50 becomes 50 * 20 = 1000 ticks, 50 seconds at 20 ticks per second.
	   */
	  private int delay = 50;
	  public void setDelay(int delay) { this.delay = delay; }
	  
	  
	  @EventHandler(priority = org.bukkit.event.EventPriority.NORMAL)
	public void onHorseMove(PlayerMoveEvent event) {
	    final Player player = event.getPlayer();
	    World world = player.getWorld();
	    ArrayList<Entity> entitys = new ArrayList<Entity>();
	    // These come from the player's world, so the later distance call always compares locations
	    // in the same world.
	    entitys.addAll(world.getEntities());
	    Location playerLoc = player.getLocation();
	    for (Entity e : entitys) {
	    	final Horse horse = new Horse(plugin);
	      if (e.getType() == EntityType.HORSE) {
	        // Evaluated per entity, so after the first horse in range sets it false, further
	        // horses in this scan are skipped.
	        if (plugin.enabled.getString("Horse").equalsIgnoreCase("true")) {
	          if (!horse.isMuted()) {
	            Location entityLoc = e.getLocation();
	            if (playerLoc.distance(entityLoc) < 20.0D) {
	            	horse.speak(player);
	            	plugin.enabled.set("Horse", false);
	            	plugin.coolingDown.add("Horse");
	            	plugin.saveEnabled();
	            	// Stores the newest cooldown task id, replacing the previous one.
	            	this.HorseTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
	            		public void run() { 
	            			plugin.enabled.set("Horse", true);
	            			plugin.coolingDown.remove("Horse");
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
