package me.christophe6.god;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * A player in god mode who right-clicks a block with the "Lightning" blaze rod strikes lightning
 * there.
 */
public class PlayerInteractListener implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (GodHandler.getInstance().isInGodMode(p) && e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (p.getItemInHand().getType() == Material.BLAZE_ROD && p.getItemInHand().hasItemMeta()) {
				if ("Lightning".equals(ChatColor.stripColor(p.getItemInHand().getItemMeta().getDisplayName()))) {
					p.getWorld().strikeLightning(e.getClickedBlock().getLocation());
				}
			}
		}
	}

}
