/*
 * Rescales the cook time returned by method_17029 using two factors that are multiplied together.
 * The fuel factor comes from the stack in slot 1 and the heat factor from the furnace's heat
 * counter. The fuel factor is the config override for that item, or else (referenceFuelTicks /
 * fuel burn ticks)^exponent, clamped to [minMultiplier, maxMultiplier]. The heat factor is 1 minus
 * the capped heat bonus.
 */
package furnace.plus.mixin;

import furnace.plus.FurnacePlus;
import furnace.plus.access.FurnaceHeatAccess;

import net.minecraft.class_1799;
import net.minecraft.class_2609;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;
import net.minecraft.class_9895;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2609.class)
public abstract class FurnaceCookSpeedMixin {
    @Inject(method = "method_17029", at = @At("RETURN"), cancellable = true)
    private static void furnaceplus$adjustCookTime(class_3218 world, class_2609 furnace, CallbackInfoReturnable<Integer> cir) {
    	int original = cir.getReturnValue();
    	if (original <= 1) {
    		// Cook times of 1 or less are left unchanged.
    		return;
    	}

    	if (FurnacePlus.CONFIG == null) return;

    	// Slot 1 is treated as the fuel slot.
    	var fuel = furnace.method_5438(1);
    	var fuelRegistry = world.method_61269();

    	double fuelMult = computeFuelMultiplier(fuelRegistry, fuel);
    	double heatMult = computeHeatMultiplier(furnace);
    	// Example with defaults: original 200, fuel burning 1600 ticks gives 1.0, and heat 6000
    	// gives bonus 0.30, so round(200 * 1.0 * 0.7) = 140; the result is never below 1.
    	int adjusted = (int) Math.max(1L, Math.round(original * fuelMult * heatMult));

    	cir.setReturnValue(adjusted);
    }

    private static double computeHeatMultiplier(class_2609 furnace) {
    	int heatTicks = ((FurnaceHeatAccess) furnace).furnaceplus$getHeatTicks();
    	double perTick = FurnacePlus.CONFIG.heatBonusPerTick;
    	double maxBonus = FurnacePlus.CONFIG.heatMaxBonus;

    	double bonus = heatTicks * perTick;
    	// Example: 2000 heat ticks * 0.00005 = 0.10, giving a multiplier of 0.90; with
    	// heatMaxBonus 0.30 the multiplier never drops below 0.70.
    	bonus = Math.min(Math.max(0.0, bonus), Math.max(0.0, maxBonus));

    	return 1.0 - bonus;
    }

    private static double computeFuelMultiplier(class_9895 reg, class_1799 fuel) {
    	if (fuel.method_7960()) {
    		// No fuel => treat as neutral.
    		return 1.0;
    	}

    	class_2960 id = class_7923.field_41178.method_10221(fuel.method_7909());
    	String key = id.toString();

    	// Override wins (and clamp for safety).
    	Double override = FurnacePlus.CONFIG.overrides.get(key);
    	if (override != null) {
    		return clamp(override, FurnacePlus.CONFIG.minMultiplier, FurnacePlus.CONFIG.maxMultiplier);
    	}

    	// Fuel the registry gives zero or negative ticks stays neutral at 1.0 when it has no
    	// override.
    	int fuelTicks = Math.max(0, reg.method_61755(fuel));
    	if (fuelTicks <= 0) {
    		return 1.0;
    	}

    	// Floored at 1 so the ratio never has a zero numerator.
    	double ref = Math.max(1.0, FurnacePlus.CONFIG.referenceFuelTicks);
    	double exponent = FurnacePlus.CONFIG.exponent;

    	// ratio <1 => longer burn => smaller multiplier => faster
    	double mult = Math.pow(ref / fuelTicks, exponent);
    	// With ref 1600 and exponent 0.25, a 100-tick fuel gives 16^0.25 = 2.0, clamped to 1.5; a
    	// 20000-tick fuel gives 0.08^0.25 ≈ 0.53.
    	return clamp(mult, FurnacePlus.CONFIG.minMultiplier, FurnacePlus.CONFIG.maxMultiplier);
    }

    private static double clamp(double v, double min, double max) {
    	return Math.max(min, Math.min(max, v));
    }
}
