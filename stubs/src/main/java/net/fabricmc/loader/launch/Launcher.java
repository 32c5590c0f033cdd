// Stand-in for Fabric Loader's launcher, the program's start: boots the real Mixin with the mod's configs, calls
// the mod's entrypoints, then starts the stand-in game in the working directory.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Launcher {
	static IMixinTransformer transformer;
	private static final ClassLoader PARENT = Launcher.class.getClassLoader();
	private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "org.", "com.google.", "net.fabricmc.loader.", "net.fabricmc.api."};

	/** Child-first: all classes but the JDK's, the libraries' and the loader's own are defined here, woven by Mixin. */
	private static final ClassLoader GAME = new ClassLoader(PARENT) {
		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null) {
					return loaded;
				}
				for (String prefix : PARENT_FIRST) {
					if (name.startsWith(prefix)) {
						return super.loadClass(name, resolve);
					}
				}
				try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
					byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
					return defineClass(name, bytes, 0, bytes.length);
				} catch (Exception e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		}
	};

	public static void main(String[] args) throws Exception {
		// Reads only the first fabric.mod.json on the class path; Fabric Loader reads one from
		// every mod it finds.
		JsonObject mod = JsonParser.parseReader(new InputStreamReader(PARENT.getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
		System.setProperty("mixin.service", MixinService.class.getName());
		MixinBootstrap.init();
		mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		// Accepts entrypoints only as plain strings; Fabric Loader also takes objects with an
		// adapter and a value.
		for (JsonElement main : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) GAME.loadClass(main.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		// Runs client entrypoints before starting a server; Fabric Loader runs them only in a
		// client environment.
		for (JsonElement client : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) GAME.loadClass(client.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
		GAME.loadClass("net.minecraft.server.MinecraftServer").getMethod("main", String[].class).invoke(null, (Object) args);
	}
}
