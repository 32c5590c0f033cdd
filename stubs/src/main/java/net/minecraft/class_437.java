// Stand-in for Minecraft's Screen.
package net.minecraft;

public class class_437 {
	private final class_327 textRenderer = new class_327();

	public class_327 method_64506() {
		return textRenderer;
	}
}
