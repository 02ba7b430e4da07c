// Stand-in for the server's inventories and menus, not a real Minecraft server.
package consolehost;

import java.util.Arrays;
import java.util.HashMap;
import java.util.ListIterator;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class ConsoleInventory implements PlayerInventory {
	private final ItemStack[] slots;
	private final String title;
	// The slot held in the main hand.
	public int held;

	public ConsoleInventory(int size, String title) {
		slots = new ItemStack[size];
		this.title = title;
	}

	public String getName() {
		return title;
	}

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int index) {
		return slots[index];
	}

	public void setItem(int index, ItemStack item) {
		slots[index] = item == null || item.getAmount() < 1 ? null : item;
	}

	public ItemStack getItemInMainHand() {
		return slots[held] != null ? slots[held] : new ItemStack(Material.AIR);
	}

	public ListIterator<ItemStack> iterator() {
		return Arrays.asList(slots).listIterator();
	}

	// Tops up stacks of the same item to 64 first, then takes the first empty slot. Returns what
	// did not fit.
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			ItemStack item = items[i];
			int amount = item.getAmount();
			for (ItemStack same : slots) {
				if (same != null && copy(item, same.getAmount()).equals(same)) {
					int add = Math.min(amount, 64 - same.getAmount());
					same.setAmount(same.getAmount() + add);
					amount -= add;
				}
			}
			for (int s = 0; s < slots.length && amount > 0; s++) {
				if (slots[s] == null) {
					slots[s] = copy(item, amount);
					amount = 0;
				}
			}
			if (amount > 0) left.put(i, copy(item, amount));
		}
		return left;
	}

	private static ItemStack copy(ItemStack item, int amount) {
		ItemStack copy = new ItemStack(item.getType());
		copy.setAmount(amount);
		copy.setItemMeta(item.getItemMeta());
		return copy;
	}
}
