// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	private final Map<String, Command> commands = new HashMap<>();
	private String version;
	private File dataFolder;
	private FileConfiguration config;

	public static JavaPlugin load(File pluginsFolder) throws Exception {
		Map<String, Object> yml = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.version = String.valueOf(yml.get("version"));
		plugin.dataFolder = new File(pluginsFolder, (String) yml.get("name"));
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, command) -> plugin.commands.put(name, new Command(command.get("usage"))));
		File saved = new File(plugin.dataFolder, "config.yml");
		// Saved file or bundled one, unmerged; Bukkit uses bundled values as defaults for missing
		// keys.
		try(InputStream in = saved.exists() ? Files.newInputStream(saved.toPath()) : JavaPlugin.class.getResourceAsStream("/config.yml")) {
			plugin.config = new FileConfiguration(new Yaml().load(in));
		}
		plugin.onEnable();
		return plugin;
	}

	public void onEnable() {
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public PluginDescriptionFile getDescription() {
		return () -> version;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return Logger.getLogger(dataFolder.getName());
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveDefaultConfig() {
		dataFolder.mkdirs();
		try {
			// Throws if the file exists; Bukkit's version leaves an existing file alone.
			Files.copy(JavaPlugin.class.getResourceAsStream("/config.yml"), new File(dataFolder, "config.yml").toPath());
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
}
