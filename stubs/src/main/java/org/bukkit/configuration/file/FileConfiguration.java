// Stand-in for the Bukkit API of a Minecraft server (see README): only what MobsCanTalk calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FileConfiguration {
	protected final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public void set(String path, Object value) {
		values.put(path, value);
	}

	/** The value as text (a boolean true reads "true"), null when absent. */
	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : String.valueOf(value);
	}

	/** The list's items as strings, empty when absent. */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		if (values.get(path) instanceof List) {
			for (Object item : (List<?>) values.get(path)) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	public abstract void save(File file) throws IOException;
}
