// Replacement for Brigadier's ArgumentBuilder. Here a builder is also its tree node: then() adds a child,
// merging one of the same name (its command replaced, its children merged), as Brigadier's nodes do.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Brigadier's builders also offer requires, redirect and fork; none exist here.
 */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<?> type;
    private final Map<String, ArgumentBuilder<S, ?>> children = new LinkedHashMap<>();
    private Command<S> command;

    ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    protected abstract T getThis();

    public T then(ArgumentBuilder<S, ?> child) {
        ArgumentBuilder<S, ?> existing = children.putIfAbsent(child.name, child);
        if (existing != null) {
            if (child.command != null) existing.command = child.command;
            child.children.values().forEach(existing::then);
        }
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public Command<S> getCommand() { return command; }
    public String getName() { return name; }
    /** Null for a literal. */
    public ArgumentType<?> getType() { return type; }
    public ArgumentBuilder<S, ?> getChild(String name) { return children.get(name); }
    public Collection<ArgumentBuilder<S, ?>> getChildren() { return children.values(); }
}
