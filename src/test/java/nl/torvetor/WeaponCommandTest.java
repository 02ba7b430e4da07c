/*
 * Runs the weapon command through the console server and checks its replies: the help list for a
 * missing or unknown sub-command, refusal for the console, the gun and ammo menus, and the text
 * sub-commands.
 */
package nl.torvetor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import consolehost.ConsolePlayer;

import org.bukkit.ChatColor;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class WeaponCommandTest extends PluginTest {
	/**
	 * Listed in this order both with no sub-command and with an unknown one.
	 */
	static final String help = "getgun, getammo, disclaimer, craft, info";

	@Test
	void withoutOrWithAnUnknownSubCommandListsTheSubCommands() {
		ConsolePlayer asker = join("asker");
		server.run("asker /weapon");
		assertEquals(Arrays.asList("These are the following sub-commands:", help), asker.seen);
		asker.seen.clear();
		server.run("asker /weapon fly");
		assertEquals(Arrays.asList("Sub command not found, try one of these:", help), asker.seen);
	}

	@Test
	void theConsoleIsRefused() {
		List<String> said = new ArrayList<>();
		// A lambda sender is no Player, so the command has to refuse it.
		server.plugin.getCommand("weapon").execute(message -> said.add(ChatColor.stripColor(message)), "weapon",
				new String[] { "getgun" });
		assertEquals(Arrays.asList("You must be a player to be able to perform this command"), said);
	}

	@Test
	void getgunAndGetammoOpenTheMenusInAnyCase() {
		ConsolePlayer buyer = join("buyer");
		// Upper case still opens the gun menu, so sub-commands are matched ignoring case.
		server.run("buyer /weapon GETGUN");
		assertEquals("Weapons: [CLAY_BALL ak47, CLAY_BALL m4, CLAY_BALL glock]", contents(buyer.menu));
		server.run("buyer /weapon getammo");
		assertEquals("Ammo: [CLAY_BRICK ak47 ammo (40/40), CLAY_BRICK m4 ammo (40/40), CLAY_BRICK glock ammo (9/9)]",
				contents(buyer.menu));
	}

	@Test
	void disclaimerCraftAndInfoAnswer() {
		ConsolePlayer reader = join("reader");
		server.run("reader /weapon disclaimer");
		server.run("reader /weapon craft");
		server.run("reader /weapon info");
		// Six lines in all, in the order the three sub-commands ran.
		assertEquals(6, reader.seen.size());
		assertEquals("-+- Weapons Disclaimer -+-", reader.seen.get(0));
		assertTrue(reader.seen.get(1).endsWith("please put the original download link on the same site."));
		assertTrue(reader.seen.get(3).endsWith("please donate us at donate.example/weaponsdev"));
		assertEquals(Arrays.asList("WEEB WOOB", "WEEB WOOB"), reader.seen.subList(4, 6));
	}

	static String contents(Inventory menu) {
		// Each menu has 27 slots; empty ones are skipped and the rest listed as type and name.
		assertEquals(27, menu.getSize());
		List<String> items = new ArrayList<>();
		for (ItemStack item : menu) {
			if (item != null) items.add(item.getType() + " " + item.getItemMeta().getDisplayName());
		}
		// The menu title, colours stripped, heads the list.
		return ChatColor.stripColor(menu.getName()) + ": " + items;
	}
}
