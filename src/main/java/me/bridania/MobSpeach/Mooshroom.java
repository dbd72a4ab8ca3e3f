/*
 * Sends mooshroom chat lines to one player and announces each with a MobTalkEvent. The random and
 * indexed speak overloads read the "messages" list from plugin.Mooshroom, prefix it gray, and hand
 * the gray text plus its index to the event. The String overload sends ready text under the same
 * red label and fires the event without an index.
 */
package me.bridania.MobSpeach;

import java.util.ArrayList;
import java.util.Random;

import me.bridania.MobsCanTalk.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class Mooshroom {

	/**
	 * Static, so the fresh instance the listener builds for each entity still reads a mute set
	 * through any other instance.
	 */
	private static Boolean muted = false;
	private Main plugin;
	
	public Mooshroom(Main plugin) {
		
		this.plugin = plugin;
		
	}
	
	public void speak(Player player) {
		
		ArrayList<String> messages = new ArrayList<String>();
		
		for (String s : plugin.Mooshroom.getStringList("messages")) {
            
            messages.add(s);
            
	    }
		Random random = new Random();
		
		int max = messages.size();
		// Yields 0..max-1, so three messages give 0, 1 or 2; an empty list makes nextInt throw
		// IllegalArgumentException.
		int messageValue = random.nextInt(max);
		
		String message = (ChatColor.GRAY + messages.get(messageValue));
		
		Bukkit.getServer().getPluginManager().callEvent(new MobTalkEvent(EntityType.MUSHROOM_COW, message, messageValue));
		
		player.sendMessage(ChatColor.RED + "Mooshroom: " + message);
		
	}
	
	public void speak(Player player, int messageValue) {		
	
		ArrayList<String> messages = new ArrayList<String>();
		
		for (String s : plugin.Mooshroom.getStringList("messages")) {
            
            messages.add(s);
            
	    }
		
		// messageValue must lie in 0..size-1 or get throws IndexOutOfBoundsException.
		String message = (ChatColor.GRAY + messages.get(messageValue));
		
		Bukkit.getServer().getPluginManager().callEvent(new MobTalkEvent(EntityType.MUSHROOM_COW, message, messageValue));
				player.sendMessage(ChatColor.RED + "Mooshroom: " + message);
		
	}
	
	public void speak(Player player, String message) {
		
		player.sendMessage(ChatColor.RED + "Mooshroom: " + ChatColor.GRAY + message);
		Bukkit.getServer().getPluginManager().callEvent(new MobTalkEvent(EntityType.MUSHROOM_COW, message));
		
	}
	
	public void mute(Boolean value) {
		
		muted = value;
		
	}
	
	public Boolean isMuted() {
		
		return muted;
		
	}
	
}
