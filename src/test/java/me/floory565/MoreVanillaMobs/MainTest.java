/*
 * Runs the stub server end to end: each check writes or removes the plugin's config file, feeds
 * console lines through standard input, captures standard output and asserts that it contains an
 * expected fragment. After every console line the stub prints the whole world, so fragments
 * describe accumulated entities, whose keys print sorted.
 */
package me.floory565.MoreVanillaMobs;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.World;
import org.junit.Test;

public class MainTest {
	static final Path CONFIG = Path.of("plugins/MoreVanillaMobs/config.yml");
	static final String AT = "{at=Location[x=0, y=64, z=0], ";

	static void check(String config, String lines, String printed) throws Exception {
		// Deleting first drops files left by earlier tests, so null means no config file exists at
		// startup.
		Files.deleteIfExists(CONFIG);
		if (config != null) {
			Files.createDirectories(CONFIG.getParent());
			Files.writeString(CONFIG, config);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		World.main(null);
		assertTrue(out.toString(), out.toString().contains(printed));
	}

	@Test
	public void enableSavesDefaultConfig() throws Exception {
		check(null, "", "has been enabled!\nMoreVanillaMobs v1.0 has been disabled!");
	}

	@Test
	public void naturalCreepersAreCharged() throws Exception {
		// The spawner creeper and the natural one marked cancelled by a fourth word must stay
		// unpowered; only the last gains powered=true.
		check("charged-creeper-spawn-chance: 100", "spawn CREEPER SPAWNER\nspawn CREEPER NATURAL cancelled\nspawn CREEPER NATURAL",
				AT + "type=CREEPER}, " + AT + "type=CREEPER}, " + AT + "powered=true");
	}

	@Test
	public void naturalRabbitsAreKillerBunnies() throws Exception {
		check("killer-bunny-spawn-chance: 100", "spawn RABBIT NATURAL", "[{adult=true");
	}

	@Test
	public void rabbitsDealKillerBunnyDamage() throws Exception {
		check(null, "hit RABBIT 1\nhit CREEPER 1", "damage=8.0, type=RABBIT}, " + AT + "damage=1.0");
	}

	@Test
	public void chargedCreeperCommand() throws Exception {
		check(null, "player chargedcreeper\nchargedcreeper\nop chargedcreeper", "[]\nGREENSuccessfully spawned a charged creeper!\n[" + AT + "powered=true");
	}

	@Test
	public void killerBunnyCommand() throws Exception {
		check(null, "player killerbunny\nop killerbunny", "[]\nGREENSuccessfully spawned a Killer Bunny!\n"
				+ "[{adult=true, ageLock=true, at=Location[x=0, y=64, z=0], breed=false, health=10.0, maxHealth=10.0, rabbitType=THE_KILLER_BUNNY");
	}
}
