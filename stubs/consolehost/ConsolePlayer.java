// Stand-in for the server's players, not a real Minecraft server.
package consolehost;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class ConsolePlayer extends ConsoleEntity implements Player {
	public final String name;
	public final ConsoleInventory inventory = new ConsoleInventory(36, "Inventory");
	// What the player saw and heard, colours stripped.
	public final List<String> seen = new ArrayList<>();
	public Inventory menu;
	public boolean sneaking;

	public ConsolePlayer(String name) {
		this.name = name;
	}

	public void tell(String text) {
		seen.add(text);
		System.out.println("[" + name + "] " + text);
	}

	public void sendMessage(String message) {
		tell(ChatColor.stripColor(message));
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void playSound(Location location, String sound, float volume, float pitch) {
		tell("hears " + sound);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		tell("hears " + sound);
	}

	public void setResourcePack(String url) {
		tell("is sent the resource pack " + url);
	}

	/**
	 * Empty here, where Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public InventoryView openInventory(Inventory inventory) {
		menu = inventory;
		StringJoiner names = new StringJoiner(", ");
		for (ItemStack item : inventory) {
			if (item != null) names.add(item.getItemMeta().getDisplayName());
		}
		tell("opens " + ChatColor.stripColor(inventory.getName()) + ": " + names);
		return new InventoryView() {
		};
	}

	public void closeInventory() {
		menu = null;
	}

	public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
		// Always makes an arrow, at rest, whatever class is asked, where Bukkit spawns the asked
		// projectile at the player moving the way they look.
		ConsoleArrow arrow = new ConsoleArrow(this);
		ConsoleServer.server.arrows.add(arrow);
		return projectile.cast(arrow);
	}
}
