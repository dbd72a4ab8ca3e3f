/*
 * Tests the plug-in end to end on an in-memory server: enable() builds a fresh Server, installs it
 * in Bukkit, runs Main.onEnable and registers a listener that records each MobTalkEvent in heard.
 * A player move is simulated by firing PlayerMoveEvent and collecting the lines the player was
 * sent, and cooldowns pass by advancing the scheduler clock in ticks. The files under plugins/ are
 * the only state kept between tests, and they are deleted before each one. Tests that edit Enabled
 * Mobs.yml call enable() again afterwards before checking the effect.
 */
package me.bridania.MobsCanTalk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import me.bridania.MobSpeach.Creeper;
import me.bridania.MobSpeach.MobTalkEvent;
import me.bridania.MobSpeach.Zombie;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

/** Runs in target/test-server (see pom.xml), where the plug-in writes plugins/MobsCanTalk/. */
class MainTest {
	/**
	 * The Creeper default lines in file order; a line's index here must equal the event's
	 * getMessageValue.
	 */
	private static final List<String> CREEPER_LINES = List.of("Ssssssss", "I seee you", "Hey there player", "IM BEHIND YOU!");
	private final Path enabledFile = Paths.get("plugins/MobsCanTalk/Enabled Mobs.yml");
	/**
	 * The world outlives enable() calls, so mobs spawned before a restart are still there after
	 * it.
	 */
	private final World world = new World();
	/**
	 * Mobs are spawned at the same y and z, so a mob at x is exactly |x| blocks from this player.
	 */
	private final Player player = new Player(world, new Location(0, 64, 0));
	/**
	 * Kept across restarts within one test, since only the server is replaced.
	 */
	private final List<MobTalkEvent> heard = new ArrayList<MobTalkEvent>();
	private Server server;
	private Main main;

	/** A listener of another plug-in. */
	public class OtherPlugin extends JavaPlugin implements Listener {
		@EventHandler
		public void onTalk(MobTalkEvent event) {
			// A non-static inner class, so it writes into the running test's own list.
			heard.add(event);
		}
	}

