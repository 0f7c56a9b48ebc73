/*
 * These JUnit tests drive the plug-in end to end through the stub Server. Each test gets a fresh
 * temporary folder, a server that enables the plug-in from plugin.yml, and the online players
 * Alice and Bob. Each test then feeds console lines and compares what gets printed, and what ends
 * up in config.yml, with the expected text. Players start with no permissions, so tests grant them
 * with "perm" lines before issuing commands.
 */
package me.christophe6.god;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GodTest {

	/**
	 * This is the expected "inv" output of a fresh god kit, one "slot material name" line per
	 * slot. The projectile test ties the bow size words to explosion powers 2, 4 and 6.
	 */
	static final String KIT = "0 BLAZE_ROD Lightning\n1 BOW BowExplosion SMALL\n2 BOW BowExplosion BIG\n"
			+ "3 BOW BowExplosion ULTRA-BIG\n4 SNOW_BALL SnowBall\n";

	/**
	 * A new empty folder is used for every test, so config.yml never carries over between tests.
	 * The folder is the server root, and the plug-in's data lives under plugins/God.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	Server server;

	@Before
	public void start() throws Exception {
		// Constructing the server already enables the plug-in and writes config.yml. Both players
		// then join with empty inventories and no permissions.
		server = new Server(folder.getRoot());
		run("join Alice", "join Bob");
	}

	/** What the console lines print, without the plug-in's message tag. */
	String run(String... lines) throws Exception {
		// The stub server and players print every message to System.out, so output is captured by
		// swapping it. The finally block restores it even if a line throws.
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			for (String line : lines) {
				server.console(line);
			}
		} finally {
			System.setOut(console);
		}
		// Removes each occurrence of the colour-stripped prefix plus one space. Because
		// sendMessage also strips colours, the expected strings can leave the tag out.
		return out.toString().replace(ChatColor.stripColor(MessageManager.getInstance().prefix) + " ", "");
	}

	String config() throws Exception {
		// The stub dumps YAML in block style, so an empty list reads "gods: []" and each entry
		// becomes a "- " line.
		return new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/God/config.yml").toPath()));
	}

	@Test
	public void startWritesListAndReadsItBackAfterRestart() throws Exception {
		assertEquals("gods: []\n", config());
		// Alice adds Bob and then stops, which must leave Bob's UUID in the file that the next
		// server reads.
		run("perm Alice god.add", "Alice /addgod Bob", "stop");

		// A second server on the same folder enables the plug-in again, as a restart would.
		server = new Server(folder.getRoot());
		// Bob has no toggle permission, so he can only make himself a god if the list read from
		// disk still holds him. Alice's pickup puts DIRT into her slot 0.
		assertEquals("[Bob] You are a god now!\n", run("join Bob", "Bob /makemegod", "join Alice", "pickup Alice DIRT"));
		// As on a reload: enabling turns off everyone online; only gods lose their inventory.
		server.plugin.onEnable();
		assertFalse(GodHandler.getInstance().isInGodMode(server.getPlayer("Bob")));
		// Bob's inventory prints nothing, so only Alice's DIRT line is left.
		assertEquals("0 DIRT\n", run("inv Bob", "inv Alice"));
	}

	@Test
	public void addGod() throws Exception {
		assertEquals("[Alice] Added Bob to the god list!\n[Bob] You are added to the god list!\n",
				run("perm Alice god.add", "Alice /addgod Bob"));
		// The stub derives the UUID from the name, so the test can compute the exact entry.
		assertEquals("gods:\n- " + server.getPlayer("Bob").getUniqueId() + "\n", config());
	}

	@Test
	public void removeGod() throws Exception {
		// Bob is an active god with his kit at the moment he is removed.
		run("perm Alice god.add", "perm Alice god.remove", "Alice /addgod Bob", "Bob /makemegod");
		assertEquals("[Alice] Removed Bob from the god list!\n[Bob] You are removed from the god list!\n",
				run("Alice /removegod Bob"));
		assertEquals("gods: []\n", config());
		// Removing an active god also takes away his kit.
		assertEquals("", run("inv Bob"));
		// Once off the list and without god.toggle, Bob may no longer toggle himself.
		assertEquals("[Bob] You do not have permission!\n", run("Bob /makemegod"));
	}

	@Test
	public void makeMeGodTogglesOwnKit() throws Exception {
		// god.toggle alone lets an unlisted player toggle himself, and the kit fills slots 0 to 4.
		assertEquals("[Bob] You are a god now!\n" + KIT, run("perm Bob god.toggle", "Bob /makemegod", "inv Bob"));
		// Toggling off empties the inventory, so "inv" prints nothing.
		assertEquals("[Bob] You are no longer a god!\n", run("Bob /makemegod", "inv Bob"));
	}

	@Test
	public void makeMeGodTogglesAnotherListedPlayer() throws Exception {
		run("perm Alice god.add", "perm Alice god.toggle.others", "Alice /addgod Bob");
		// The target's message is printed before the sender's.
		assertEquals("[Bob] You are a god now!\n[Alice] Bob is a god now!\n" + KIT, run("Alice /makemegod Bob", "inv Bob"));
		// Toggling someone else off sends no message to either player and clears Bob's kit.
		assertEquals("", run("Alice /makemegod Bob", "inv Bob"));
	}

	@Test
	public void quitJoinAndStopTurnGodModeOff() throws Exception {
		// Both players become gods. Bob's quit and rejoin leave him with an empty inventory and
		// out of god mode.
		run("perm Alice god.toggle", "perm Bob god.toggle", "Alice /makemegod", "Bob /makemegod", "quit Bob", "join Bob");
		assertEquals("", run("inv Bob"));
		assertFalse(GodHandler.getInstance().isInGodMode(server.getPlayer("Bob")));
		// Bob can pick things up again, and his DIRT survives a further quit and join. "stop"
		// turns Alice off and clears her kit, so only Bob's line prints.
		assertEquals("0 DIRT\n", run("pickup Bob DIRT", "quit Bob", "join Bob", "stop", "inv Alice", "inv Bob"));
	}

	@Test
	public void commandsWithoutPermissionOrWithWrongArguments() throws Exception {
		String denied = "[Alice] You do not have permission!\n";
		// The fourth refusal differs because toggling another player has its own denial text.
		assertEquals(denied + denied + denied + "[Alice] You do not have permission or the player isn't able to be a god!\n",
				run("Alice /addgod Bob", "Alice /removegod Bob", "Alice /makemegod", "Alice /makemegod Bob"));
		String usage = "[Alice] Execute the command like this: /";
		// Wrong argument counts get the usage line even though Alice has no permissions: addgod
		// takes one name, removegod one, and makemegod at most one.
		assertEquals(usage + "addgod <name>\n" + usage + "removegod <name>\n" + usage + "makemegod <player>\n",
				run("Alice /addgod", "Alice /removegod Bob Carol", "Alice /makemegod Bob Carol"));
		// The console is not a player and gets no reply.
		assertEquals("", run("/addgod Bob", "/removegod Bob", "/makemegod"));
	}

	@Test
	public void commandsOnUnknownOrUnlistedPlayers() throws Exception {
		// Bob is online and holds DIRT, but he is not on the list.
		run("perm Alice god.add", "perm Alice god.remove", "perm Alice god.toggle.others", "pickup Bob DIRT");
		String unknown = "[Alice] Could not find player!\n";
		// Carol never joined, so all three commands report her as not found.
		assertEquals(unknown + unknown + unknown,
				run("Alice /addgod Carol", "Alice /removegod Carol", "Alice /makemegod Carol"));
		// Unlisted Bob cannot be toggled, even with god.toggle.others, and he keeps his DIRT.
		assertEquals("[Alice] Bob is not on the god list!\n"
				+ "[Alice] You do not have permission or the player isn't able to be a god!\n0 DIRT\n",
				run("Alice /removegod Bob", "Alice /makemegod Bob", "inv Bob"));
		// The first addgod prints two lines, to Alice and to Bob. Splitting into at most three
		// parts keeps the third part, which is the reply to the repeat.
		assertEquals("[Alice] Bob is already in the god list!\n", run("Alice /addgod Bob", "Alice /addgod Bob").split("\n", 3)[2]);
	}

	@Test
	public void lightningRodStrikesClickedBlockForGods() throws Exception {
		run("perm Alice god.toggle", "Alice /makemegod");
		// heldSlot starts at 0, which holds the Lightning rod, so the clicked block's coordinates
		// print.
		assertEquals("lightning at 5.0,64.0,7.0\n", run("rightclick Alice 5 64 7"));
		// Slot 1 holds a bow, so nothing strikes.
		assertEquals("", run("hold Alice 1", "rightclick Alice 5 64 7"));
		// Turning god mode off prints one line, which the split drops. The click after it does
		// nothing.
		assertEquals("", run("hold Alice 0", "Alice /makemegod", "rightclick Alice 5 64 7").split("\n", 2)[1]);
	}

	@Test
	public void godsCannotMoveTheirKitNorPickUp() throws Exception {
		// Alice is a god with her kit, while Bob, who is not a god, picks DIRT up into slot 0.
		run("perm Alice god.toggle", "Alice /makemegod", "pickup Bob DIRT");
		// Alice's click and her pickup are both cancelled, so her kit prints unchanged.
		assertEquals(KIT, run("click Alice 1", "pickup Alice DIRT", "inv Alice"));
		assertEquals("0 DIRT\n", run("inv Bob"));
		// A non-god's click goes through and empties slot 0.
		assertEquals("", run("click Bob 0", "inv Bob"));
	}

	@Test
	public void projectilesExplodeByHeldItemForGods() throws Exception {
		run("perm Alice god.toggle", "Alice /makemegod");
		// Bows in slots 1 to 3 give powers 2, 4 and 6, and only the last two add a message. The
		// snowball gives 3. With the rod held, nothing explodes.
		assertEquals("explosion at 1.0,2.0,3.0 power 2.0\n"
				+ "explosion at 1.0,2.0,3.0 power 4.0\n[Alice] Booom!\n"
				+ "explosion at 1.0,2.0,3.0 power 6.0\n[Alice] Booom!\n"
				+ "explosion at 1.0,2.0,3.0 power 3.0\n[Alice] Let it snow, let it snow!\n",
				run("hold Alice 1", "shoot Alice arrow 1 2 3", "hold Alice 2", "shoot Alice arrow 1 2 3",
						"hold Alice 3", "shoot Alice arrow 1 2 3", "hold Alice 4", "shoot Alice snowball 1 2 3",
						"hold Alice 0", "shoot Alice arrow 1 2 3", "shoot Alice snowball 1 2 3"));
		// Bob is not a god, so his projectiles do nothing.
		assertEquals("", run("shoot Bob arrow 1 2 3", "shoot Bob snowball 1 2 3"));
	}

}
