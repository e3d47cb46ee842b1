// Replacement for Brigadier's CommandDispatcher: a tree of literals and arguments, merged on register,
// parsed and run by execute. Each execute keeps its own state, so a command may run another from its executor.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    /** A literal whose name is already a root child merges into it. */
    public void register(LiteralArgumentBuilder<S> command) {
        // register returns nothing here, unlike Brigadier, which returns the LiteralCommandNode it
        // built or merged into.
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        Command<S> command = parse(root, reader, arguments);
        return command.run(new CommandContext<>(source, arguments));
    }

    private Command<S> parse(ArgumentBuilder<S, ?> node, StringReader reader, Map<String, Object> arguments)
            throws CommandSyntaxException {
        if (!reader.canRead()) {
            if (node.getCommand() == null) throw reader.error("Unknown or incomplete command");
            return node.getCommand();
        }
        if (node != root) {
            if (reader.peek() != ' ') throw reader.error("Expected whitespace to end one argument, but found trailing data");
            reader.skip();
            if (!reader.canRead()) throw reader.error("Unknown or incomplete command");
        }
        int start = reader.getCursor();
        String next = reader.getRemaining().split(" ", -1)[0];
        ArgumentBuilder<S, ?> literal = node.getChild(next);
        if (literal != null && literal.getType() == null) {
            reader.setCursor(start + next.length());
            return parse(literal, reader, arguments);
        }
        CommandSyntaxException failure = reader.error(node == root ? "Unknown command" : "Incorrect argument for command");
        // Requirements are never checked here, unlike Brigadier, which skips a child whose
        // requires predicate rejects the source.
        for (ArgumentBuilder<S, ?> child : node.getChildren()) {
            if (child.getType() == null) continue;
            Map<String, Object> tried = new HashMap<>(arguments);
            try {
                reader.setCursor(start);
                tried.put(child.getName(), child.getType().parse(reader));
                Command<S> command = parse(child, reader, tried);
                arguments.putAll(tried);
                return command;
            } catch (CommandSyntaxException e) {
                failure = e;
            }
        }
        throw failure;
    }
}
