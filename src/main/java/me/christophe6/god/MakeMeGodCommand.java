/*
 * Handles /makemegod. With no argument it toggles god mode for the sender, and with one name it
 * toggles it for that online player. Switching on goes through GodHandler.enableGodMode, which
 * replaces the whole inventory with the god kit. Switching off goes through disableGodMode, which
 * clears the inventory.
 */
package me.christophe6.god;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MakeMeGodCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			return true;
		}

		Player p = (Player) sender;

		List<String> list = SettingsManager.getInstance().getConfig().getStringList("gods");

		if (args.length == 0) {
			// Either the god.toggle permission or being on the gods list is enough to toggle
			// yourself.
			if (p.hasPermission("god.toggle") || list.contains(p.getUniqueId().toString())) {
				if (GodHandler.getInstance().isInGodMode(p)) {
					GodHandler.getInstance().disableGodMode(p);
					MessageManager.getInstance().good(p, "You are no longer a god!");
				} else {
					GodHandler.getInstance().enableGodMode(p);
				}
				return true;
			} else {
				MessageManager.getInstance().severe(p, "You do not have permission!");
			}
		} else if (args.length == 1) {
			Player target = Bukkit.getServer().getPlayer(args[0]);

			if (target == null) {
				p.sendMessage(ChatColor.RED + "Could not find player!");
				return true;
			}
			// Toggling someone else needs both god.toggle.others and the target on the gods list.
			// An unlisted target is refused even when the sender has the permission.
			if (p.hasPermission("god.toggle.others") && list.contains(target.getUniqueId().toString())) {
				if (GodHandler.getInstance().isInGodMode(target)) {
					GodHandler.getInstance().disableGodMode(target);
				} else {
					GodHandler.getInstance().enableGodMode(target);
					MessageManager.getInstance().good(p, target.getName() + " is a god now!");
				}
			} else {
				MessageManager.getInstance().severe(p, "You do not have permission or the player isn't able to be a god!");
			}
		} else {
			// Two or more arguments end up here with the usage line.
			MessageManager.getInstance().severe(p, "Execute the command like this: /makemegod <player>");
		}
		return true;
	}

}
