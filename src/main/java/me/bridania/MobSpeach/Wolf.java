/*
 * Sends a wolf's chat line to one player and fires a MobTalkEvent for it. The line is chosen at
 * random from the plugin's Wolf message list, taken by index, or given as text. One static mute
 * flag covers every instance.
 */
package me.bridania.MobSpeach;

import java.util.ArrayList;
import java.util.Random;

import me.bridania.MobsCanTalk.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class Wolf {
	/**
	 * Static, so a new instance made per entity in WolfEvents reads the same mute state as any
	 * other.
	 */
	private static Boolean muted = false;
	
	private Main plugin;
	
	public Wolf(Main instance) {
		this.plugin = instance;
	}
	
	public void speak(Player player){
		ArrayList<String> messages = new ArrayList<String>();
		for(String s: plugin.Wolf.getStringList("messages")){
			messages.add(s);
		}
		Random rand = new Random();
		int max = messages.size();
		// With four messages, nextInt(4) returns 0 to 3; if the list is empty, nextInt throws
		// instead.
		int messageValue = rand.nextInt(max);
		String message = ChatColor.GRAY + messages.get(messageValue);
		Bukkit.getServer().getPluginManager().callEvent(new MobTalkEvent(EntityType.WOLF, message, messageValue));
		player.sendMessage(ChatColor.WHITE + "Wolf: " + message);
	}
	
	public void speak(Player player, int messageValue){
		ArrayList<String> messages = new ArrayList<String>();
		for(String s: plugin.Wolf.getStringList("messages")){
			messages.add(s);
		}
		// The caller must pass an index inside the list, or get throws.
		String message = ChatColor.GRAY + messages.get(messageValue);
		Bukkit.getServer().getPluginManager().callEvent(new MobTalkEvent(EntityType.WOLF, message, messageValue));
		player.sendMessage(ChatColor.WHITE + "Wolf: " + message);
	}
	
	/**
	 * The player sees the line before the event fires, and the event carries the text without the
	 * gray prefix.
	 */
	public void speak(Player player, String message){
		player.sendMessage(ChatColor.WHITE + "Wolf: " + ChatColor.GRAY + message);
		Bukkit.getServer().getPluginManager().callEvent(new MobTalkEvent(EntityType.WOLF, message));
	}
	
	public void mute(Boolean value){
		muted = value;
	}
	
	public Boolean isMuted(){
		return muted;
	}
}
