/*
 * Handles the cmdblocker command. With no arguments it reports the plugin version from the shared
 * CmdBlocker instance. With the single argument reload it rereads the configuration, but only for
 * senders holding cmdblocker.admin or operator status.
 */
package executer;

import main.CmdBlocker;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CmdBlock implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("cmdblocker")) {
			switch(args.length) {
			case 0:
				sender.sendMessage(ChatColor.WHITE + "This Server is running " + ChatColor.GREEN + "CmdBlock " + ChatColor.WHITE + "version " + ChatColor.GREEN + CmdBlocker.getInstance().version + ChatColor.WHITE + " by " + ChatColor.GREEN + "example_author");
				break;
			case 1:
				if(args[0].equalsIgnoreCase("reload")) {
					// A sender without the permission gets no reply at all, even though the reload
					// argument was accepted.
					if(sender.hasPermission("cmdblocker.admin") || sender.isOp()) {
						CmdBlocker.getInstance().loadConfig();
						sender.sendMessage(ChatColor.YELLOW + "CmdBlocker configuration reloaded!");
					}
				} else {
					sender.sendMessage(ChatColor.RED + "Invalid arguments!");
				}
				break;
			default:
				sender.sendMessage(ChatColor.RED + "Invalid arguments!");
				break;
			}
		}
		// Returning true on every path stops the server from printing the command's usage text.
		return true;
	}

}
