/*
 * Sends a wither's chat line to one player and fires a MobTalkEvent for it. The line is drawn at
 * random from the plugin's Wither message list, taken by index, or passed in as text, and a static
 * mute flag is shared by every instance.
 */
package me.bridania.MobSpeach;

import java.util.ArrayList;
import java.util.Random;

import me.bridania.MobsCanTalk.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class Wither {
	/**
	 * Static, so the fresh instance WitherEvents builds for each entity still sees the current
	 * mute state.
	 */
	private static Boolean muted = false;
	
	private Main plugin;
	
	public Wither(Main instance) {
		this.plugin = instance;
	}
	
	public void speak(Player player){
		ArrayList<String> messages = new ArrayList<String>();
		for(String s: plugin.Wither.getStringList("messages")){
			messages.add(s);
		}
		Random rand = new Random();
		int max = messages.size();
		// The index runs from 0 to size minus one, e.g. 0 to 2 for three messages; an empty list
		// makes nextInt throw.
		int messageValue = rand.nextInt(max);
		String message = ChatColor.GRAY + messages.get(messageValue);
		Bukkit.getServer().getPluginManager().callEvent(new MobTalkEvent(EntityType.WITHER, message, messageValue));
		player.sendMessage(ChatColor.BLACK + "Wither: " + message);
	}
	
	public void speak(Player player, int messageValue){
		ArrayList<String> messages = new ArrayList<String>();
		for(String s: plugin.Wither.getStringList("messages")){
			messages.add(s);
		}
		// An index outside the list makes get throw.
		String message = ChatColor.GRAY + messages.get(messageValue);
		Bukkit.getServer().getPluginManager().callEvent(new MobTalkEvent(EntityType.WITHER, message, messageValue));
		player.sendMessage(ChatColor.BLACK + "Wither: " + message);
	}
	
	/**
	 * Here the player is messaged before the event fires, and the event gets the text without the
	 * gray prefix.
	 */
	public void speak(Player player, String message){
		player.sendMessage(ChatColor.BLACK + "Wither: " + ChatColor.GRAY + message);
		Bukkit.getServer().getPluginManager().callEvent(new MobTalkEvent(EntityType.WITHER, message));
	}
	
	public void mute(Boolean value){
		muted = value;
	}
	
	public Boolean isMuted(){
		return muted;
	}
}
