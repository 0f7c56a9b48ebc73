package me.christophe6.god;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Singleton mapping each UUID on the "gods" list to whether god mode is on for that player.
 */
public class GodHandler {

	public static GodHandler instance = new GodHandler();

	public static GodHandler getInstance() {
		return instance;
	}

	public Map<UUID, Boolean> godMode = new HashMap<>();

	/**
	 * Rebuilds the map from config, keeping who is in god mode. It writes an empty "gods" list if
	 * the key is missing, then loads every new entry as off. An entry that is not a UUID string
	 * makes UUID.fromString throw, which ends the load.
	 */
	public void setup() {
		godMode.values().removeIf(on -> !on);
		if (!SettingsManager.getInstance().getConfig().contains("gods")) {
			List<String> list = new ArrayList<>();
			SettingsManager.getInstance().getConfig().set("gods", list);
			SettingsManager.getInstance().saveConfig();
		}

		if (SettingsManager.getInstance().getConfig().getStringList("gods").isEmpty()) {
			return;
		}

		for (String uuid : SettingsManager.getInstance().getConfig().getStringList("gods")) {
			godMode.putIfAbsent(UUID.fromString(uuid), false);
		}

	}

	/**
	 * Replaces the whole inventory with five named items in slots 0-4. ProjectileHitListener and
	 * PlayerInteractListener match these display names with colours stripped, so a name changed here
	 * must be changed there too.
	 */
	public void enableGodMode(Player p) {
		// Sets the flag whether or not the player is on the god list.
		GodHandler.getInstance().godMode.put(p.getUniqueId(), true);
		p.getInventory().clear();

		ItemStack blaze_rod = new ItemStack(Material.BLAZE_ROD);
		ItemMeta blaze_rodMeta = blaze_rod.getItemMeta();

		ItemStack bows = new ItemStack(Material.BOW);
		ItemMeta bowsMeta = bows.getItemMeta();

		ItemStack bowb = new ItemStack(Material.BOW);
		ItemMeta bowbMeta = bowb.getItemMeta();

		ItemStack bowub = new ItemStack(Material.BOW);
		ItemMeta bowubMeta = bowub.getItemMeta();

		ItemStack snowball = new ItemStack(Material.SNOW_BALL);
		ItemMeta snowballMeta = snowball.getItemMeta();

		blaze_rodMeta.setDisplayName(ChatColor.GRAY + "" + ChatColor.BOLD + "Lightning");
		blaze_rod.setItemMeta(blaze_rodMeta);

		bowsMeta.setDisplayName(ChatColor.GRAY + "" + ChatColor.BOLD + "BowExplosion SMALL");
		bows.setItemMeta(bowsMeta);

		bowbMeta.setDisplayName(ChatColor.GRAY + "" + ChatColor.BOLD + "BowExplosion BIG");
		bowb.setItemMeta(bowbMeta);

		bowubMeta.setDisplayName(ChatColor.GRAY + "" + ChatColor.BOLD + "BowExplosion ULTRA-BIG");
		bowub.setItemMeta(bowubMeta);

		snowballMeta.setDisplayName(ChatColor.GRAY + "" + ChatColor.BOLD + "SnowBall");
		snowball.setItemMeta(snowballMeta);

		p.getInventory().setItem(0, blaze_rod);
		p.getInventory().setItem(1, bows);
		p.getInventory().setItem(2, bowb);
		p.getInventory().setItem(3, bowub);
		p.getInventory().setItem(4, snowball);

		MessageManager.getInstance().severe(p, "" + ChatColor.BOLD + ChatColor.AQUA + "You are a god now!");
	}

	/**
	 * Clears the inventory (the god kit) of a player in god mode, and records the player as off.
	 */
	public void disableGodMode(Player p) {
		if (isInGodMode(p)) {
			p.getInventory().clear();
		}
		GodHandler.getInstance().godMode.put(p.getUniqueId(), false);
	}

	/**
	 * A player missing from the map counts as not in god mode.
	 */
	public boolean isInGodMode(Player p) {
		if (godMode.containsKey(p.getUniqueId())) {
			if (godMode.get(p.getUniqueId())) {
				return true;
			}
		}
		return false;
	}

}
