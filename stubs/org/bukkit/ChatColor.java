// Bukkit API stand-in.
package org.bukkit;

public class ChatColor {
	public static final String GREEN = "§a", RED = "§c", YELLOW = "§e", WHITE = "§f";

	/**
	 * Replaces every occurrence of the code char, unlike Bukkit, which replaces it only before a
	 * valid color code character.
	 */
	public static String translateAlternateColorCodes(char code, String text) {
		return text.replace(code, '§');
	}
}
