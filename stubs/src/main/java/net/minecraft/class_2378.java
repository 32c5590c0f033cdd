// Stand-in for Minecraft's Registry: an id that is asked for gets a new entry.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class class_2378<T> {
	private final Map<class_2960, T> entries = new LinkedHashMap<>();

	public T getOrCreate(class_2960 id, Supplier<T> create) {
		return entries.computeIfAbsent(id, key -> create.get());
	}

	public class_2960 method_10221(T value) {
		return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}
}
