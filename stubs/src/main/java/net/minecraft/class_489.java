// Stand-in for Minecraft's AbstractFurnaceScreen.
package net.minecraft;

public class class_489<T extends class_1720> extends class_10260<T> {
	public class_489(T handler) {
		super(handler);
	}
}
