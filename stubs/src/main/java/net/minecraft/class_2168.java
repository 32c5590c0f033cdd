// Stand-in for Minecraft's ServerCommandSource: the console (no entity) or a player; feedback is printed.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, class_1297 method_9228) {
	/**
	 * Ignores broadcastToOps, which vanilla uses to inform operators.
	 */
	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
		System.out.println(feedback.get());
	}
}
