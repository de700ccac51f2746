// Stand-in for Bukkit's JavaPlugin, also its description, configuration and logger.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import org.bukkit.World;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private World server;
	private Map<String, Object> description, config;

	public static JavaPlugin load(World server) throws Exception {
		Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = server;
		plugin.description = description;
		return plugin;
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public void saveDefaultConfig() {
		Path file = Path.of("plugins", (String) description.get("name"), "config.yml");
		try {
			if (!Files.exists(file)) {
				Files.createDirectories(file.getParent());
				Files.copy(getClass().getResourceAsStream("/config.yml"), file);
			}
			// Bukkit's saveDefaultConfig only writes the file; here it also loads the bundled
			// defaults overlaid by the file, which the getConfig readers depend on.
			config = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
			config.putAll(new Yaml().load(Files.readString(file)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public World getServer() { return server; }
	public JavaPlugin getLogger() { return this; }
	public void info(String message) { System.out.println(message); }
	public JavaPlugin getDescription() { return this; }
	public String getVersion() { return "" + description.get("version"); }
	public Map<?, ?> getCommands() { return (Map<?, ?>) description.get("commands"); }
	public JavaPlugin getConfig() { return this; }
	/**
	 * A missing key throws here, where Bukkit gives false, 0 or 0.0.
	 */
	public boolean getBoolean(String path) { return (Boolean) config.get(path); }
	public int getInt(String path) { return ((Number) config.get(path)).intValue(); }
	public double getDouble(String path) { return ((Number) config.get(path)).doubleValue(); }
}
