// Replacement for Brigadier's IntegerArgumentType: an integer held to a range.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public final class IntegerArgumentType {
    private IntegerArgumentType() {
    }

    public static ArgumentType<Integer> integer(int min, int max) {
        // Brigadier returns an IntegerArgumentType here, with getMinimum and getMaximum; this is a
        // bare lambda.
        return reader -> {
            int start = reader.getCursor();
            int value = reader.readInt();
            String problem = value < min ? "less than " + min : value > max ? "more than " + max : null;
            if (problem == null) return value;
            reader.setCursor(start);
            throw reader.error("Integer must not be " + problem + ", found " + value);
        };
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }
}
