/*
 * Draws hover tooltips over the flame and arrow areas of furnace screens, at the end of every
 * method_25394 call on class_10260. Each call reads the handler's property values and the input
 * and fuel slots, and advances ClientHeatTracker from world time. If the mouse is inside one of
 * the two boxes, it then builds a list of text lines: fuel estimates and heat for the flame,
 * remaining time and queue for the arrow. Fuel multipliers are recomputed here with the same
 * formula as FurnaceCookSpeedMixin, so a change to one should be matched in the other.
 */
package furnace.plus.mixin;

import furnace.plus.FurnacePlus;
import furnace.plus.client.ClientHeatTracker;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10260;
import net.minecraft.class_124;
import net.minecraft.class_1720;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3913;
import net.minecraft.class_489;
import net.minecraft.class_638;
import net.minecraft.class_7923;
import net.minecraft.class_9895;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds flame and arrow tooltips to furnace-family screens.
 */
@Mixin(class_10260.class)
public abstract class RecipeBookScreenMixin {
	// Hover areas, relative to the screen's top-left corner.
	private static final int FLAME_X = 56;
	private static final int FLAME_Y = 36;
	private static final int FLAME_W = 14;
	private static final int FLAME_H = 14;

	/**
	 * The arrow box covers x 79 to 102 and y 34 to 50 relative to the screen, because isInside
	 * excludes the far edges.
	 */
	private static final int ARROW_X = 79;
	private static final int ARROW_Y = 34;
	private static final int ARROW_W = 24;
	private static final int ARROW_H = 17;

	// Set once this screen has reset the client heat tracker, so each opened screen starts from no heat.
	private boolean furnaceplus$heatReset;

