// Stand-in for Minecraft's AbstractFurnaceScreenHandler: the furnace's slots and property delegate.
package net.minecraft;

public class class_1720 extends class_1703 {
	private final class_3913 field_17286;

	public class_1720(class_2609 furnace) {
		for (int slot = 0; slot < 3; slot++) {
			slots.add(new class_1735(furnace, slot));
		}
		field_17286 = furnace.propertyDelegate;
	}
}
