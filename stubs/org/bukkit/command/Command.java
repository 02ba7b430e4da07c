// Stand-in for the Bukkit 1.12.2 API, not the real one.
package org.bukkit.command;

public abstract class Command {
}
