// Stand-in for the Bukkit API of a Minecraft server (see README): only what MobsCanTalk calls.
package org.bukkit;

public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	/** The host sets the running server. */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}
}
