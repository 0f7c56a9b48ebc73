/*
 * Handles /addgod <name>. A sender with the god.add permission puts an online player's UUID into
 * the "gods" config list, saves it, tells both players, and re-runs GodHandler.setup so the new
 * entry is loaded into the god-mode map as off. A sender that is not a player gets no reply at
 * all.
 */
package me.christophe6.god;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AddGodCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			return true;
		}

		Player p = (Player) sender;

		if (!(sender instanceof Player)) {
			return true;
		}

		if (args.length != 1) {
			MessageManager.getInstance().severe(p, ChatColor.RED + "Execute the command like this: /addgod <name>");
			return true;
		}

		if (p.hasPermission("god.add")) {
			// getPlayer only looks at online players, so the name of an offline player gives null
			// here.
			Player target = Bukkit.getServer().getPlayer(args[0]);

			if (target == null) {
				MessageManager.getInstance().severe(p, "Could not find player!");
				return true;
			}

			// The list stores UUID strings rather than names, so a player who renames stays
			// listed. A UUID already present is rejected, which keeps the list free of duplicates.
			List<String> list = SettingsManager.getInstance().getConfig().getStringList("gods");
			if (!list.contains(target.getUniqueId().toString())) {
				list.add(target.getUniqueId().toString());
				SettingsManager.getInstance().getConfig().set("gods", list);
				SettingsManager.getInstance().saveConfig();
				MessageManager.getInstance().good(p,
						ChatColor.GREEN + "Added " + ChatColor.GOLD + target.getName() + ChatColor.GREEN + " to the god list!");
				MessageManager.getInstance().good(target, ChatColor.GREEN + "You are added to the god list!");
				// This runs after the list is set, so setup sees the new entry and adds the target
				// as off. It keeps anyone who is in god mode right now.
				GodHandler.getInstance().setup();
			} else {
				MessageManager.getInstance().severe(p, target.getName() + " is already in the god list!");
			}

		} else {
			MessageManager.getInstance().severe(p, "You do not have permission!");
		}

		return true;
	}

}
