// Stand-in for the Bukkit 1.12.2 API, not the real one.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount = 1;
	// The display name is all the meta that is kept.
	private String name;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	// A copy: a change shows on the item once it is set back.
	public ItemMeta getItemMeta() {
		Meta meta = new Meta();
		meta.name = name;
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		name = meta.getDisplayName();
		return true;
	}

	public boolean hasItemMeta() {
		return name != null;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ItemStack)) return false;
		ItemStack stack = (ItemStack) other;
		return type == stack.type && amount == stack.amount && Objects.equals(name, stack.name);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, name);
	}

	private static class Meta implements ItemMeta {
		private String name;

		public String getDisplayName() {
			return name;
		}

		public void setDisplayName(String name) {
			this.name = name;
		}

		public boolean hasDisplayName() {
			return name != null;
		}
	}
}
