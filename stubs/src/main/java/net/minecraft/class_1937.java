// Stand-in for Minecraft's World: a fuel registry and the time.
package net.minecraft;

public class class_1937 {
	private final class_9895 fuelRegistry;
	public long time;

	public class_1937(class_9895 fuelRegistry) {
		this.fuelRegistry = fuelRegistry;
	}

	public class_9895 method_61269() {
		return fuelRegistry;
	}

	public long method_75260() {
		return time;
	}
}
