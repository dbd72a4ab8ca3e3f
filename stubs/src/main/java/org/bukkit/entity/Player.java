// Stand-in for the Bukkit API of a Minecraft server (see README): only what MobsCanTalk calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class Player {
	private final World world;
	private Location location;
	private final List<String> received = new ArrayList<String>();

	public Player(World world, Location location) {
		this.world = world;
		this.location = location;
	}

	/** Keeps what the player was sent, for the host to print. */
	public void sendMessage(String message) {
		received.add(message);
	}

	/** The lines sent since the last call. */
	public List<String> takeReceived() {
		List<String> lines = new ArrayList<String>(received);
		received.clear();
		return lines;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}
}
