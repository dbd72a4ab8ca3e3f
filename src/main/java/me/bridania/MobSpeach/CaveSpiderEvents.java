/*
 * Reacts to every player move by searching the player's world for cave spiders. If "CaveSpider" is
 * enabled and not muted, the first one within 20 blocks speaks to that player. The speech turns
 * the flag off in plugin.enabled, records "CaveSpider" in plugin.coolingDown and saves. A delayed
 * task later turns the flag back on, drops the entry and saves.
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

public class CaveSpiderEvents implements Listener {
	private Main plugin;
	private int CaveSpiderTimer;
	public CaveSpiderEvents(Main plugin){
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin = plugin;
	}
	/**
	 * Seconds until speech is allowed again, read each time a cooldown is scheduled.
	 */
	private int delay = 50;
	public void setDelay(int delay){
		this.delay = delay;
	}
	@EventHandler	
		public void onCaveSpiderMove(PlayerMoveEvent event){
		Player player = event.getPlayer();
		World world = player.getWorld();
		ArrayList<Entity> entitys = new ArrayList<Entity>(); 
		entitys.addAll(world.getEntities()); 
		Location playerLoc = player.getLocation();
		for(Entity e : entitys){
		// A new instance per entity is harmless for the mute test, since that flag is static.
		CaveSpider caveSpider = new CaveSpider(plugin);
			// The stored value must read "true" in any case. Clearing it below makes remaining
			// cave spiders in this loop fail, so one speaks at most.
			if(e.getType() == EntityType.CAVE_SPIDER && plugin.enabled.getString("CaveSpider").equalsIgnoreCase("true") && !caveSpider.isMuted()){
				Location entityLoc = e.getLocation();
				// Block distance, strictly under 20.
				if(playerLoc.distance(entityLoc) < 20.0D){
					caveSpider.speak(player);
						plugin.enabled.set("CaveSpider", false);
						plugin.coolingDown.add("CaveSpider");
						plugin.saveEnabled();
						// re-enable speech after the delay (seconds converted to ticks)
						CaveSpiderTimer = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
							@Override
							public void run(){	
								plugin.enabled.set("CaveSpider", true);
								plugin.coolingDown.remove("CaveSpider");
								plugin.saveEnabled();
							}
						}, delay*20L);
					}
				}
			}
		}
	}
