// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);

	private final class_1792 item;
	private int count;

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	/** A stack of the item with this id, as a console line names it. */
	public static class_1799 of(String id, int count) {
		return new class_1799(class_7923.field_41178.getOrCreate(class_2960.method_60654(id), class_1792::new), count);
	}

	/**
	 * Empty stacks keep their item here. Vanilla returns air.
	 */
	public class_1792 method_7909() {
		return item;
	}

	public boolean method_7960() {
		return item == null || count <= 0;
	}

	public int method_7947() {
		return method_7960() ? 0 : count;
	}

	public void method_7934(int amount) {
		count -= amount;
	}
}
