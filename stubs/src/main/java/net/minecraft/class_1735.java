// Stand-in for Minecraft's Slot.
package net.minecraft;

public class class_1735 {
	private final class_2609 inventory;
	private final int index;

	public class_1735(class_2609 inventory, int index) {
		this.inventory = inventory;
		this.index = index;
	}

	public class_1799 method_7677() {
		return inventory.method_5438(index);
	}
}
