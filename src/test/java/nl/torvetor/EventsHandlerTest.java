/*
 * Drives the plug-in's listeners through the console server by joining a player per test, typing
 * its commands and clicks and advancing ticks, then checks what it saw and heard, its slots and
 * the arrows launched. Scheduled work only runs once the clock reaches its delay, and hit always
 * strikes the latest arrow, so the order of launches and ticks matters.
 */
package nl.torvetor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import consolehost.ConsoleArrow;
import consolehost.ConsolePlayer;

import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.jupiter.api.Test;

class EventsHandlerTest extends PluginTest {

	@Test
	void joiningPlayersAreSentTheResourcePackTwentyTicksLater() {
		ConsolePlayer joiner = join("joiner");
		// Nineteen ticks then one more pins the resource pack to exactly twenty ticks after the
		// join.
		server.run("tick 19");
		assertTrue(joiner.seen.isEmpty());
		server.run("tick 1");
		assertEquals(Collections.singletonList("is sent the resource pack " + Main.recoursepack), joiner.seen);
	}

	@Test
	void aClickInAMenuIsCancelledGivesItsItemAndClosesIt() {
		ConsolePlayer picker = join("picker");
		server.run("picker /weapon getgun");
		// The event is built by hand with the menu's second item, the m4, and handed straight to
		// the handlers.
		InventoryClickEvent click = new InventoryClickEvent(picker.menu, picker.menu.getItem(1), picker);
		server.callEvent(click);
		assertTrue(click.isCancelled());
		assertNull(picker.menu);
		assertEquals(item(Material.CLAY_BALL, "m4"), picker.inventory.getItem(0));

		server.run("picker /weapon getammo");
		// The same click through the console, where click 2 reads slot 2 of the open menu, the
		// glock magazine.
		server.run("picker click 2");
		assertNull(picker.menu);
		assertEquals(item(Material.CLAY_BRICK, "glock ammo (9/9)"), picker.inventory.getItem(1));

		// A click in another inventory is the player's own business.
		click = new InventoryClickEvent(picker.inventory, picker.inventory.getItem(0), picker);
		server.callEvent(click);
		assertFalse(click.isCancelled());
		assertNull(picker.inventory.getItem(2));
	}

	@Test
	void arrowsFromAGunBreakGlassAndAreRemoved() {
		ConsolePlayer archer = join("archer");
		for (Material glass : new Material[] { Material.GLASS, Material.THIN_GLASS }) {
			// The arrow gets a gun's name before it hits, and hit takes the last arrow launched,
			// so each hit here is this arrow's.
			ConsoleArrow arrow = arrow(archer, "ak47");
			// hit returns the block after the handlers ran, so AIR means the glass was broken.
			assertEquals(Material.AIR, server.hit(glass).getType());
			assertTrue(arrow.removed);
		}
		assertEquals(2, Collections.frequency(archer.seen, "hears BLOCK_GLASS_BREAK"));

		ConsoleArrow arrow = arrow(archer, "m4");
		assertEquals(Material.STONE, server.hit(Material.STONE).getType());
		assertTrue(arrow.removed);
		arrow = arrow(archer, "glock");
		// A null type hits an entity, and the gun's arrow is still removed.
		server.hit(null);
		assertTrue(arrow.removed);

		// An arrow that no gun fired is left alone.
		arrow = arrow(archer, null);
		assertEquals(Material.GLASS, server.hit(Material.GLASS).getType());
		assertFalse(arrow.removed);
		assertEquals(2, Collections.frequency(archer.seen, "hears BLOCK_GLASS_BREAK"));
	}

	@Test
	void leftClickLoadsTheFullestMagazineAfterTheReloadTime() {
		ConsolePlayer loader = join("loader");
		loader.inventory.addItem(item(Material.CLAY_BALL, "ak47"), item(Material.CLAY_BRICK, "ak47 ammo (12/40)"),
				item(Material.CLAY_BRICK, "ak47 ammo (40/40)"));

		// A left click uses the held slot, which is 0 for a player who just joined.
		server.run("loader left");
		// The gun is loaded, not what is held when the reload ends.
		server.run("loader hold 1");
		// The ak47 reload takes 30 ticks: after 29 the gun's name is still bare.
		server.run("tick 29");
		assertEquals("ak47", name(loader, 0));
		server.run("tick 1");
		assertEquals("ak47 (40/40)", name(loader, 0));
		// The 40-round magazine went in, the 12-round one stays in slot 1 and slot 2 is emptied.
		assertEquals("ak47 ammo (12/40)", name(loader, 1));
		assertNull(loader.inventory.getItem(2));
	}

