/*
 * Reads and writes furnace-plus.json in the given directory with a pretty-printing Gson instance.
 * loadOrCreate first makes sure the directory exists. It then parses the file if present, and
 * otherwise writes the defaults to disk and returns them. A file that fails to read or parse is
 * moved to furnace-plus.json.broken and replaced with defaults. Errors from directory creation,
 * from that move and from saving are rethrown as RuntimeException.
 */
package furnace.plus.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import furnace.plus.FurnacePlus;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public final class FurnacePlusConfigManager {
    private FurnacePlusConfigManager() {
    }

    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .create();

    public static FurnacePlusConfig loadOrCreate(Path configDir) {
        try {
            Files.createDirectories(configDir);
        } catch (IOException e) {
            throw new RuntimeException("Failed to create config dir: " + configDir, e);
        }

        Path file = configDir.resolve("furnace-plus.json");
        if (Files.exists(file)) {
            try {
                String json = Files.readString(file);
                FurnacePlusConfig cfg = GSON.fromJson(json, FurnacePlusConfig.class);
                // Gson returns null for an empty file, so that case also yields defaults, but the
                // file itself is left as it is.
                if (cfg == null) cfg = new FurnacePlusConfig();
                return cfg;
            } catch (Exception e) {
                // If broken, keep it as furnace-plus.json.broken and regenerate defaults rather than crash.
                FurnacePlus.LOGGER.error("Broken config {}, kept as furnace-plus.json.broken; using defaults.", file, e);
                try {
                    // REPLACE_EXISTING lets a newer broken file overwrite an older backup instead
                    // of failing on it.
                    Files.move(file, file.resolveSibling("furnace-plus.json.broken"), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException moveError) {
                    throw new RuntimeException("Failed to keep broken config: " + file, moveError);
                }
                FurnacePlusConfig cfg = new FurnacePlusConfig();
                // Writes the defaults back to the path that was just moved away, so the next load
                // parses cleanly.
                save(configDir, cfg);
                return cfg;
            }
        }

        FurnacePlusConfig cfg = new FurnacePlusConfig();
        save(configDir, cfg);
        return cfg;
    }

    public static void save(Path configDir, FurnacePlusConfig cfg) {
        Path file = configDir.resolve("furnace-plus.json");
        try {
            // With the default options the file is created, or its old contents are truncated and
            // fully replaced.
            Files.writeString(file, GSON.toJson(cfg));
        } catch (IOException e) {
            throw new RuntimeException("Failed to save config: " + file, e);
        }
    }
}
