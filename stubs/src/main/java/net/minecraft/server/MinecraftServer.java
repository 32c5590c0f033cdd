// Stand-in for Minecraft's server and the singleplayer game around it: one furnace, its screen, the
// operators, the commands, and the README's console lines from standard input.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1720;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2609;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_332;
import net.minecraft.class_489;
import net.minecraft.class_638;
import net.minecraft.class_9895;

public class MinecraftServer {
	private final class_3324 playerManager = new class_3324();
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	private final class_3218 world = new class_3218(new class_9895());
	private final class_2609 furnace = new class_2609(world);
	private class_489<class_1720> screen;

	public MinecraftServer() throws IOException {
		CommandRegistrationCallback.EVENT.listeners().forEach(listener -> listener.register(dispatcher, null, null));
		class_310.method_1551().field_1687 = new class_638(world.method_61269());
	}

	public class_3324 method_3760() {
		return playerManager;
	}

	/**
	 * Reads console lines until standard input ends and ticks only on tick lines; Minecraft's
	 * server starts from a separate Main class and ticks on its own timer.
	 */
	public static void main(String[] args) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		MinecraftServer server = new MinecraftServer();
		for (String line; (line = in.readLine()) != null; ) {
			try {
				server.runLine(line.trim());
			} catch (RuntimeException e) {
				System.out.println(e.getMessage());
			}
		}
	}

	private void runLine(String line) {
		String[] words = line.split("\\s+");
		switch (words[0]) {
			case "" -> { }
			case "furnace" -> {
				furnace.method_5447(1, class_1799.of(words[3], Integer.parseInt(words[4])));
				furnace.method_5447(0, class_1799.of(words[1], Integer.parseInt(words[2])));
			}
			case "tick" -> {
				for (int i = Integer.parseInt(words[1]); i > 0; i--) {
					tick();
				}
				System.out.printf("Furnace: lit %d/%d, cook %d/%d, input %d, fuel %d, output %d%n", property(0), property(1), property(2),
						property(3), furnace.method_5438(0).method_7947(), furnace.method_5438(1).method_7947(), furnace.method_5438(2).method_7947());
			}
			case "hover" -> {
				if (screen == null) {
					screen = new class_489<>(new class_1720(furnace));
					System.out.println("Furnace screen opened at left " + screen.field_2776 + ", top " + screen.field_2800);
				}
				screen.method_25394(new class_332(), Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0);
			}
			case "close" -> screen = null;
			default -> {
				class_3222 player = null;
				if (line.startsWith("@")) {
					String name = words[0].substring(1);
					UUID offlineId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
					player = new class_3222(new GameProfile(offlineId, name));
					line = line.substring(words[0].length()).trim();
				}
				dispatcher.execute(line, new class_2168(this, player));
			}
		}
	}

	private int property(int index) {
		return furnace.propertyDelegate.method_17390(index);
	}

	private void tick() {
		world.time++;
		class_2609.method_31651(world, null, null, furnace);
		class_310.method_1551().field_1687.time = world.time;
		if (screen != null) {
			screen.method_25394(new class_332(), -1, -1, 0);
		}
	}
}