	@Inject(method = "method_25394", at = @At("TAIL"))
	private void furnaceplus$renderTooltips(class_332 ctx, int mouseX, int mouseY, float delta, CallbackInfo ci) {
		// Only run for furnace screens.
		if (!((Object) this instanceof class_489<?> screenAny)) return;

		class_1720 handler = screenAny.method_17577();

		// Only indices 0, 2 and 3 are read below.
		class_3913 props = ((AbstractFurnaceScreenHandlerAccessor) handler).furnaceplus$getPropertyDelegate();

		// Synced furnace properties: remaining burn time, cook progress and total cook time.
		int burnTime = props.method_17390(0);
		int cookTime = props.method_17390(2);
		int cookTotalRaw = props.method_17390(3);

		// Slot 0 is read as input and slot 1 as fuel, the same fuel slot the cook-speed mixin
		// uses.
		class_1799 inputStack = handler.method_7611(0).method_7677();
		class_1799 fuelStack = handler.method_7611(1).method_7677();

		int left = ((HandledScreenAccess) screenAny).furnaceplus$getX();
		int top = ((HandledScreenAccess) screenAny).furnaceplus$getY();

		class_310 mc = class_310.method_1551();
		class_638 world = mc.field_1687;
		// With no client world there is no registry, so fuel ticks fall back to 0 below.
		class_9895 fuelRegistry = world == null ? null : world.method_61269();

		// Update client-side heat tracker
		if (!furnaceplus$heatReset) {
			// The flag is kept per screen instance, so a newly opened screen starts from zero heat
			// even if its furnace has been lit for a long time.
			furnaceplus$heatReset = true;
			ClientHeatTracker.reset();
		}
		if (world != null) {
			// Runs on every call, but the tracker ignores repeats within the same world tick, so
			// heat advances by elapsed ticks and not by frame count.
			ClientHeatTracker.update(world.method_75260(), burnTime > 0);
		}
		// Read once and shared by both tooltips.
		double heatBonus = ClientHeatTracker.getHeatBonus();
		int heatTicks = ClientHeatTracker.getHeatTicks();

		// Flame tooltip
		if (isInside(mouseX, mouseY, left + FLAME_X, top + FLAME_Y, FLAME_W, FLAME_H)) {
			List<class_2561> tip = new ArrayList<>();

			boolean hasInput = !inputStack.method_7960();
			// A total of 0 or 1 is treated as not yet known.
			boolean cookTotalLooksValid = cookTotalRaw > 1;

			int fuelTicks = getFuelTicksSafe(fuelRegistry, fuelStack);
			double fuelMult = computeFuelMultiplierFromTicks(fuelStack, fuelTicks);

			// The return below also skips the arrow check, which could not match anyway because
			// the two boxes do not overlap.
			if (!hasInput || !cookTotalLooksValid) {
				tip.add(class_2561.method_43470("Insert a smeltable item to estimate."));
				tip.add(class_2561.method_43470("Fuel burn remaining: " + formatTicks(burnTime)));

				if (fuelTicks > 0) {
					tip.add(class_2561.method_43470("Fuel Speed: " + formatMult(fuelMult)).method_27692(colorForMult(fuelMult)));
					tip.add(class_2561.method_43470("Fuel ticks: " + fuelTicks).method_27692(class_124.field_1063));
				}

				// The bonus is shown as a whole percent, so 0.30 reads as +30%.
				tip.add(class_2561.method_43470(String.format("Heat Bonus: +%.0f%%", heatBonus * 100.0)).method_27692(heatBonus > 0 ? class_124.field_1065 : class_124.field_1080));
				tip.add(class_2561.method_43470("Heat: " + formatTicks(heatTicks)).method_27692(class_124.field_1063));

				ctx.method_51434(screenAny.method_64506(), tip, mouseX, mouseY);
				return;
			}

			// Floored at 2 so the divisions below can never divide by zero.
			int cookTotal = Math.max(2, cookTotalRaw);

			// Burn time left plus every fuel item in the slot, computed in long so it cannot
			// overflow int. Example: 300 left plus 4 items of 1600 ticks, over a 200-tick cook,
			// gives 6700 / 200 = 33 items.
			long totalBurnTicks = burnTime + (long) fuelTicks * fuelStack.method_7947();
			long smeltsPossible = totalBurnTicks / cookTotal;

			tip.add(class_2561.method_43470("Fuel can smelt: " + smeltsPossible + " item(s)"));
			tip.add(class_2561.method_43470("Per item cook: " + formatTicks(cookTotal) + " (" + cookTotal + " ticks)"));

			if (fuelTicks > 0) {
				tip.add(class_2561.method_43470("Fuel Speed: " + formatMult(fuelMult)).method_27692(colorForMult(fuelMult)));
				// Example: 1600-tick fuel over a 200-tick cook shows 8.00 items per fuel item.
				double itemsPerFuelItem = (double) fuelTicks / cookTotal;
				tip.add(class_2561.method_43470(String.format("Efficiency: %.2f item(s) / fuel", itemsPerFuelItem)).method_27692(class_124.field_1075));
			}

			tip.add(class_2561.method_43470(String.format("Heat Bonus: +%.0f%%", heatBonus * 100.0)).method_27692(heatBonus > 0 ? class_124.field_1065 : class_124.field_1080));
			tip.add(class_2561.method_43470("Heat: " + formatTicks(heatTicks)).method_27692(class_124.field_1063));

			ctx.method_51434(screenAny.method_64506(), tip, mouseX, mouseY);
		}

		// Arrow tooltip
		if (isInside(mouseX, mouseY, left + ARROW_X, top + ARROW_Y, ARROW_W, ARROW_H)) {
			List<class_2561> tip = new ArrayList<>();

			// An empty stack counts as zero items.
			int inputCount = inputStack.method_7960() ? 0 : inputStack.method_7947();
			if (inputCount <= 0) {
				tip.add(class_2561.method_43470("Nothing to smelt."));
				ctx.method_51434(screenAny.method_64506(), tip, mouseX, mouseY);
				return;
			}

			// Total cook time not known yet; show only the queue and heat bonus.
			if (cookTotalRaw <= 1) {
				tip.add(class_2561.method_43470("Estimating... (start smelting for accurate time)"));
				tip.add(class_2561.method_43470("Queue: " + inputCount + " item(s)"));

				tip.add(class_2561.method_43470(String.format("Heat Bonus: +%.0f%%", heatBonus * 100.0)).method_27692(heatBonus > 0 ? class_124.field_1065 : class_124.field_1080));

				ctx.method_51434(screenAny.method_64506(), tip, mouseX, mouseY);
				return;
			}

			int cookTotal = Math.max(2, cookTotalRaw);
			// Example: total 200, progress 150, 5 items: 50 + 4 * 200 = 850 ticks, shown as 0:42.
			int remainingCurrent = Math.max(0, cookTotal - cookTime);
			long remainingAllTicks = remainingCurrent + (long) Math.max(0, inputCount - 1) * cookTotal;

			tip.add(class_2561.method_43470("Time remaining: " + formatTicks(remainingAllTicks)));
			tip.add(class_2561.method_43470("Queue: " + inputCount + " item(s)"));

			tip.add(class_2561.method_43470(String.format("Heat Bonus: +%.0f%%", heatBonus * 100.0)).method_27692(heatBonus > 0 ? class_124.field_1065 : class_124.field_1080));

			ctx.method_51434(screenAny.method_64506(), tip, mouseX, mouseY);
		}
	}

