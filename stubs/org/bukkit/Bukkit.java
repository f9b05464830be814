// Stand-in for a Minecraft server and its Bukkit API: main enables the plugin in plugin.yml, then reads lines
// "<player> click", "<player> /<command> [args...]" and "wait <ticks>".
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Bukkit {
	public static final List<BukkitRunnable> timers = new ArrayList<>();
	static final List<Listener> listeners = new ArrayList<>();
	static String yml;
	static JavaPlugin plugin;

	public static class PluginManager {
		public void registerEvents(Listener listener, JavaPlugin plugin) {listeners.add(listener);}

		public void callEvent(Object event) throws Exception {
			for (Listener listener : listeners) {
				for (java.lang.reflect.Method method : listener.getClass().getMethods()) {
					// Handlers run in listener order with no priorities, unlike Bukkit, which
					// orders them by EventPriority.
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {method.invoke(listener, event);}
				}
			}
		}
	}

	/**
	 * Returns a new manager on each call, unlike Bukkit's single one; registrations still persist
	 * in the static list.
	 */
	public static PluginManager getPluginManager() {return new PluginManager();}

	public static CommandSender getConsoleSender() {return new CommandSender("CONSOLE");}

	/**
	 * Only prints the command line, where Bukkit would run the command.
	 */
	public static void dispatchCommand(CommandSender sender, String commandLine) {System.out.println(sender.getName() + " issued server command: /" + commandLine);}

	public static void main(String[] args) throws Exception {
		start();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {handle(in.nextLine());}
	}

	public static void start() throws Exception {
		yml = new Scanner(Bukkit.class.getResourceAsStream("/plugin.yml")).useDelimiter("\\A").next();
		plugin = (JavaPlugin) Class.forName(yml.replaceAll("(?s).*main: (\\S+).*", "$1")).getConstructor().newInstance();
		plugin.onEnable();
	}

	public static void handle(String line) throws Exception {
		String[] words = line.split(" ");
		if (line.matches("wait \\d+")) {
			for (int tick = Integer.parseInt(words[1]); tick > 0; tick--) {
				for (BukkitRunnable timer : new ArrayList<>(timers)) {
					if (--timer.wait <= 0) {timer.wait = timer.period; timer.run();}
				}
			}
		} else if (line.matches("\\S+ click")) {
			getPluginManager().callEvent(new PlayerInteractEvent(new CommandSender(words[0]), Action.LEFT_CLICK_AIR));
		} else if (line.matches("\\S+ /.*") && yml.contains("\n  " + words[1].substring(1) + ":")) {
			plugin.onCommand(new CommandSender(words[0]), new Command(), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		} else {
			System.out.println("Unknown: " + line);
		}
	}
}
