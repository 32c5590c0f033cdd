// Stand-in for Minecraft's DrawContext: prints a tooltip's lines with their formatting.
package net.minecraft;

import java.util.List;

public class class_332 {
	public void method_51434(class_327 textRenderer, List<class_2561> lines, int x, int y) {
		System.out.println("Tooltip at " + x + "," + y + ":");
		lines.forEach(line -> System.out.println("  " + line));
	}
}
