// Stand-in for Minecraft's HandledScreen: 176x166, centred in a 427x240 window.
package net.minecraft;

public class class_465<T extends class_1703> extends class_437 {
	public int field_2776 = (427 - 176) / 2;
	public int field_2800 = (240 - 166) / 2;
	private final T handler;

	public class_465(T handler) {
		this.handler = handler;
	}

	public T method_17577() {
		return handler;
	}
}
