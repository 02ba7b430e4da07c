// Stand-in for the Bukkit 1.12.2 API, not the real one.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.projectiles.ProjectileSource;

/**
 * Only a handful of the real Bukkit Player interface's methods are declared here.
 */
public interface Player extends HumanEntity, CommandSender, ProjectileSource {
	boolean isSneaking();

	void playSound(Location location, String sound, float volume, float pitch);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void setResourcePack(String url);

	void updateInventory();
}