	@BeforeEach
	void emptyPluginsFolder() throws IOException {
		if (Files.exists(Paths.get("plugins"))) {
			try (Stream<Path> files = Files.walk(Paths.get("plugins"))) {
				// Reverse order deletes children before their folders, so each folder is already
				// empty when its turn comes.
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
	}

	/** Starts a new server with the plug-in, as a server start or restart does. */
	private void enable() {
		server = new Server();
		// Set before onEnable because JavaPlugin.getServer reads Bukkit.getServer; the new server
		// drops the old listeners and pending tasks.
		Bukkit.setServer(server);
		main = new Main();
		main.onEnable();
		OtherPlugin other = new OtherPlugin();
		server.getPluginManager().registerEvents(other, other);
	}

	private void spawn(EntityType type, double x) {
		world.getEntities().add(new Entity(type, new Location(x, 64, 0)));
	}

	private List<String> move() {
		server.getPluginManager().callEvent(new PlayerMoveEvent(player));
		// takeReceived clears the buffer, so each call returns only what this move produced.
		return player.takeReceived();
	}

	private Map<String, Object> readYaml(Path file) throws IOException {
		return new Yaml().load(Files.readString(file, StandardCharsets.UTF_8));
	}

	private void setEnabled(String mob, boolean value) throws IOException {
		// Loads every key, changes one and saves them all, so the other mobs' settings are kept.
		YamlConfiguration enabled = YamlConfiguration.loadConfiguration(enabledFile.toFile());
		enabled.set(mob, value);
		enabled.save(enabledFile.toFile());
	}

	@Test
	void enableWritesDefaultFilesKeepsEditsAndRegistersEveryMob() throws IOException {
		PrintStream out = System.out;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		// Autoflush and UTF-8 keep the section-sign colour codes intact in the captured text.
		System.setOut(new PrintStream(console, true, StandardCharsets.UTF_8));
		try {
			enable();
		} finally {
			System.setOut(out);
		}
		assertEquals("\u00a78[\u00a7dMobsCanTalk\u00a78]\u00a77 has been enabled!" + System.lineSeparator(), console.toString(StandardCharsets.UTF_8));
		File[] mobFiles = new File("plugins/MobsCanTalk/mobs").listFiles();
		// Enabled Mobs.yml below holds 30 keys, two more than there are mob files.
		assertEquals(28, mobFiles.length);
		for (File mobFile : mobFiles) {
			assertEquals(4, ((List<?>) readYaml(mobFile.toPath()).get("messages")).size(), mobFile.getName());
		}
		assertEquals(CREEPER_LINES, readYaml(Paths.get("plugins/MobsCanTalk/mobs/Creeper.yml")).get("messages"));
		Map<String, Object> enabled = readYaml(enabledFile);
		assertEquals(30, enabled.size());
		assertTrue(enabled.values().stream().allMatch(Boolean.TRUE::equals));

		Path batFile = Paths.get("plugins/MobsCanTalk/mobs/Bat.yml");
		Files.writeString(batFile, "messages:\n- Edited line\n");
		// A second enable must leave the edited Bat file untouched.
		enable();
		assertEquals("messages:\n- Edited line\n", Files.readString(batFile));
		for (EntityType type : EntityType.values()) {
			spawn(type, 5);
		}
		List<String> lines = move();
		// Every entity type is spawned 5 blocks away, yet only the 28 with a mob file speak.
		assertEquals(28, lines.size(), lines.toString());
		assertTrue(lines.contains("\u00a78Bat: \u00a77Edited line"), lines.toString());
	}

	@Test
	void playerUnderTwentyBlocksFromAnEnabledMobHearsItAndSoDoOtherPlugins() throws IOException {
		enable();
		setEnabled("Creeper", false);
		enable();
		spawn(EntityType.CREEPER, 5);
		assertEquals(List.of(), move());
		setEnabled("Creeper", true);
		enable();
		world.getEntities().clear();
		// Exactly 20 blocks stays silent while 19.5 speaks, so the range check is strictly under
		// 20.
		spawn(EntityType.CREEPER, 20);
		assertEquals(List.of(), move());
		assertEquals(List.of(), heard);

		spawn(EntityType.CREEPER, 19.5);
		List<String> lines = move();
		assertEquals(1, lines.size(), lines.toString());
		assertTrue(lines.get(0).startsWith("\u00a72Creeper: \u00a77"), lines.get(0));
		String line = lines.get(0).substring("\u00a72Creeper: \u00a77".length());
		assertEquals(1, heard.size());
		assertEquals(EntityType.CREEPER, heard.get(0).getMob());
		// The event message carries the grey code but not the mob-name prefix.
		assertEquals("\u00a77" + line, heard.get(0).getMessage());
		assertEquals(CREEPER_LINES.indexOf(line), heard.get(0).getMessageValue());
	}

	@Test
	void mobThatSpokeIsSilentUntilItsDelayHasPassed() throws IOException {
		enable();
		spawn(EntityType.CREEPER, 5);
		spawn(EntityType.BAT, 5);
		assertEquals(2, move().size());
		// While a mob is cooling down, its entry in the file reads false.
		assertEquals(false, readYaml(enabledFile).get("Creeper"));
		assertEquals(false, readYaml(enabledFile).get("Bat"));
		assertEquals(List.of(), move());

		// At 20 ticks a second, Bat is still silent at 599 ticks and speaks at 600; Creeper needs
		// another 400, 1000 ticks in all.
		server.getScheduler().advance(30 * 20 - 1);
		assertEquals(List.of(), move());
		server.getScheduler().advance(1);
		assertEquals(true, readYaml(enabledFile).get("Bat"));
		assertEquals(false, readYaml(enabledFile).get("Creeper"));
		List<String> lines = move();
		assertEquals(1, lines.size());
		assertTrue(lines.get(0).startsWith("\u00a78Bat: "), lines.get(0));

		server.getScheduler().advance(20 * 20 - 1);
		assertEquals(List.of(), move());
		server.getScheduler().advance(1);
		lines = move();
		assertEquals(1, lines.size());
		assertTrue(lines.get(0).startsWith("\u00a72Creeper: "), lines.get(0));

		// a stop during the cooldowns of both: they talk again after the restart
		main.onDisable();
		// The new server has no pending tasks from the old one, yet both mobs speak on the first
		// move.
		enable();
		assertEquals(2, move().size());
	}

	@Test
	void speakSendsTheChosenLineOrTextAndFiresMobTalkEvent() {
		enable();
		Creeper creeper = new Creeper(main);
		// Index 2 selects "Hey there player" from the default lines.
		creeper.speak(player, 2);
		creeper.speak(player, "Hello");
		assertEquals(List.of("\u00a72Creeper: \u00a77Hey there player", "\u00a72Creeper: \u00a77Hello"), player.takeReceived());
		assertEquals(2, heard.size());
		assertEquals(EntityType.CREEPER, heard.get(0).getMob());
		assertEquals("\u00a77Hey there player", heard.get(0).getMessage());
		assertEquals(2, heard.get(0).getMessageValue());
		// Free text reaches the player with a grey prefix, but the event holds it bare.
		assertEquals("Hello", heard.get(1).getMessage());
	}

	@Test
	void mutedMobTypeStaysSilentUntilUnmuted() {
		enable();
		spawn(EntityType.ZOMBIE, 5);
		Zombie zombie = new Zombie(main);
		zombie.mute(true);
		try {
			assertEquals(List.of(), move());
			// A fresh Zombie also reports muted, so the muted state is shared beyond the one
			// instance.
			assertTrue(new Zombie(main).isMuted());
		} finally {
			// Unmutes even if an assertion fails, so the state cannot leak into the rest of the
			// test.
			zombie.mute(false);
		}
		assertEquals(1, move().size());
	}
}
