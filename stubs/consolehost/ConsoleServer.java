// Stand-in for the server: a console host that loads the plug-in and drives it, not a real Minecraft server.
package consolehost;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements PluginManager, BukkitScheduler {
	public static final ConsoleServer server = new ConsoleServer();

	public final Map<String, ConsolePlayer> players = new LinkedHashMap<>();
	public final List<ConsoleArrow> arrows = new ArrayList<>();
	public JavaPlugin plugin;
	private final List<Object[]> handlers = new ArrayList<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long now;
	private int taskIds;
	private int arrowsPrinted;
	private final CommandSender console = message -> System.out.println("[console] " + ChatColor.stripColor(message));

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.run(line.trim());
			} catch (RuntimeException e) {
				System.out.println("Cannot run " + line + ": " + e);
			}
		}
		server.plugin.onDisable();
	}

	// Loads the plug-in that plugin.yml on the class path names, with its commands.
	public JavaPlugin load() throws Exception {
		Map<String, Object> yml = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			plugin.commands.put((String) name, new PluginCommand());
		}
		plugin.onEnable();
		return plugin;
	}

	public void run(String line) {
		String[] words = line.split("\\s+");
		if (words[0].equals("join")) {
			ConsolePlayer player = new ConsolePlayer(words[1]);
			players.put(player.name, player);
			callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("tick")) {
			for (int t = Integer.parseInt(words[1]); t > 0; t--) {
				now++;
				runDue();
			}
		} else if (words[0].equals("hit")) {
			hit(words.length > 1 ? Material.valueOf(words[1]) : null);
		} else if (words[0].startsWith("/")) {
			command(console, words, 0);
		} else {
			player(players.get(words[0]), words);
		}
		// Runs the tasks due, including any scheduled with no delay, before the line returns,
		// where Bukkit would run a no-delay task on the next tick.
		runDue();
	}

	private void command(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		plugin.getCommand(label).execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
	}

	private void player(ConsolePlayer player, String[] words) {
		ConsoleInventory inventory = player.inventory;
		if (words[1].startsWith("/")) {
			command(player, words, 1);
		} else if (words[1].equals("click")) {
			// With no menu open the player clicks in his own inventory.
			Inventory top = player.menu != null ? player.menu : inventory;
			callEvent(new InventoryClickEvent(top, top.getItem(Integer.parseInt(words[2])), player));
		} else if (words[1].equals("right") || words[1].equals("left")) {
			Action action = words[1].equals("right") ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR;
			callEvent(new PlayerInteractEvent(player, action, inventory.getItem(inventory.held)));
		} else if (words[1].equals("sneak")) {
			player.sneaking = words[2].equals("on");
		} else if (words[1].equals("look")) {
			player.location = new Location(Float.parseFloat(words[2]), Float.parseFloat(words[3]));
		} else if (words[1].equals("hold")) {
			inventory.held = Integer.parseInt(words[2]);
		} else if (words[1].equals("inv")) {
			for (int slot = 0; slot < inventory.getSize(); slot++) {
				ItemStack item = inventory.getItem(slot);
				if (item != null) {
					System.out.println(slot + ": " + item.getAmount() + " " + item.getType() + " "
							+ item.getItemMeta().getDisplayName());
				}
			}
		} else {
			throw new IllegalArgumentException(words[1]);
		}
	}

	// The last arrow launched hits a block of the given type, or an entity when type is null.
	public Block hit(Material type) {
		ConsoleArrow arrow = arrows.get(arrows.size() - 1);
		Block block = type == null ? null : new Block() {
			Material material = type;

			public Material getType() {
				return material;
			}

			public void setType(Material material) {
				this.material = material;
			}

			public Location getLocation() {
				return new Location(0, 0);
			}
		};
		callEvent(new ProjectileHitEvent(arrow, block));
		System.out.println("arrow hit " + (block == null ? "an entity" : block.getType()) + ", removed: " + arrow.removed);
		return block;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			// Only public one-parameter methods are taken and the plugin is ignored, where Bukkit
			// also takes the class's non-public handler methods and refuses a plugin that is not
			// enabled.
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	// Calls each handler that takes the event. One that throws is logged, and the rest go on.
	public void callEvent(Event event) {
		// Handlers run in the order they were registered, where Bukkit orders them by the priority
		// set on EventHandler, which has none here.
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (Exception e) {
					Bukkit.getLogger().log(Level.SEVERE, "Could not pass an event to " + method, e.getCause());
				}
			}
		}
	}

	public int scheduleAsyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		// Tasks are keyed by the Runnable, so scheduling one instance twice keeps only the later
		// time and runs it once, where Bukkit runs each call as its own task.
		tasks.put(task, now + delay);
		return ++taskIds;
	}

	// All tasks run on the console's thread.
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return scheduleAsyncDelayedTask(plugin, task, delay);
	}

	// Runs the tasks due, also those they schedule with no delay, and prints the arrows launched.
	private void runDue() {
		for (Runnable task = due(); task != null; task = due()) {
			tasks.remove(task);
			try {
				task.run();
			} catch (RuntimeException e) {
				Bukkit.getLogger().log(Level.SEVERE, "A task threw", e);
			}
		}
		for (; arrowsPrinted < arrows.size(); arrowsPrinted++) {
			ConsoleArrow arrow = arrows.get(arrowsPrinted);
			System.out.println("arrow " + arrow.getCustomName() + " flies " + arrow.velocity);
		}
	}

	private Runnable due() {
		for (Map.Entry<Runnable, Long> task : tasks.entrySet()) {
			if (task.getValue() <= now) return task.getKey();
		}
		return null;
	}
}
