// Stand-in for Minecraft's Formatting.
package net.minecraft;

public enum class_124 {
	field_1060("green"), field_1054("yellow"), field_1061("red"), field_1063("dark_gray"),
	field_1065("gold"), field_1080("gray"), field_1075("aqua");

	private final String name;

	class_124(String name) {
		this.name = name;
	}

	/**
	 * Prints the name here; Minecraft's Formatting prints its section-sign code.
	 */
	@Override
	public String toString() {
		return name;
	}
}
