// Stand-in for Minecraft's MutableText, shown as "[green] text".
package net.minecraft;

public class class_5250 implements class_2561 {
	private final String string;
	private class_124 formatting;

	class_5250(String string) {
		this.string = string;
	}

	/**
	 * Keeps only the last formatting; Minecraft's style merges them.
	 */
	public class_5250 method_27692(class_124 formatting) {
		this.formatting = formatting;
		return this;
	}

	@Override
	public String toString() {
		return formatting == null ? string : "[" + formatting + "] " + string;
	}
}
