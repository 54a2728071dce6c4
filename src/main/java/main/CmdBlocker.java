/*
 * Main plugin class. On enable it registers the command listener and the cmdblocker executor, then
 * loads the configuration. The listener and executor read the block list, block message and
 * version directly from public fields on the static instance returned by getInstance.
 */
package main;

import executer.CmdBlock;

import java.util.ArrayList;
import java.util.Arrays;

import listener.PlayerCommandPreprocess;

import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CmdBlocker extends JavaPlugin {
	public ArrayList<String> blockedCommands = new ArrayList<String>();
	public String blockMessage;
	public String version;
	private static CmdBlocker instance;
	
	public static CmdBlocker getInstance() {
		return instance;
	}
	
	public void onEnable() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new PlayerCommandPreprocess(), this);
		getCommand("cmdblocker").setExecutor(new CmdBlock());
		loadConfig();
	}
	
	public void onDisable() {
		instance = null;
	}
	
	public void loadConfig() {
		this.reloadConfig();
		PluginDescriptionFile descFile = this.getDescription();
		// The static instance is set here, so getInstance returns null until loadConfig first
		// runs.
		if(instance != this) {
			instance = this;
		}
		getConfig().addDefault("settings.blockMessage", "&cThis Command was blocked by CmdBlocker!");
		getConfig().addDefault("settings.blockedCommands", Arrays.asList("/example"));
		// With copyDefaults and saveConfig, missing keys are written to the file while values
		// already set there are kept.
		getConfig().options().copyDefaults(true);
		saveConfig();
		// Clearing before addAll makes a reload replace the list instead of appending duplicates.
		blockedCommands.clear();
		// '&' colour codes such as "&c" become chat formatting codes.
		blockMessage = ChatColor.translateAlternateColorCodes('&', getConfig().getString("settings.blockMessage"));
		blockedCommands.addAll(getConfig().getStringList("settings.blockedCommands"));
		version = descFile.getVersion();
	}
}
