/*
 * Sends a zombie pigman's chat line to one player and fires a MobTalkEvent for it. The line is
 * drawn at random from the plugin's ZombiePigman message list, picked by index, or given as text.
 * A static mute flag is shared by every instance.
 */
package me.bridania.MobSpeach;

import java.util.ArrayList;
import java.util.Random;

import me.bridania.MobsCanTalk.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class ZombiePigman {
	/**
	 * Static, so the per-entity instances in ZombiePigmanEvents all read one shared mute state.
	 */
	private static Boolean muted = false;
	
	private Main plugin;
	
	public ZombiePigman(Main instance) {
		this.plugin = instance;
	}
	
	public void speak(Player player){
		ArrayList<String> messages = new ArrayList<String>();
		for(String s: plugin.ZombiePigman.getStringList("messages")){
			messages.add(s);
		}
		Random rand = new Random();
		int max = messages.size();
		// With two messages nextInt(2) returns 0 or 1; an empty list makes nextInt throw.
		int messageValue = rand.nextInt(max);
		String message = ChatColor.GRAY + messages.get(messageValue);
		Bukkit.getServer().getPluginManager().callEvent(new MobTalkEvent(EntityType.PIG_ZOMBIE, message, messageValue));
		player.sendMessage(ChatColor.LIGHT_PURPLE + "ZombiePigman: " + message);
	}
	
	public void speak(Player player, int messageValue){
		ArrayList<String> messages = new ArrayList<String>();
		for(String s: plugin.ZombiePigman.getStringList("messages")){
			messages.add(s);
		}
		// An index outside the list makes get throw. This overload messages the player before
		// firing the event, unlike the random one.
		String message = ChatColor.GRAY + messages.get(messageValue);
		player.sendMessage(ChatColor.LIGHT_PURPLE + "ZombiePigman: " + message);
		Bukkit.getServer().getPluginManager().callEvent(new MobTalkEvent(EntityType.PIG_ZOMBIE, message, messageValue));
	}
	
	/**
	 * The event here receives the text without the gray prefix.
	 */
	public void speak(Player player, String message){
		player.sendMessage(ChatColor.LIGHT_PURPLE + "ZombiePigman: " + ChatColor.GRAY + message);
		Bukkit.getServer().getPluginManager().callEvent(new MobTalkEvent(EntityType.PIG_ZOMBIE, message));
	}
	
	public void mute(Boolean value){
		muted = value;
	}
	
	public Boolean isMuted(){
		return muted;
	}
}
