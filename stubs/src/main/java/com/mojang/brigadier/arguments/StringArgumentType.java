// Replacement for Brigadier's StringArgumentType: one unquoted word, or the rest of the line.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public final class StringArgumentType {
    private StringArgumentType() {
    }

    /**
     * Brigadier returns a StringArgumentType here, not a bare lambda.
     */
    public static ArgumentType<String> word() {
        return reader -> reader.readUnquotedString();
    }

    public static ArgumentType<String> greedyString() {
        return reader -> {
            String rest = reader.getRemaining();
            reader.setCursor(reader.getString().length());
            return rest;
        };
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }
}
