/*
 * Custom Bukkit event that carries a mob type, a message text and an optional integer value;
 * Bukkit finds its listeners through the one static handler list.
 */
package me.bridania.MobSpeach;

import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class MobTalkEvent extends Event {
	  
	  private EntityType mobType;
	  private String message;
	  private int messageValue;
	  /**
	   * Shared by every instance, so getHandlers and the static getHandlerList both return this
	   * same list.
	   */
	  private static final HandlerList handlers = new HandlerList();
	  
	  public MobTalkEvent(EntityType entity, String message, int messageValue) {
		  this.mobType = entity;
		  this.message = message;
		  this.messageValue = messageValue;
	  }

	  /**
	   * Leaves messageValue at its default 0, which getMessageValue then returns.
	   */
	  public MobTalkEvent(EntityType entity, String message) {
		  this.mobType = entity;
		  this.message = message;
	  }
	  
	    public HandlerList getHandlers() {
	        return handlers;
	    }
	    
	    public static HandlerList getHandlerList() {
	        return handlers;
	    }
	  
	  public EntityType getMob() { return mobType; }
	  
	  public String getMessage() { return message; }
	  
	  @Deprecated
	  public int getMessageValue() {return messageValue; }
	  
	}
