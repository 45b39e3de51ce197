// Stand-in for the Bukkit server.
package org.bukkit;

import java.io.File;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

	/**
	 * New manager each call, unlike Bukkit's one shared manager.
	 */
	public static PluginManager getPluginManager() {
		return new PluginManager();
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = JavaPlugin.load(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			Command.dispatch(plugin, System.out::println, in.nextLine());
		}
	}
}
