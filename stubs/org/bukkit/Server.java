// Stand-in for a Minecraft server: runs the plug-in of plugin.yml, driven by console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> known = new LinkedHashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final CommandSender console = message -> System.out.println("[CONSOLE] " + ChatColor.stripColor(message));
	public final JavaPlugin plugin;

	/** Loads and enables the plug-in of plugin.yml, with its data in FOLDER/plugins/NAME. */
	public Server(File folder) throws ReflectiveOperationException {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(new File(folder, "plugins"), (String) description.get("name"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put((String) name, new PluginCommand());
		}
		plugin.onEnable();
	}

	public Player getPlayer(String name) {
		// Only an exact, case-sensitive name matches here. Bukkit also matches regardless of case
		// and by name prefix.
		return players.get(name);
	}

	public Collection<Player> getOnlinePlayers() {
		// Returns a live view of the map, whereas Bukkit returns an unmodifiable collection.
		return players.values();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Runs one console line; returns false once the server has stopped. */
	public boolean console(String line) throws ReflectiveOperationException {
		String[] w = line.trim().split("\\s+");
		if (w[0].equals("stop")) {
			plugin.onDisable();
			return false;
		}
		if (w[0].startsWith("/")) {
			command(console, w);
			return true;
		}
		if (w.length < 2) {
			System.out.println("Unknown console line: " + line);
			return true;
		}
		// "NAME /LABEL ARGS..." or "ACTION NAME ARGS..."
		Player p = players.get(w[1].startsWith("/") ? w[0] : w[1]);
		if (w[0].equals("join") && p == null) {
			// A player who comes back keeps the inventory and permissions they had.
			p = known.computeIfAbsent(w[1], name -> new Player(name, new Location(world, 0, 64, 0)));
			players.put(w[1], p);
			pluginManager.callEvent(new PlayerJoinEvent(p));
		} else if (p == null) {
			System.out.println("Not online: " + line);
		} else if (w[1].startsWith("/")) {
			command(p, Arrays.copyOfRange(w, 1, w.length));
		} else if (w[0].equals("quit")) {
			pluginManager.callEvent(new PlayerQuitEvent(p));
			players.remove(w[1]);
		} else if (w[0].equals("perm")) {
			p.permissions.add(w[2]);
		} else if (w[0].equals("hold")) {
			p.heldSlot = Integer.parseInt(w[2]);
		} else if (w[0].equals("inv")) {
			for (int slot = 0; slot < 36; slot++) {
				ItemStack item = p.getInventory().getItem(slot);
				if (item != null) {
					System.out.println(slot + " " + item.getType() + (item.hasItemMeta() ? " " + ChatColor.stripColor(item.getItemMeta().getDisplayName()) : ""));
				}
			}
		} else if (w[0].equals("shoot")) {
			Location at = location(w, 3);
			Projectile proj = w[2].equals("arrow") ? new Arrow(at, p) : new Snowball(at, p);
			pluginManager.callEvent(new ProjectileHitEvent(proj));
		} else if (w[0].equals("rightclick")) {
			pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, new Block(location(w, 2))));
		} else if (w[0].equals("click")) {
			InventoryClickEvent event = new InventoryClickEvent(p);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				p.getInventory().setItem(Integer.parseInt(w[2]), null);
			}
		} else if (w[0].equals("pickup")) {
			ItemStack item = new ItemStack(Material.valueOf(w[2]));
			PlayerPickupItemEvent event = new PlayerPickupItemEvent(p);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				p.getInventory().setItem(p.getInventory().firstEmpty(), item);
			}
		} else {
			System.out.println("Unknown console line: " + line);
		}
		return true;
	}

	private Location location(String[] w, int from) {
		return new Location(world, Double.parseDouble(w[from]), Double.parseDouble(w[from + 1]), Double.parseDouble(w[from + 2]));
	}

	private void command(CommandSender sender, String[] w) {
		PluginCommand cmd = plugin.getCommand(w[0].substring(1));
		if (cmd == null) {
			System.out.println("Unknown command: " + w[0]);
		} else {
			// With no executor set, this throws here, where Bukkit would fall back to the plugin
			// itself.
			cmd.executor.onCommand(sender, cmd, w[0].substring(1), Arrays.copyOfRange(w, 1, w.length));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		boolean running = true;
		String line;
		while (running && (line = in.readLine()) != null) {
			try {
				running = server.console(line);
			} catch (Exception e) {
				System.out.println("Error: " + e);
			}
		}
	}
}
