// Stand-in for the Bukkit API of a Minecraft server (see README): only what MobsCanTalk calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {
	private final List<Entity> entities = new ArrayList<Entity>();

	/** The mobs in the world; the host adds to it. */
	public List<Entity> getEntities() {
		return entities;
	}
}
