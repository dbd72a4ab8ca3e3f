/*
 * Sends skeleton chat lines to one player and announces each with a MobTalkEvent. The random and
 * indexed speak overloads read the "messages" list from plugin.Skeleton, prefix it gray, and give
 * the event the gray text with its index. The String overload sends ready text under the gray
 * label and fires the event with no index.
 */
package me.bridania.MobSpeach;

import java.util.ArrayList;
import java.util.Random;

import me.bridania.MobsCanTalk.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class Skeleton {

	/**
	 * Static, so every Skeleton instance shares this one mute flag.
	 */
	private static Boolean muted = false;
	private Main plugin;
	
	public Skeleton(Main plugin) {
		
		this.plugin = plugin;
		
	}
	
	public void speak(Player player) {
		
		ArrayList<String> messages = new ArrayList<String>();
		
		for (String s : plugin.Skeleton.getStringList("messages")) {
            
            messages.add(s);
            
	    }
		Random random = new Random();
		
		int max = messages.size();
		// Range is 0..max-1, e.g. 0 to 3 for four messages; an empty list makes nextInt throw
		// IllegalArgumentException.
		int messageValue = random.nextInt(max);
		
		String message = (ChatColor.GRAY + messages.get(messageValue));
		
		Bukkit.getServer().getPluginManager().callEvent(new MobTalkEvent(EntityType.SKELETON, message, messageValue));
		
		player.sendMessage(ChatColor.GRAY + "Skeleton: " + message);
		
	}
	
	public void speak(Player player, int messageValue) {		
	
		ArrayList<String> messages = new ArrayList<String>();
		
		for (String s : plugin.Skeleton.getStringList("messages")) {
            
            messages.add(s);
            
	    }
		
		// An index outside 0..size-1 makes get throw IndexOutOfBoundsException.
		String message = (ChatColor.GRAY + messages.get(messageValue));
		
		Bukkit.getServer().getPluginManager().callEvent(new MobTalkEvent(EntityType.SKELETON, message, messageValue));
				player.sendMessage(ChatColor.GRAY + "Skeleton: " + message);
		
	}
	
	public void speak(Player player, String message) {
		
		player.sendMessage(ChatColor.GRAY + "Skeleton: " + ChatColor.GRAY + message);
		Bukkit.getServer().getPluginManager().callEvent(new MobTalkEvent(EntityType.SKELETON, message));
		
	}
	
	public void mute(Boolean value) {
		
		muted = value;
		
	}
	
	public Boolean isMuted() {
		
		return muted;
		
	}
	
}
