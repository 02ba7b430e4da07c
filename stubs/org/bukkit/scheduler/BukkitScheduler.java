// Stand-in for the Bukkit 1.12.2 API, not the real one.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	// The delay is in ticks, 20 a second.
	int scheduleAsyncDelayedTask(Plugin plugin, Runnable task, long delay);

	int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);
}
