// Stand-in for the Bukkit 1.12.2 API, not the real one.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import consolehost.ConsoleInventory;
import consolehost.ConsoleServer;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static final Logger logger = Logger.getLogger("Minecraft");

	private Bukkit() {
	}

	public static Logger getLogger() {
		return logger;
	}

	public static PluginManager getPluginManager() {
		return ConsoleServer.server;
	}

	public static BukkitScheduler getScheduler() {
		return ConsoleServer.server;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return ConsoleServer.server.players.values();
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner is ignored here, where Bukkit keeps it as the inventory's holder.
		return new ConsoleInventory(size, title);
	}
}
