// Stand-in for Minecraft's RecipeBookScreen; the screen itself is not drawn.
package net.minecraft;

public class class_10260<T extends class_1703> extends class_465<T> {
	public class_10260(T handler) {
		super(handler);
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
	}
}
