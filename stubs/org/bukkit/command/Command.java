// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.Arrays;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {

	private final String usage;
	private CommandExecutor executor;

	public Command(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public static void dispatch(JavaPlugin plugin, CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command cmd = plugin.getCommand(words[0]);
		if(cmd == null) {
			sender.sendMessage("Unknown command.");
		} else if(!cmd.executor.onCommand(sender, cmd, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			// Sends usage unchanged; Bukkit replaces <command> with the label first.
			sender.sendMessage(cmd.usage);
		}
	}
}
