/*
 * Makes an iron golem talk when a moving player comes within 20 blocks of one. Every entity in the
 * player's world is scanned on each move, and the first golem in range speaks a random line. The
 * "IronGolem" entry in the enabled config is then set false, the name is added to coolingDown and
 * the config is saved. A delayed sync task undoes all three once the cooldown has passed.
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

public class IronGolemEvents implements Listener {
	private Main plugin;
	private int IronGolemTimer;
	  public IronGolemEvents(Main plugin) {
	    plugin.getServer().getPluginManager().registerEvents(this, plugin);
	    this.plugin = plugin;
	  }  
	  
	  /**
	   * In seconds; the default gives 50 * 20 = 1000 ticks of silence.
	   */
	  private int delay = 50;
	  public void setDelay(int delay) { this.delay = delay; }
	  
	  
	  @EventHandler(priority = org.bukkit.event.EventPriority.NORMAL)
	  public void onIronGolemMove(PlayerMoveEvent event)
	  {
	    final Player player = event.getPlayer();
	    World world = player.getWorld();
	    ArrayList<Entity> entitys = new ArrayList<Entity>();
	    // Limited to the player's world, so the distance check never mixes worlds.
	    entitys.addAll(world.getEntities());
	    Location playerLoc = player.getLocation();
	    for (Entity e : entitys) {
	    	final IronGolem ironGolem = new IronGolem(plugin);
	      if (e.getType() == EntityType.IRON_GOLEM) {
	        // Reread for each entity, so once the first golem in range sets it false, other golems
	        // in the same scan stay silent.
	        if (plugin.enabled.getString("IronGolem").equalsIgnoreCase("true")) {
	          if (!ironGolem.isMuted()) {
	            Location entityLoc = e.getLocation();
	            if (playerLoc.distance(entityLoc) < 20.0D) {
	            	ironGolem.speak(player);
	            	plugin.enabled.set("IronGolem", false);
	            	plugin.coolingDown.add("IronGolem");
	            	plugin.saveEnabled();
	            	// Keeps the id of the most recent cooldown task; each trigger overwrites it.
	            	this.IronGolemTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
	            		public void run() { 
	            			plugin.enabled.set("IronGolem", true);
	            			plugin.coolingDown.remove("IronGolem");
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
