// Stand-in for the Bukkit API of a Minecraft server (see README): only what MobsCanTalk calls.
package org.bukkit;

public class Location {
	private final double x;
	private final double y;
	private final double z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** Straight-line distance. */
	public double distance(Location other) {
		// Ignores worlds; Bukkit throws across worlds.
		return Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
	}
}