	private static int getFuelTicksSafe(class_9895 reg, class_1799 fuelStack) {
		if (reg == null || fuelStack.method_7960()) return 0;
		// A negative registry answer is floored at 0.
		return Math.max(0, reg.method_61755(fuelStack));
	}

	/**
	 * Same formula as FurnaceCookSpeedMixin, but here zero fuel ticks return 1.0 before any
	 * override is checked, and a null CONFIG also gives 1.0.
	 */
	private static double computeFuelMultiplierFromTicks(class_1799 fuel, int fuelTicks) {
		if (FurnacePlus.CONFIG == null) return 1.0;
		if (fuel.method_7960() || fuelTicks <= 0) return 1.0;

		class_2960 id = class_7923.field_41178.method_10221(fuel.method_7909());
		String key = id.toString();

		Double override = FurnacePlus.CONFIG.overrides.get(key);
		if (override != null) {
			return clamp(override, FurnacePlus.CONFIG.minMultiplier, FurnacePlus.CONFIG.maxMultiplier);
		}

		double ref = Math.max(1.0, FurnacePlus.CONFIG.referenceFuelTicks);
		double exponent = FurnacePlus.CONFIG.exponent;
		double mult = Math.pow(ref / fuelTicks, exponent);
		return clamp(mult, FurnacePlus.CONFIG.minMultiplier, FurnacePlus.CONFIG.maxMultiplier);
	}

	private static class_124 colorForMult(double mult) {
		// Below 0.9 (faster) gets one color, 0.9 to 1.1 inclusive a second, and above 1.1 (slower)
		// a third.
		if (mult < 0.9) return class_124.field_1060;
		if (mult <= 1.1) return class_124.field_1054;
		return class_124.field_1061;
	}

	/**
	 * Two decimals, so 0.5318 shows as 0.53×.
	 */
	private static String formatMult(double mult) {
		// Use a multiply sign (×) for clarity.
		return String.format("%.2f×", mult);
	}

	private static double clamp(double v, double min, double max) {
		return Math.max(min, Math.min(max, v));
	}

	private static boolean isInside(int mx, int my, int x, int y, int w, int h) {
		// The right and bottom edges are exclusive, so a 14-wide box at x 56 covers 56 to 69.
		return mx >= x && mx < x + w && my >= y && my < y + h;
	}

	private static String formatTicks(long ticks) {
		// Assumes 20 ticks per second and drops leftover ticks: 850 ticks is 42 s, shown as 0:42,
		// and 2500 ticks is 125 s, shown as 2:05.
		long seconds = ticks / 20;
		long m = seconds / 60;
		long s = seconds % 60;
		return String.format("%d:%02d", m, s);
	}


}
