/*
 * Makes projectiles fired by a player in god mode explode where they land. The blast is picked by
 * the display name of the item in the shooter's hand, with colour codes stripped. Arrows explode
 * with power 2, 4 or 6 for the SMALL, BIG and ULTRA-BIG bows, and a snowball thrown while holding
 * the item named SnowBall explodes with power 3.
 */
package me.christophe6.god;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

public class ProjectileHitListener implements Listener {

	@EventHandler
	public void onHit(ProjectileHitEvent e) {
		Projectile proj = e.getEntity();

		if (proj instanceof Arrow) {
			Arrow a = (Arrow) proj;
			Object shooter = a.getShooter();
			if (shooter instanceof Player) {
				Player p = (Player) shooter;
				if (GodHandler.getInstance().isInGodMode(p)) {
					// The held item is read when the projectile lands, not when it is fired, so
					// switching slots mid-flight changes or cancels the blast. The AIR and
					// hasItemMeta checks keep getItemMeta from being read on an empty or plain
					// hand.
					if (p.getItemInHand().getType() != Material.AIR && p.getItemInHand().hasItemMeta()) {
						if ("BowExplosion SMALL".equals(ChatColor.stripColor(p.getItemInHand().getItemMeta().getDisplayName()))) {
							a.getWorld().createExplosion(a.getLocation(), 2F);
						}
					}
					if (p.getItemInHand().getType() != Material.AIR && p.getItemInHand().hasItemMeta()) {
						if ("BowExplosion BIG".equals(ChatColor.stripColor(p.getItemInHand().getItemMeta().getDisplayName()))) {
							a.getWorld().createExplosion(a.getLocation(), 4F);
							p.sendMessage(ChatColor.GOLD + "Booom!");
						}
					}
					if (p.getItemInHand().getType() != Material.AIR && p.getItemInHand().hasItemMeta()) {
						if ("BowExplosion ULTRA-BIG".equals(ChatColor.stripColor(p.getItemInHand().getItemMeta().getDisplayName()))) {
							a.getWorld().createExplosion(a.getLocation(), 6F);
							p.sendMessage(ChatColor.GOLD + "Booom!");
						}
					}
				}
			}
		}
		if (proj instanceof Snowball) {
			Snowball s = (Snowball) proj;
			Object shooter = s.getShooter();
			if (shooter instanceof Player) {
				Player p = (Player) shooter;
				if (GodHandler.getInstance().isInGodMode(p)) {
					if (p.getItemInHand().getType() != Material.AIR && p.getItemInHand().hasItemMeta()) {
						// The names must match those set in GodHandler.enableGodMode once colour
						// is stripped. For example, gray bold "SnowBall" strips to "SnowBall".
						if ("SnowBall".equals(ChatColor.stripColor(p.getItemInHand().getItemMeta().getDisplayName()))) {
							s.getWorld().createExplosion(s.getLocation(), 3F);
							p.sendMessage(ChatColor.WHITE + "" + ChatColor.BOLD + "Let it snow, let it snow!");
						}
					}
				}
			}
		}

	}

}
