// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String permission;
	public String lastMessage;

	public Player(String permission) {
		this.permission = permission;
	}

	public void sendMessage(String message) {
		System.out.println(message);
		lastMessage = message;
	}

	/**
	 * Only the exact permission given matches, unlike Bukkit, where ops and permission defaults
	 * also grant permissions.
	 */
	public boolean hasPermission(String permission) {
		return permission.equals(this.permission);
	}

	public boolean isOp() {
		return permission.equals("op");
	}
}
