/*
 * A Bukkit plugin that loads a joke list from config.yml when enabled. It registers the joker
 * command and the joke permission, then builds page text of five jokes each. The command handler
 * reads the list, the pages and the page count through the public getters, so lookups depend on
 * onEnable having loaded the jokes and built the pages. Joke numbers start at 1.
 */
package me.galtalio.joker;

import java.io.File;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Joker extends JavaPlugin {
	 
	private FileConfiguration config;
	 
	private List<String> jokes;

	private String[] pages;
	
	@Override
	public void onEnable() {
		
		// This flag is read before config.yml is written to the data folder.
		if(this.getConfig().getBoolean("useUpdater"))
		{
			new Updater(this, 41689, this.getDataFolder(), Updater.UpdateType.DEFAULT, true);
		}
		
		File f = new File(this.getDataFolder(), "config.yml");
		
		if(!(f.exists())) {
			// The default file is only saved when none exists, so an edited config is kept.
			this.saveDefaultConfig();
		}
		
		this.getCommand("joker").setExecutor(new CommandJoker(this));
		
        this.config = getConfig();
		this.jokes = config.getStringList("jokes");
		
		PluginManager pm = Bukkit.getPluginManager();
		pm.addPermission(new Permission("joker.joke", PermissionDefault.TRUE));
		
		// Runs after the jokes are loaded, since the page array is sized from the list.
		initPages();
	}
	
	// Groups the jokes into pages of five, one joke per line; index 0 is a placeholder.
	private void initPages() {
		// Adding 4 rounds the division up: 12 jokes give (12 + 4) / 5 = 3 pages, plus slot 0.
		pages = new String[(jokes.size() + 4) / 5 + 1];
		int count = 0;
		int page = 1;
		String temp = "";
		pages[0] = "LOL WAT IS 0!";
		for(String joke: jokes) {
			++count;
			temp = temp + joke;
			// Every fifth joke closes a page; other jokes get a newline after them, so a full page
			// never ends with one.
			if(count == 5) {
				pages[page] = temp;
				temp = "";
				count = 0;
				++page;
			} else {
				temp = temp + "\n";
			}
		}
		// Stores a partial last page: 12 jokes leave count at 2, so page 3 holds jokes 11 and 12.
		if(count > 0) {
			pages[page] = temp;
		}
	}
	
	public String getJoke(int id) {
		String joke;
		// Id 1 maps to index 0; ids outside 1 to size give an error message instead of throwing.
		if (jokes.size() >= id && id >= 1) {
			joke = jokes.get(id - 1);
		}else{
			joke = "§4Joke " + id + " does not exist!";
		}
		return joke;
	}
	
	public String randomJoke() {
		// nextInt(size) returns 0 to size - 1, so any joke can be picked.
		return jokes.get(new Random().nextInt(jokes.size()));
	}
	
	public List<String> getJokes() {
		return this.jokes;
	}

	public String getJokePage(int page) {
		return pages[page];
	}
	
	public int getPages() {
		// Slot 0 is subtracted, so the result counts only real pages.
		return pages.length - 1;
	}

	public void sendJoke(CommandSender sender, int id) {
		sender.sendMessage(getJoke(id));
	}
	
	public int getStartingJoke(int page) {
		// Uses five jokes per page, the same size initPages uses.
		return ((page - 1) * 5) + 1;
	}
	

}
