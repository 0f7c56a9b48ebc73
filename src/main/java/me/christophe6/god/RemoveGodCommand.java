/*
 * Handles /removegod <name>. A sender with god.remove takes an online player's UUID off the "gods"
 * config list, saves it, tells both players, and re-runs GodHandler.setup.
 */
package me.christophe6.god;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RemoveGodCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			return true;
		}

		Player p = (Player) sender;

		if (args.length != 1) {
			MessageManager.getInstance().severe(p, ChatColor.RED + "Execute the command like this: /removegod <name>");
			return true;
		}

		if (p.hasPermission("god.remove")) {
			Player target = Bukkit.getServer().getPlayer(args[0]);

			if (target == null) {
				MessageManager.getInstance().severe(p, "Could not find player!");
				return true;
			}

			List<String> list = SettingsManager.getInstance().getConfig().getStringList("gods");
			if (list.contains(target.getUniqueId().toString())) {
				// God mode is turned off before removal, which clears the kit if it was on.
				// Because the entry is now off and no longer listed, setup's pruning then drops it
				// from the map entirely.
				GodHandler.getInstance().disableGodMode(target);
				// remove(Object) drops only the first matching string.
				list.remove(target.getUniqueId().toString());
				SettingsManager.getInstance().getConfig().set("gods", list);
				SettingsManager.getInstance().saveConfig();
				MessageManager.getInstance().good(p,
						ChatColor.GREEN + "Removed " + ChatColor.GOLD + target.getName() + ChatColor.GREEN + " from the god list!");
				MessageManager.getInstance().severe(target, "You are removed from the god list!");
				GodHandler.getInstance().setup();
			} else {
				MessageManager.getInstance().severe(p, target.getName() + " is not on the god list!");
			}

		} else {
			MessageManager.getInstance().severe(p, "You do not have permission!");
		}
		return true;
	}

}
