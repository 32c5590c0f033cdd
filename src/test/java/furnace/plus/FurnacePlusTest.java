/*
 * Runs end-to-end checks by starting the host's Launcher as a separate JVM on the tests' class
 * path, with a JUnit temp folder as the game folder. start writes the optional config and launches
 * the process, run feeds all console lines through standard input and returns everything printed,
 * and totals keeps only the cook totals. Each test asserts on that output or on files left in the
 * folder.
 */
package furnace.plus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the stand-in host's launcher in a fresh game folder, types console lines and reads the output. */
class FurnacePlusTest {
	private static final String DEFAULTS = "referenceFuelTicks=1600, exponent=0.25, clamp=[0.5, 1.5], overrides=0";

	/**
	 * A new empty folder for each test, so files never carry over between tests.
	 */
	@TempDir
	Path game;

	private Process start(String config) throws IOException {
		Files.createDirectories(game.resolve("config"));
		if (config != null) {
			Files.writeString(game.resolve("config/furnace-plus.json"), config);
		}
		// Uses the same java binary and class path as the tests; the temp folder becomes the
		// working directory, which is what the relative config and ops.json paths in the host
		// resolve against.
		return new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Dfile.encoding=UTF-8",
				"-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.launch.Launcher")
				.directory(game.toFile()).redirectErrorStream(true).start();
	}

	private String run(String config, String... lines) throws IOException {
		Process process = start(config);
		// Closing standard input makes the host's readLine return null so the process exits; only
		// then can readAllBytes return.
		process.outputWriter().append(String.join("\n", lines)).close();
		return new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** The cook totals that the furnace shows after each tick line. */
	private List<String> totals(String config, String... lines) throws IOException {
		// Keeps the total from each "cook spent/total" status line, so "cook 2/198" gives "198";
		// in these tests only tick lines print it.
		return Pattern.compile("cook \\d+/(\\d+)").matcher(run(config, lines)).results().map(m -> m.group(1)).toList();
	}

	@Test
	void startWritesTheDefaultConfig() throws IOException {
		assertTrue(run(null).contains("Config loaded. " + DEFAULTS + "\n[main] INFO furnace-plus - Furnace Plus loaded."));
		assertTrue(Files.readString(game.resolve("config/furnace-plus.json")).contains("\"heatMaxTicks\": 6000"));
	}

	@Test
	void configFileIsReadAndABrokenOneReset() throws IOException {
		assertTrue(run("{\"exponent\": 0.5, \"overrides\": {\"minecraft:coal\": 0.8}}").contains("exponent=0.5, clamp=[0.5, 1.5], overrides=1"));
		// Unparsable text is logged as an error, copied unchanged to .broken, and replaced by a
		// default file.
		String output = run("not json {");
		assertTrue(output.contains("ERROR furnace-plus - Broken config") && output.contains(DEFAULTS), output);
		assertEquals("not json {", Files.readString(game.resolve("config/furnace-plus.json.broken")));
		assertTrue(Files.readString(game.resolve("config/furnace-plus.json")).contains("\"exponent\": 0.25"));
	}

	@Test
	void reloadReadsTheFileAgainForTheConsoleAndOperatorsOnly() throws IOException {
		Files.writeString(game.resolve("ops.json"), "[{\"uuid\": \"36532b5e-c442-3dbb-a24c-c7e55d0f979a\", \"name\": \"Alex\"}]");
		Process process = start(null);
		// Skips startup output so that the rewrite below happens after the first config read.
		while (!process.inputReader().readLine().contains("Furnace Plus loaded.")) {
		}
		Files.writeString(game.resolve("config/furnace-plus.json"), "{\"exponent\": 0.5}");
		process.outputWriter().append("furnaceplus reload\n@Alex furnaceplus reload\n@Steve furnaceplus reload").close();
		String reloaded = "[main] INFO furnace-plus - Config loaded. referenceFuelTicks=1600, exponent=0.5, clamp=[0.5, 1.5], overrides=0\n"
				+ "Furnace Plus: config reloaded.\nRecommended: restart the server/game if you changed config values.\n";
		// Console and Alex each get the full reload block, and Steve's line fails with the @Steve
		// prefix already stripped. Exact equality also shows that nothing else is printed.
		assertEquals(reloaded + reloaded + "Unknown or incomplete command, see below for error\nfurnaceplus reload<--[HERE]",
				String.join("\n", process.inputReader().lines().toList()));
	}

	@Test
	void heatShortensTheNextCook() throws IOException {
		assertEquals(List.of("198"), totals(null, "furnace iron_ore 3 coal 1", "tick 200"));
	}

	@Test
	void heatIsCappedAndDecaysWhenTheFireIsOut() throws IOException {
		// With heatMaxBonus 0.2 the next total is 200 x (1 - 0.2) = 160.
		assertEquals(List.of("160"), totals("{\"heatBonusPerTick\": 0.01, \"heatMaxBonus\": 0.2}", "furnace iron_ore 3 coal 1", "tick 200"));
		// Planks burn 300 ticks; 50 ticks later the heat is 300 - 4 x 50.
		assertEquals(List.of("140", "180"), totals("{\"heatBonusPerTick\": 0.001}", "furnace iron_ore 1 oak_planks 1", "tick 350",
				"furnace iron_ore 1 stick 0", "tick 0"));
	}

	@Test
	void cookTimeFollowsTheFuel() throws IOException {
		// The totals fit 200 x (1600 / fuel ticks)^0.25 held to the 0.5-1.5 clamp: coal gives 1
		// and 200, lava 0.53 and 106, and a stick 2, which is clamped to 1.5 and gives 300.
		assertEquals(List.of("200", "106", "300"), totals(null, "furnace iron_ore 1 coal 1", "tick 0",
				"furnace iron_ore 1 lava_bucket 1", "tick 0", "furnace iron_ore 1 stick 1", "tick 0"));
	}

	@Test
	void cookTimeClampsAndTakesOverridesAndNoFuel() throws IOException {
		// With exponent 1, lava's 0.08 and coal's 0.1 override both rise to 0.5 (100 ticks), the
		// stick's 0.7 override gives 140, and no fuel keeps 200.
		assertEquals(List.of("100", "100", "140", "200"), totals("{\"exponent\": 1, \"overrides\": {\"minecraft:coal\": 0.1, \"minecraft:stick\": 0.7}}",
				"furnace iron_ore 1 lava_bucket 1", "tick 0", "furnace iron_ore 1 coal 1", "tick 0", "furnace iron_ore 1 stick 1", "tick 0",
				"furnace iron_ore 1 coal 0", "tick 0"));
	}

	@Test
	void flameTooltipEstimatesTheFuel() throws IOException {
		// The screen's corner is 125,37, so 185,80 is 60,43 inside it. Two coal at 1600 ticks each
		// and 200 ticks per item give 3200 / 200 = 16 items, or 8 per fuel.
		assertTrue(run(null, "furnace iron_ore 3 coal 2", "hover 185 80").contains("Fuel can smelt: 16 item(s)\n  Per item cook: 0:10 (200 ticks)\n"
				+ "  [yellow] Fuel Speed: 1.00×\n  [aqua] Efficiency: 8.00 item(s) / fuel\n  [gray] Heat Bonus: +0%\n  [dark_gray] Heat: 0:00"));
		assertTrue(run(null, "furnace iron_ore 0 stick 1", "hover 185 80").contains("Insert a smeltable item to estimate.\n"
				+ "  Fuel burn remaining: 0:00\n  [red] Fuel Speed: 1.50×\n  [dark_gray] Fuel ticks: 100\n  [gray] Heat Bonus: +0%"));
	}

	@Test
	void arrowTooltipShowsTheTimeLeft() throws IOException {
		assertTrue(run(null, "furnace iron_ore 3 coal 2", "tick 50", "hover 210 80").contains("Time remaining: 0:27\n  Queue: 3 item(s)\n  [gray] Heat"));
		String output = run(null, "hover 210 80", "hover 0 0");
		assertTrue(output.contains("Tooltip at 210,80:\n  Nothing to smelt.") && !output.contains("Tooltip at 0,0"), output);
	}

	@Test
	void clientHeatGrowsWhileTheScreenIsOpenAndFallsAfterTheFire() throws IOException {
		// hover 0 0 only opens the screen. Heat reads 0:50 after 1000 ticks; the coal runs out at
		// 1600, so 200 ticks later heat is 1600 - 4 x 200 = 800 ticks, or 0:40. A screen reopened
		// after close shows 0:00.
		String output = run(null, "furnace iron_ore 8 coal 1", "hover 0 0", "tick 1000", "hover 185 80", "tick 800", "hover 185 80", "close", "hover 185 80");
		assertTrue(output.contains("[gold] Heat Bonus: +5%\n  [dark_gray] Heat: 0:50") && output.contains("+4%\n  [dark_gray] Heat: 0:40")
				&& output.endsWith("[dark_gray] Heat: 0:00\n"), output);
	}
}
