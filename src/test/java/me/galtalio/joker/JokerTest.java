/*
 * Drives the plugin end to end with the test itself as command sender: replies are recorded in
 * order and hasPermission answers from a flag. A helper writes a config into a temporary plugins
 * folder, loads the plugin through the stub loader and dispatches command lines.
 */
package me.galtalio.joker;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JokerTest implements CommandSender {

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	/**
	 * Never cleared, so a later run in the same test also returns the replies from earlier runs.
	 */
	private final List<String> said = new ArrayList<>();

	private boolean permitted = true;

	public void sendMessage(String message) {
		said.add(message);
	}

	public boolean hasPermission(String name) {
		return permitted;
	}

	private Path path(String name) {
		return plugins.getRoot().toPath().resolve(name);
	}

	private String run(String config, String... lines) throws Exception {
		path("Joker").toFile().mkdir();
		Files.writeString(path("Joker/config.yml"), config);
		JavaPlugin plugin = JavaPlugin.load(plugins.getRoot());
		for(String line: lines) {
			Command.dispatch(plugin, this, line);
		}
		return said.toString();
	}

	@Test
	public void firstStartSavesBundledConfigAndHelps() throws Exception {
		Command.dispatch(JavaPlugin.load(plugins.getRoot()), this, "joker help");
		// Nothing was written before loading, so this checks that the bundled config was copied
		// out byte for byte.
		assertEquals(-1, Files.mismatch(path("Joker/config.yml"), Path.of("src/main/resources/config.yml")));
		assertEquals("Joker commands:", said.get(0));
	}

	@Test
	public void typedCommands() throws Exception {
		run("jokes: [a]", "joker");
		run("jokes: [a, b, c, d, e, f, g]", "joker list", "joker list 2", "joker list 9", "joker 7", "joker 0", "joker 8", "joker x", "joker a b", "hello");
		// The expected string below spans all three runs; only the last one is denied.
		permitted = false;
		assertEquals("[a, 1: a, 2: b, 3: c, 4: d, 5: e, 6: f, 7: g, §4We only have 2 page(s) of jokes!, g, §4Joke 0 does not exist!, §4Joke 8 does not exist!, §4ERROR: Not a number or too big!, /joker [help|list [page]|<id>], Unknown command., §4You don't have permission!]", run("jokes: [a]", "joker"));
	}

	@Test
	public void updaterDownloadsOnlyANewerRelease() throws Exception {
		// The base URL becomes the temp folder, where each pass writes a one-entry release list
		// that links to itself.
		System.setProperty("joker.updates", path("").toUri().toString());
		for(String version: List.of("1.0", "1.1")) {
			Files.writeString(path("41689"), "[{\"name\":\"Joker v%s\",\"fileName\":\"%1$s\",\"downloadUrl\":\"%s\"}]".formatted(version, path("41689").toUri()));
			run("useUpdater: true");
		}
		assertEquals(false, Files.exists(path("update/1.0")));
		// The second pass downloads the list file itself as the jar.
		assertEquals(-1, Files.mismatch(path("41689"), path("update/1.1")));
	}
}
