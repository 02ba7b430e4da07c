// Stand-in for the server's entities, not a real Minecraft server.
package consolehost;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.util.Vector;

public abstract class ConsoleEntity implements Entity {
	public Location location = new Location(0, 0);
	public Vector velocity = new Vector(0, 0, 0);
	public boolean removed;
	private String customName;

	public Location getLocation() {
		return location;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public void remove() {
		// Only sets the flag, where Bukkit takes the entity out of the world.
		removed = true;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public String getCustomName() {
		return customName;
	}
}
