/*
 * Entry point of the mod: it loads the config into the static CONFIG field at startup and
 * registers a "furnaceplus reload" command that loads it again on demand. The mixins and the
 * client tracker read FurnacePlus.CONFIG directly, so a reload takes effect on their next read.
 * Each of those readers returns early or gives a neutral result while CONFIG is null. Only sources
 * that pass canUseAdminCommand can use the command.
 */
package furnace.plus;

import furnace.plus.config.FurnacePlusConfig;
import furnace.plus.config.FurnacePlusConfigManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11560;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FurnacePlus implements ModInitializer {
	public static final String MOD_ID = "furnace-plus";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * Replaced as a whole object on each reload and null only until the first load.
	 */
	public static FurnacePlusConfig CONFIG;

	@Override
	public void onInitialize() {
		// Loaded before the command is registered, so CONFIG is set before the reload command can
		// ever run.
		reloadConfig();

		// The requires check sits on the root node, so a source that fails it cannot reach the
		// reload subcommand either.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			dispatcher.register(
					class_2170.method_9247("furnaceplus")
							.requires(FurnacePlus::canUseAdminCommand)
									.then(class_2170.method_9247("reload")
											.executes(ctx -> {
												reloadConfig();
												ctx.getSource().method_9226(() -> class_2561.method_43470("Furnace Plus: config reloaded."), false);
												ctx.getSource().method_9226(() -> class_2561.method_43470("Recommended: restart the server/game if you changed config values."), false);
												// Returning 1 reports one success to the command
												// dispatcher.
												return 1;
									}))
			);
		});

		LOGGER.info("Furnace Plus loaded.");
	}

	// Sources without an entity (e.g. the console) are allowed; players must be operators.
	private static boolean canUseAdminCommand(class_2168 source) {
		if (source.method_9228() == null) {
			return true;
		}
		// Non-player entities skip this branch and fall through to false.
		if (source.method_9228() instanceof class_3222 player) {
			class_3324 pm = source.method_9211().method_3760();
			// The player's admin rights come from this lookup on the server-side list, using an
			// object built from the player's method_7334 value.
			return pm.method_14569(new class_11560(player.method_7334()));
		}
		return false;
	}

	public static void reloadConfig() {
		CONFIG = FurnacePlusConfigManager.loadOrCreate(FabricLoader.getInstance().getConfigDir());
		// Logs the key values and the override count so a reload can be confirmed from the log.
		LOGGER.info("Config loaded. referenceFuelTicks={}, exponent={}, clamp=[{}, {}], overrides={}",
				CONFIG.referenceFuelTicks, CONFIG.exponent, CONFIG.minMultiplier, CONFIG.maxMultiplier, CONFIG.overrides.size());
	}
}
