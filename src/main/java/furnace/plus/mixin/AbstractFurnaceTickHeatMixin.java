/*
 * Updates each furnace's heat counter at the end of method_31651. Heat rises by one while the
 * lit-time value is positive and falls by heatDecayPerTick while it is not, bounded by 0 and
 * heatMaxTicks. FurnaceCookSpeedMixin reads the same counter to shorten cook times.
 */
package furnace.plus.mixin;

import furnace.plus.FurnacePlus;
import furnace.plus.access.FurnaceHeatAccess;

import net.minecraft.class_2338;
import net.minecraft.class_2609;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2609.class)
public abstract class AbstractFurnaceTickHeatMixin {
	@Inject(method = "method_31651", at = @At("TAIL"))
	private static void furnaceplus$tickHeat(class_3218 world, class_2338 pos, class_2680 state, class_2609 furnace, CallbackInfo ci) {
		// With no config loaded, heat is left unchanged.
		if (FurnacePlus.CONFIG == null) return;

		FurnaceHeatAccess heat = (FurnaceHeatAccess) furnace;
		int current = heat.furnaceplus$getHeatTicks();

		int maxHeat = Math.max(0, FurnacePlus.CONFIG.heatMaxTicks);
		// Decay is at least 1, so a zero or negative setting cannot stop idle heat from falling.
		int decay = Math.max(1, FurnacePlus.CONFIG.heatDecayPerTick);

		// Use furnace litTimeRemaining, which is the true "burning" signal on the server.
		// (field_55574 == litTimeRemaining for AbstractFurnaceBlockEntity)
		int litTimeRemaining = ((AbstractFurnaceLitTimeAccessor) furnace).furnaceplus$getLitTimeRemaining();
		boolean burning = litTimeRemaining > 0;

		if (burning) {
			// If heatMaxTicks is lowered below the stored value, heat holds while burning and only
			// falls once the furnace goes out.
			if (current < maxHeat) {
				heat.furnaceplus$setHeatTicks(current + 1);
			}
		} else {
			if (current > 0) {
				// Example with default decay 4: heat 3 drops straight to 0, not to -1.
				heat.furnaceplus$setHeatTicks(Math.max(0, current - decay));
			}
		}
	}
}
