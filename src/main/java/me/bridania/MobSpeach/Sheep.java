/*
 * Sends sheep chat lines to one player and reports each with a MobTalkEvent. The random and
 * indexed speak overloads read the "messages" list from plugin.Sheep, prefix it gray, and give the
 * event the gray text and its index. The String overload sends given text under the white label
 * and fires the event with no index.
 */
package me.bridania.MobSpeach;

import java.util.ArrayList;
import java.util.Random;

import me.bridania.MobsCanTalk.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class Sheep {

	/**
	 * Static, so all Sheep instances read and write one shared mute flag.
	 */
	private static Boolean muted = false;
	private Main plugin;
	
	public Sheep(Main plugin) {
		
		this.plugin = plugin;
		
	}
	
	public void speak(Player player) {
		
		ArrayList<String> messages = new ArrayList<String>();
		
		for (String s : plugin.Sheep.getStringList("messages")) {
            
            messages.add(s);
            
	    }
		
		
		Random random = new Random();
		
		int max = messages.size();
		// Picks 0..max-1, so five messages give 0 to 4; an empty list makes nextInt throw
		// IllegalArgumentException.
		int messageValue = random.nextInt(max);
		
		String message = (ChatColor.GRAY + messages.get(messageValue));
		
		Bukkit.getServer().getPluginManager().callEvent(new MobTalkEvent(EntityType.SHEEP, message, messageValue));
		
		player.sendMessage(ChatColor.WHITE + "Sheep: " + message);
		
	}
	
	public void speak(Player player, int messageValue) {		
		
		ArrayList<String> messages = new ArrayList<String>();
		
		for (String s : plugin.Sheep.getStringList("messages")) {
            
            messages.add(s);
            
	    }
		
		// Needs 0..size-1; any other index makes get throw IndexOutOfBoundsException.
		String message = (ChatColor.GRAY + messages.get(messageValue));
		
		Bukkit.getServer().getPluginManager().callEvent(new MobTalkEvent(EntityType.SHEEP, message, messageValue));
				player.sendMessage(ChatColor.WHITE + "Sheep: " + message);
		
	}
	
	public void speak(Player player, String message) {
		
		player.sendMessage(ChatColor.WHITE + "Sheep: " + ChatColor.GRAY + message);
		Bukkit.getServer().getPluginManager().callEvent(new MobTalkEvent(EntityType.SHEEP, message));
		
	}
	
	public void mute(Boolean value) {
		
		muted = value;
		
	}
	
	public Boolean isMuted() {
		
		return muted;
		
	}
	
}
