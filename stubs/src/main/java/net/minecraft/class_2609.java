// Stand-in for Minecraft's AbstractFurnaceBlockEntity: ticks as a vanilla furnace, but every input smelts
// in 200 ticks into one more of itself (recipes are not rebuilt).
package net.minecraft;

public class class_2609 {
	private final class_3218 world;
	private final class_1799[] inventory = {class_1799.field_8037, class_1799.field_8037, class_1799.field_8037};
	private int field_55574;
	private int litTotalTime;
	private int cookingTimeSpent;
	private int cookingTotalTime;
	public final class_3913 propertyDelegate = index -> switch (index) {
		case 0 -> field_55574;
		case 1 -> litTotalTime;
		case 2 -> cookingTimeSpent;
		default -> cookingTotalTime;
	};

	public class_2609(class_3218 world) {
		this.world = world;
	}

	public class_1799 method_5438(int slot) {
		return inventory[slot];
	}

	/** Sets a slot; a new input takes its cook total afresh. */
	public void method_5447(int slot, class_1799 stack) {
		inventory[slot] = stack;
		if (slot == 0) {
			cookingTotalTime = method_17029(world, this);
			cookingTimeSpent = 0;
		}
	}

	public static int method_17029(class_3218 world, class_2609 furnace) {
		return 200;
	}

	public static void method_31651(class_3218 world, class_2338 pos, class_2680 state, class_2609 furnace) {
		class_1799 input = furnace.inventory[0];
		class_1799 fuel = furnace.inventory[1];
		if (furnace.field_55574 > 0) {
			furnace.field_55574--;
		}
		// Checks only the output count against 64; vanilla also requires the output to match the
		// recipe's result.
		boolean canCook = !input.method_7960() && furnace.inventory[2].method_7947() < 64;
		int fuelTicks = world.method_61269().method_61755(fuel);
		if (furnace.field_55574 > 0 || fuelTicks > 0 && canCook) {
			if (furnace.field_55574 <= 0) {
				furnace.field_55574 = furnace.litTotalTime = fuelTicks;
				// Only shrinks the fuel; vanilla leaves its remainder, such as a bucket from lava.
				fuel.method_7934(1);
			}
			if (canCook) {
				if (++furnace.cookingTimeSpent == furnace.cookingTotalTime) {
					furnace.cookingTimeSpent = 0;
					furnace.cookingTotalTime = method_17029(world, furnace);
					furnace.inventory[2] = new class_1799(input.method_7909(), furnace.inventory[2].method_7947() + 1);
					input.method_7934(1);
				}
			} else {
				furnace.cookingTimeSpent = 0;
			}
		} else if (furnace.cookingTimeSpent > 0) {
			furnace.cookingTimeSpent = Math.max(0, furnace.cookingTimeSpent - 2);
		}
	}
}
