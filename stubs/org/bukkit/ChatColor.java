// Stand-in for the Bukkit 1.12.2 API, not the real one.
package org.bukkit;

public enum ChatColor {
	;

	public static String stripColor(String input) {
		return net.md_5.bungee.api.ChatColor.stripColor(input);
	}
}
