/*
 * Contract for reading and writing a per-furnace heat tick count, which a mixin adds to furnace
 * block entities.
 */
package furnace.plus.access;

public interface FurnaceHeatAccess {
	int furnaceplus$getHeatTicks();
	void furnaceplus$setHeatTicks(int ticks);
}
