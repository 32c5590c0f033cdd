/*
 * Client-side estimate of the open furnace's heat, rebuilt from elapsed world time while a furnace
 * screen is open. It follows the same rules as the server tick mixin: heat rises by 1 per burning
 * tick up to heatMaxTicks and falls by heatDecayPerTick per idle tick. All state is static, so the
 * screen mixin's reset() and update() calls drive one shared value.
 */
package furnace.plus.client;

import furnace.plus.FurnacePlus;

public final class ClientHeatTracker {
    private ClientHeatTracker() {
    }
 
    private static long lastTick = -1;
    private static int heatTicks = 0;
    public static void update(long worldTime, boolean burning) {
        if (FurnacePlus.CONFIG == null) return;
        
        // The first update after a reset only records the time, so heat counts from zero at that
        // point.
        if (lastTick == -1) {
            lastTick = worldTime;
            return;
        }

        long delta = worldTime - lastTick;
        // A repeat call within the same tick, or a time that went backwards, changes nothing.
        if (delta <= 0) return;

        int maxHeat = Math.max(0, FurnacePlus.CONFIG.heatMaxTicks);
        int decay = Math.max(1, FurnacePlus.CONFIG.heatDecayPerTick);

        // Applied once per elapsed tick: 40 ticks while burning add 40, capped at maxHeat.
        for (int i = 0; i < delta; i++) {
            if (burning) {
                if (heatTicks < maxHeat) heatTicks++;
            } else {
                if (heatTicks > 0) 
                    heatTicks = Math.max(0, heatTicks - decay);
        
            }
        }
        lastTick = worldTime;
    }
 
    public static int getHeatTicks() {
        return heatTicks;
    }
 
    public static double getHeatBonus() {
        if (FurnacePlus.CONFIG == null) return 0.0;
        double bonus = heatTicks * FurnacePlus.CONFIG.heatBonusPerTick;
        return Math.min(Math.max(0.0, bonus), Math.max(0.0, FurnacePlus.CONFIG.heatMaxBonus));
    }
 
    public static void reset() {
        lastTick = -1;
        heatTicks = 0;
    }
}
