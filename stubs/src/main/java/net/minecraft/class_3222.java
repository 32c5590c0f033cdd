// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_3222 extends class_1297 {
	private final GameProfile profile;

	public class_3222(GameProfile profile) {
		this.profile = profile;
	}

	public GameProfile method_7334() {
		return profile;
	}
}
