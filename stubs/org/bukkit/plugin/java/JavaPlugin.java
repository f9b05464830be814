// Stand-in for the Bukkit API: config.yml holds "key: value" lines.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.Properties;

import org.bukkit.command.*;

public abstract class JavaPlugin {
	/**
	 * The folder takes the class's simple name, where Bukkit uses the plugin.yml name.
	 */
	private final File file = new File("plugins/" + getClass().getSimpleName(), "config.yml");
	private Config config;

	public static class Config extends Properties {
		public boolean contains(String path) {return containsKey(path);}

		public void set(String path, Object value) {put(path, "" + value);}

		public boolean getBoolean(String path) {return Boolean.parseBoolean(getProperty(path));}

		public int getInt(String path) {return Integer.parseInt(getProperty(path, "0"));}

		public String getString(String path) {return getProperty(path);}
	}

	public void onEnable() {}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {return false;}

	public Config getConfig() {
		if (config == null) {
			config = new Config();
			try (Reader in = new FileReader(file)) {config.load(in);} catch (FileNotFoundException e) {} catch (IOException e) {e.printStackTrace();}
		}
		return config;
	}

	public void saveConfig() {
		file.getParentFile().mkdirs();
		// Writes flat "key: value" lines, where Bukkit writes nested YAML.
		try (PrintStream out = new PrintStream(file)) {getConfig().forEach((key, value) -> out.println(key + ": " + value));} catch (IOException e) {e.printStackTrace();}
	}
}
