/*
 * Settings holder that Gson fills from furnace-plus.json; a field missing from the file keeps the
 * default set here.
 */
package furnace.plus.config;

import java.util.HashMap;
import java.util.Map;

public class FurnacePlusConfig {
    public int referenceFuelTicks = 1600;
    public double exponent = 0.25;
    public double minMultiplier = 0.5;
    public double maxMultiplier = 1.5;

    // Heat system
    public int heatMaxTicks = 6000;
    public double heatBonusPerTick = 0.00005;
    public double heatMaxBonus = 0.30;
    public int heatDecayPerTick = 4;

    /**
     * Keys are item registry ids as strings; values are speed multipliers that are still clamped
     * to minMultiplier and maxMultiplier.
     */
    public Map<String, Double> overrides = new HashMap<>();
}
