/*
 * Answers the joker command by permission and argument count. It checks the joke permission first.
 * No arguments gives a random joke. One argument gives help text, page one of the list, or a joke
 * by number. Two arguments give a chosen list page. Joke text, page text and page counts all come
 * from the plugin passed in, which builds its pages in onEnable. Any other argument shape returns
 * false.
 */
package me.galtalio.joker;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandJoker implements CommandExecutor {

	/**
	 * Page shown by a bare list; it is never changed here, so that list always shows page one.
	 */
	int page = 1;
	Joker joker;
		
	public CommandJoker(Joker joker) {
		this.joker = joker;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!sender.hasPermission("joker.joke"))
		{
			sender.sendMessage("§4You don't have permission!");
			// Returning true after the denial keeps the server from also printing the usage text.
			return true;
		}
		   
		if (args.length == 0 ) {	
			sender.sendMessage(joker.randomJoke());							
				return true;
				
			}else if(args.length == 1) {
				
				if(args[0].equalsIgnoreCase("help")) {
					
					sender.sendMessage("Joker commands:");
					sender.sendMessage("/Joker - Gives random joke");
					sender.sendMessage("/Joker help - That's what you just did..");
					sender.sendMessage("/Joker <id> - Gives certain joke");
					sender.sendMessage("/joker list - Gives list of jokes");
					sender.sendMessage("Made by " + ChatColor.DARK_PURPLE + "DevOne§r and " + ChatColor.DARK_PURPLE + "DevTwo§r!");
					sender.sendMessage("Bukkit Dev Page: http://plugins.example/joker/");
					return true;
					
				} else if(args[0].equalsIgnoreCase("list")) {
					// Page one starts at joke 1, so numbering can begin at 1 without asking
					// getStartingJoke.
					int id = 1;
					for(String pagePrint: joker.getJokePage(page).split("\n")) {
						sender.sendMessage(id + ": " + pagePrint);
						++id;
					}
					return true;
					
				}

				// Any other single word is read as a joke number; numbers out of range get
				// getJoke's does-not-exist message.
				try {
					int id = Integer.parseInt(args[0]);
					joker.sendJoke(sender, id);
				} catch (NumberFormatException e) {
					// Integer.parseInt also throws for values beyond int range, hence the too-big
					// wording.
					sender.sendMessage("§4ERROR: Not a number or too big!");
				}
				return true;
				
			} else if(args.length == 2 && args[0].equalsIgnoreCase("list")) {
				int page;
				try {
					page = Integer.parseInt(args[1]);
				} catch (NumberFormatException e) {
					sender.sendMessage("§4ERROR: Not a number or too big!");
					return true;
				}
				// getPages leaves out slot 0, so with 12 jokes it returns 3 and page 4 or higher
				// is refused.
				if(joker.getPages() < page || page < 0) {
					sender.sendMessage("§4We only have " + joker.getPages() + " page(s) of jokes!");
					return true;
				}
				
				// Lines are numbered by their place in the whole list: page 3 starts at (3 - 1) *
				// 5 + 1 = 11.
				int id = joker.getStartingJoke(page);
				for(String pagePrint: joker.getJokePage(page).split("\n")) {
					sender.sendMessage(id + ": " + pagePrint);
					++id;
				}
				return true;
			}
		
		// Returning false makes the server show the command's usage.
		return false;
	}

}
