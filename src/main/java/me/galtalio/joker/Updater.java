/*
 * Looks up the releases listed for a project id and, when the newest name does not end in v plus
 * the running version, downloads its jar into an update folder beside the given folder. Any
 * failure is logged as a warning, not thrown.
 */
package me.galtalio.joker;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// Downloads a newer release into the server's update folder.
public class Updater {

	public enum UpdateType { DEFAULT }

	public Updater(JavaPlugin plugin, int id, File folder, UpdateType type, boolean announce) {
		try(InputStream in = new URL(System.getProperty("joker.updates", "https://servermods.forgesvc.net/servermods/files?projectIds=") + id).openStream()) {
			List<Map<String, String>> releases = new Yaml().load(in);
			// The last entry counts as newest; an empty list throws and lands in the catch below.
			Map<String, String> latest = releases.get(releases.size() - 1);
			String message = "Joker is up to date";
			if(!latest.get("name").endsWith("v" + plugin.getDescription().getVersion())) {
				File update = new File(folder.getParentFile(), "update/" + latest.get("fileName"));
				update.getParentFile().mkdirs();
				try(InputStream jar = new URL(latest.get("downloadUrl")).openStream()) {
					// Fails if that file already exists.
					Files.copy(jar, update.toPath());
				}
				message = "Downloaded " + update;
			}
			if(announce) {
				plugin.getLogger().info(message);
			}
		} catch(Exception e) {
			plugin.getLogger().warning("Update check failed: " + e);
		}
	}
}
