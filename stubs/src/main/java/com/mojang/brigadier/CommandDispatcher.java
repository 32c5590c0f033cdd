// Stand-in for Brigadier's CommandDispatcher: literal words, honouring requires, then and executes.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

	public void register(LiteralArgumentBuilder<S> command) {
		root.then(command);
	}

	/** Runs the command; an unknown, refused or incomplete one throws with the console's message. */
	public int execute(String input, S source) {
		LiteralArgumentBuilder<S> node = root;
		for (String word : input.trim().split("\\s+")) {
			node = node.children.stream()
					.filter(child -> child.literal.equals(word) && child.requirement.test(source))
					.findFirst().orElse(null);
			if (node == null) break;
		}
		if (node == null || node.command == null) {
			// Thrown as IllegalArgumentException here. Brigadier throws the checked
			// CommandSyntaxException.
			throw new IllegalArgumentException("Unknown or incomplete command, see below for error\n" + input + "<--[HERE]");
		}
		return node.command.run(new CommandContext<>(source));
	}
}
