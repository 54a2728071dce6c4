/*
 * Cancels commands from players without cmdblocker.admin or operator status when the command's
 * label is on the configured block list. It then sends the configured block message unless that
 * message is empty.
 */
package listener;

import main.CmdBlocker;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PlayerCommandPreprocess implements Listener{

	@EventHandler
	public void onPlayerCommand(PlayerCommandPreprocessEvent event) {
		Player p = event.getPlayer();
		if(!(p.hasPermission("cmdblocker.admin") || p.isOp())) {
			// Only the first word is checked, lowercased, so "/Example foo" is matched as
			// "/example".
			if(isBlocked(event.getMessage().toLowerCase().split(" ")[0])) {
				event.setCancelled(true);
				if(!CmdBlocker.getInstance().blockMessage.equals("")) {
					p.sendMessage(CmdBlocker.getInstance().blockMessage);
				}
			}
		}
	}
	
	private boolean isBlocked(String label) {
		if(CmdBlocker.getInstance().blockedCommands.contains(label)) {
			return true;
		}
		int colon = label.indexOf(':');
		// A namespaced label such as "/plugin:example" has its colon at 7, so "/example" is
		// checked too.
		return colon > 0 && CmdBlocker.getInstance().blockedCommands.contains("/" + label.substring(colon + 1));
	}
	
}
