/*
 * Drives the plugin end to end through the imitation server. Each test enables it in a fresh
 * temporary folder and sends chat lines as players who each hold a single permission. It then
 * asserts either that the line was cancelled or what reply the sender last received.
 */
package main;

import static org.junit.Assert.*;

import java.nio.file.Files;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CmdBlockerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Player player = new Player("-");

	@Test
	public void blocks() throws Exception {
		JavaPlugin plugin = JavaPlugin.enable(folder.getRoot());
		assertTrue(plugin.chat(player, "/plugin:Example arg"));
		assertFalse(plugin.chat(new Player("op"), "/example"));
	}

	@Test
	public void reloads() throws Exception {
		JavaPlugin plugin = JavaPlugin.enable(folder.getRoot());
		Files.writeString(folder.getRoot().toPath().resolve("config.yml"), "settings.blockedCommands: [/spawn]");
		plugin.chat(player, "/cmdblocker reload");
		assertFalse(plugin.chat(player, "/spawn"));
		// The test expects the earlier reload by a sender without cmdblocker.admin to change
		// nothing, so /spawn becomes blocked only after this reload reads the new file.
		plugin.chat(new Player("cmdblocker.admin"), "/cmdblocker reload");
		assertTrue(plugin.chat(player, "/spawn"));
	}

	@Test
	public void tellsTheVersion() throws Exception {
		JavaPlugin.enable(folder.getRoot()).chat(player, "/cmdblocker");
		assertTrue(player.lastMessage.contains("1.0"));
	}
}
