/*
 * Handles /weapon for players. With no argument it lists the sub-commands. getgun and getammo open
 * 27-slot menus built from the shared weapon and ammo records, disclaimer prints fixed text, and
 * any other word falls through to a hint. The gray "Weapons" and "Ammo" titles are what
 * InventoryClick matches after stripping colour, so it can hand out the clicked item. Every path
 * returns true.
 */
package nl.torvetor.commands;

import net.md_5.bungee.api.ChatColor;

import nl.torvetor.records.AmmoRecord;
import nl.torvetor.records.WeaponRecord;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The /weapon command.
 *
 * @see CommandExecutor
 */
public class WeaponCommand implements CommandExecutor {

	/**
	 * Command handler for /weapon command.
	 *
	 * @return true
	 * @see CommandExecutor
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and command blocks get only an error, since every sub-command needs a player
		// inventory.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "You must be a player to be able to perform this command");
			return true;
		}

		if (args.length == 0) {
			sender.sendMessage(ChatColor.GOLD + "These are the following sub-commands:");
			sender.sendMessage(ChatColor.YELLOW + "getgun, getammo, disclaimer, craft, info");
			return true;
		}

		Player player = (Player) sender;
		// Matching ignores case, and each case returns, so only unmatched words reach the hint at
		// the end.
		switch (args[0].toLowerCase()) {
		case "getgun": {
			Inventory inv = Bukkit.createInventory(null, 27, ChatColor.GRAY + "Weapons");

			// Adds one clay ball per registered weapon, named by its bare id such as "ak47".
			// addItem's leftovers are ignored, so weapons past the 27th slot are not shown.
			for (WeaponRecord.weaponRec rec : WeaponRecord.weapons) {
				ItemStack stack = new ItemStack(Material.CLAY_BALL);
				ItemMeta stackm = stack.getItemMeta();
				stackm.setDisplayName(rec.name);
				stack.setItemMeta(stackm);
				inv.addItem(stack);
			}

			player.openInventory(inv);

			return true;
		}

		case "getammo": {
			Inventory invs = Bukkit.createInventory(null, 27, ChatColor.GRAY + "Ammo");

			for (AmmoRecord.ammoRec rec : AmmoRecord.Ammo) {
				ItemStack stack = new ItemStack(Material.CLAY_BRICK);
				ItemMeta stackm = stack.getItemMeta();
				// The label is the weapon id plus a full magazine, so size 40 gives "ak47 ammo
				// (40/40)". This is the form reload and getMagazineFromGun parse, and
				// attached_weapon must not be null.
				stackm.setDisplayName(rec.attached_weapon.name + " ammo (" + rec.size + "/"  + rec.size + ")");
				stack.setItemMeta(stackm);
				invs.addItem(stack);
			}

			player.openInventory(invs);

			return true;
		}

		// craft and info only send a placeholder message.
		case "craft": {
			player.sendMessage("WEEB WOOB");
			return true;
		}

		case "disclaimer": {
			player.sendMessage(ChatColor.GOLD + "-+- Weapons Disclaimer -+-");
			player.sendMessage(ChatColor.YELLOW + "1. This plugin has been made by Quarkling and Boltrider99, "
					+ "if you are going to post this plugin on any site, please put the original download "
					+ "link on the same site.");
			player.sendMessage(ChatColor.YELLOW + "2. All models have been made by ourself, and took a lot "
					+ "of time to make. We keep on creating weapons, for your joy. This plugin is for "
					+ "free, so if you paid for this plugin please return to the seller.");
			player.sendMessage(ChatColor.YELLOW + "3. If you want to help us keep updating this plugin, please donate us "
					+ "at donate.example/weaponsdev");
			return true;
		}

		case "info": {
			player.sendMessage("WEEB WOOB");
			return true;
		}

		}

		player.sendMessage(ChatColor.GOLD + "Sub command not found, try one of these:");
		player.sendMessage(ChatColor.YELLOW + "getgun, getammo, disclaimer, craft, info");
		return true;
	}
}
