/*
 * Adds a per-furnace heat counter to class_2609 through FurnaceHeatAccess, so other mixins can
 * cast a furnace to that interface to read or write it.
 */
package furnace.plus.mixin;

import furnace.plus.access.FurnaceHeatAccess;

import net.minecraft.class_2609;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_2609.class)
public abstract class AbstractFurnaceHeatMixin implements FurnaceHeatAccess {
	@Unique
	private int furnaceplus$heatTicks = 0;

	@Override
	public int furnaceplus$getHeatTicks() {
		return furnaceplus$heatTicks;
	}

	@Override
	public void furnaceplus$setHeatTicks(int ticks) {
		// Negative inputs are stored as 0, so the counter never goes below zero.
		furnaceplus$heatTicks = Math.max(0, ticks);
	}
}
