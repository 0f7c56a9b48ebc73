/*
 * Singleton that sends chat with a fixed coloured "[UltimateGod]" prefix. severe, info and good
 * send to one player in red, yellow and green, and msg sends in aqua to every online player.
 */
package me.christophe6.god;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MessageManager {

	public static MessageManager instance = new MessageManager();

	public static MessageManager getInstance() {
		return instance;
	}

	public String prefix = ChatColor.GREEN + "[" + ChatColor.AQUA + "UltimateGod" + ChatColor.GREEN + "]";

	public void severe(Player p, String string) {
		p.sendMessage(prefix + ChatColor.RED + " " + string);
	}

	public void info(Player p, String string) {
		p.sendMessage(prefix + ChatColor.YELLOW + " " + string);
	}

	public void good(Player p, String string) {
		p.sendMessage(prefix + ChatColor.GREEN + " " + string);
	}

	public void msg(String string) {
		for (Player p : Bukkit.getServer().getOnlinePlayers()) {
			p.sendMessage(prefix + ChatColor.AQUA + " " + string);
		}
	}
}