	@Test
	void reloadingGivesTheRoundsLeftBackAndNeedsAMagazine() {
		ConsolePlayer loader = join("unloader");
		loader.inventory.addItem(item(Material.CLAY_BALL, "ak47 (12/40)"));
		server.run("unloader left");
		assertEquals("ak47 ammo (12/40)", name(loader, 1));
		// With no other magazine, the rounds given back are loaded again.
		server.run("tick 30");
		assertEquals("ak47 (12/40)", name(loader, 0));
		assertNull(loader.inventory.getItem(1));

		// addItem puts the m4 in slot 1, the first empty one, which is now held.
		server.run("unloader hold 1");
		loader.inventory.addItem(item(Material.CLAY_BALL, "m4"));
		server.run("unloader left");
		server.run("tick 40");
		assertEquals("m4", name(loader, 1));
	}

	@Test
	void rightClickFiresTheGunsBulletsBulletDelayApart() {
		ConsolePlayer shooter = join("shooter");
		ConsolePlayer bystander = join("bystander");
		shooter.inventory.addItem(item(Material.CLAY_BALL, "ak47 (40/40)"));
		// Arrows from other tests stay on the shared server, so counts are taken relative to
		// before.
		int before = server.arrows.size();

		server.run("shooter right");
		server.run("shooter hold 1");
		server.run("tick 3");
		// After 3 ticks two of the three shots are out, by 13 all three, and the gun counts 40
		// down to 37.
		assertEquals(before + 2, server.arrows.size());
		server.run("tick 10");
		assertEquals(before + 3, server.arrows.size());
		assertEquals("ak47 (37/40)", name(shooter, 0));
		assertEquals(3, Collections.frequency(bystander.seen, "hears music.ak47"));

		// Facing yaw 0, pitch 0, an arrow flies along z, give or take the spray.
		for (ConsoleArrow arrow : server.arrows.subList(before, before + 3)) {
			assertEquals("ak47", arrow.getCustomName());
			assertEquals(Arrow.PickupStatus.CREATIVE_ONLY, arrow.pickup);
			String[] velocity = arrow.velocity.toString().split(",");
			// Each part may stray from its aim by 14 times 0.15, that is 2.1.
			assertEquals(0, Double.parseDouble(velocity[0]), 14 * .15);
			assertEquals(0, Double.parseDouble(velocity[1]), 14 * .15);
			assertEquals(14, Double.parseDouble(velocity[2]), 14 * .15);
		}
	}

	@Test
	void anEmptyGunAnUnloadedGunAndAMagazineFireNothing() {
		ConsolePlayer shooter = join("dryfirer");
		shooter.inventory.addItem(item(Material.CLAY_BALL, "ak47 (0/40)"), item(Material.CLAY_BALL, "ak47"),
				item(Material.CLAY_BRICK, "ak47 ammo (40/40)"));
		int before = server.arrows.size();
		// Slot 0 holds an empty gun, slot 1 an unloaded one and slot 2 a magazine; each gets a
		// right click and five ticks.
		for (int slot = 0; slot < 3; slot++) {
			server.run("dryfirer hold " + slot);
			server.run("dryfirer right");
			server.run("tick 5");
		}
		assertEquals(before, server.arrows.size());
		assertEquals("ak47 (0/40)", name(shooter, 0));
	}

	/**
	 * Launches an arrow from the player and names it, with a gun's name as if that gun fired it or
	 * null as if none did.
	 */
	static ConsoleArrow arrow(ConsolePlayer shooter, String name) {
		ConsoleArrow arrow = (ConsoleArrow) shooter.launchProjectile(Arrow.class);
		arrow.setCustomName(name);
		return arrow;
	}
}
