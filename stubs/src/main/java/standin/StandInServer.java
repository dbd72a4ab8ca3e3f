// Stand-in for a Minecraft server (see README): loads the plug-in jars in plugins/ the way a
// Bukkit server does, with one world and one player, driven by console lines on standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	private static final String COMMANDS = "Commands: spawn <ENTITY_TYPE> <x> <y> <z> | move <x> <y> <z> | wait <seconds> | stop";

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		jars = jars == null ? new File[0] : jars;
		Arrays.sort(jars);
		for (File jar : jars) {
			Map<String, Object> description;
			// A jar lacking plugin.yml throws here and ends startup, whereas a Bukkit server logs
			// such a jar and loads the rest.
			try (JarFile jarFile = new JarFile(jar); InputStream in = jarFile.getInputStream(jarFile.getEntry("plugin.yml"))) {
				description = new Yaml().load(in);
			}
			URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, StandInServer.class.getClassLoader());
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
			// No onLoad is called before onEnable, unlike a Bukkit server.
			plugin.onEnable();
			plugins.add(plugin);
		}
		World world = new World();
		Player player = new Player(world, new Location(0, 0, 0));
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			try {
				if (words[0].equals("spawn") && words.length == 5) {
					world.getEntities().add(new Entity(EntityType.valueOf(words[1]), location(words, 2)));
				} else if (words[0].equals("move") && words.length == 4) {
					player.setLocation(location(words, 1));
					server.getPluginManager().callEvent(new PlayerMoveEvent(player));
					for (String message : player.takeReceived()) {
						System.out.println("[to player] " + message);
					}
				} else if (words[0].equals("wait") && words.length == 2) {
					// The ticks pass at once rather than in real time, so wait 3 advances 60
					// ticks.
					server.getScheduler().advance(Long.parseLong(words[1]) * 20L);
				} else {
					System.out.println(COMMANDS);
				}
			} catch (IllegalArgumentException e) {
				System.out.println(COMMANDS);
			}
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	private static Location location(String[] words, int from) {
		return new Location(Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]), Double.parseDouble(words[from + 2]));
	}
}
