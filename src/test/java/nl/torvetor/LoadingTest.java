/*
 * Checks what the plug-in sets up on enable and says on disable: the ammo records in order, each
 * tied to its gun with its magazine size, the weapon command, and a log line.
 */
package nl.torvetor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import nl.torvetor.records.AmmoRecord;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class LoadingTest extends PluginTest {

	@Test
	void onEnableRegistersTheGunsWithTheirAmmoAndTheCommand() {
		List<String> registered = new ArrayList<>();
		for (AmmoRecord.ammoRec ammo : AmmoRecord.Ammo) {
			registered.add(ammo.attached_weapon.name + " " + ammo.size);
		}
		assertEquals("[ak47 40, m4 40, glock 9]", registered.toString());
		assertNotNull(server.plugin.getCommand("weapon"));
	}

	@Test
	void onDisableLogs() {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// A handler on the Bukkit logger catches the disable message; closing it flushes the
		// stream before the check.
		StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
		Bukkit.getLogger().addHandler(handler);
		server.plugin.onDisable();
		handler.close();
		Bukkit.getLogger().removeHandler(handler);
		assertTrue(log.toString().contains("INFO: Weapons has been disabled!"));
	}
}
