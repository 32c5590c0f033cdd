// Stand-in for Minecraft's PlayerManager: the operators in the game folder's ops.json.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class class_3324 {
	private final Set<UUID> operators = new HashSet<>();

	public class_3324() throws IOException {
		Path ops = Path.of("ops.json");
		if (Files.exists(ops)) {
			for (JsonElement op : JsonParser.parseString(Files.readString(ops)).getAsJsonArray()) {
				operators.add(UUID.fromString(op.getAsJsonObject().get("uuid").getAsString()));
			}
		}
	}

	public boolean method_14569(class_11560 player) {
		return operators.contains(player.id());
	}
}
