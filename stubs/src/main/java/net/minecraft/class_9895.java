// Stand-in for Minecraft's FuelRegistry: vanilla burn times.
package net.minecraft;

import java.util.Map;

public class class_9895 {
	/**
	 * Lists seven fuels only; other vanilla fuels give 0 here.
	 */
	private static final Map<String, Integer> FUEL_TICKS = Map.of(
			"minecraft:coal", 1600, "minecraft:charcoal", 1600, "minecraft:lava_bucket", 20000, "minecraft:stick", 100,
			"minecraft:oak_planks", 300, "minecraft:blaze_rod", 2400, "minecraft:coal_block", 16000);

	public int method_61755(class_1799 stack) {
		return stack.method_7960() ? 0 : FUEL_TICKS.getOrDefault(String.valueOf(class_7923.field_41178.method_10221(stack.method_7909())), 0);
	}
}
