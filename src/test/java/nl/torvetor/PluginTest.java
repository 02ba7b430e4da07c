/*
 * Shared base for the plug-in tests: one console server for all of them, with helpers to join a
 * player, make an item with a display name and read a slot's display name.
 */
package nl.torvetor;

import consolehost.ConsolePlayer;
import consolehost.ConsoleServer;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeAll;

abstract class PluginTest {
	static final ConsoleServer server = ConsoleServer.server;

	// WeaponRecord's lists are static, so the plug-in is loaded once for the whole test run.
	@BeforeAll
	static void load() throws Exception {
		// Every test class runs this, but only the first loads the plug-in.
		if (server.plugin == null) server.load();
	}

	static ConsolePlayer join(String name) {
		server.run("join " + name);
		return server.players.get(name);
	}

	static ItemStack item(Material type, String name) {
		ItemStack stack = new ItemStack(type);
		ItemMeta meta = stack.getItemMeta();
		meta.setDisplayName(name);
		stack.setItemMeta(meta);
		return stack;
	}

	static String name(ConsolePlayer player, int slot) {
		ItemStack stack = player.inventory.getItem(slot);
		// An empty slot gives null rather than throwing.
		return stack == null ? null : stack.getItemMeta().getDisplayName();
	}
}
