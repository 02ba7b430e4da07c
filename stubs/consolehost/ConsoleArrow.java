// Stand-in for the server's arrows, not a real Minecraft server.
package consolehost;

import org.bukkit.entity.Arrow;
import org.bukkit.projectiles.ProjectileSource;

public class ConsoleArrow extends ConsoleEntity implements Arrow {
	private final ProjectileSource shooter;
	public PickupStatus pickup = PickupStatus.ALLOWED;

	public ConsoleArrow(ProjectileSource shooter) {
		this.shooter = shooter;
	}

	public ProjectileSource getShooter() {
		return shooter;
	}

	public void setPickupStatus(PickupStatus status) {
		pickup = status;
	}
}
