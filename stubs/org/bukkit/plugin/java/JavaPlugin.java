// Bukkit server stand-in; main() reads "<permission|op|-> /<command ...>" lines.
package org.bukkit.plugin.java;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private static final Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private File configFile;
	private FileConfiguration config;

	public static JavaPlugin enable(File dataFolder) throws Exception {
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.configFile = new File(dataFolder, "config.yml");
		plugin.onEnable();
		return plugin;
	}

	public Server getServer() {
		return () -> (listener, plugin) -> listeners.add(listener);
	}

	public PluginDescriptionFile getDescription() {
		return () -> String.valueOf(description.get("version"));
	}

	public Command getCommand(String name) {
		// Creates a command for any name, whereas Bukkit returns null for commands missing from
		// plugin.yml.
		return commands.computeIfAbsent(name, Command::new);
	}

	/**
	 * Null until reloadConfig runs, whereas Bukkit loads the config on first call.
	 */
	public FileConfiguration getConfig() {
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration();
		try(Reader in = new FileReader(configFile)) {
			config.putAll(new Yaml().<Map<String, Object>>load(in));
		} catch(IOException noFile) {
		}
	}

	public void saveConfig() {
		configFile.getParentFile().mkdirs();
		try(Writer out = new FileWriter(configFile)) {
			out.write(new Yaml().dumpAsMap(config));
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Has no Bukkit counterpart: runs the handlers, then the executor unless cancelled, ignoring
	 * its result, and returns whether the line was cancelled.
	 */
	public boolean chat(Player player, String message) throws Exception {
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, message);
		for(Listener listener : listeners) {
			for(Method method : listener.getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class)) {
					method.invoke(listener, event);
				}
			}
		}
		String[] words = message.split(" ");
		Command command = getCommand(words[0].substring(1));
		if(!event.cancelled && command.executor != null) {
			command.executor.onCommand(player, command, command.getName(), Arrays.copyOfRange(words, 1, words.length));
		}
		return event.cancelled;
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = enable(new File("plugins/CmdBlocker"));
		Scanner in = new Scanner(System.in);
		while(in.hasNext()) {
			plugin.chat(new Player(in.next()), in.nextLine().trim());
		}
		plugin.onDisable();
	}

	public static class FileConfiguration extends LinkedHashMap<String, Object> {
		private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();

		public void addDefault(String path, Object value) {
			defaults.put(path, value);
		}

		public FileConfiguration options() {
			return this;
		}

		public void copyDefaults(boolean copy) {
			if(copy) {
				defaults.forEach(this::putIfAbsent);
			}
		}

		/**
		 * Dotted paths are read as flat keys, whereas Bukkit splits them into nested sections.
		 */
		public String getString(String path) {
			return (String) get(path);
		}

		public List<String> getStringList(String path) {
			return get(path) instanceof List ? (List<String>) get(path) : List.of();
		}
	}
}
