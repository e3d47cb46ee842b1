// Stand-in for YACL v3's TickBoxControllerBuilder: true or false.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

/**
 * Unlike YACL, parses only exact true/false text.
 */
public interface TickBoxControllerBuilder extends ControllerBuilder<Boolean> {
    static TickBoxControllerBuilder create(Option<Boolean> option) {
        return text -> {
            if (!text.equals("true") && !text.equals("false")) throw new IllegalArgumentException("expected true or false");
            return Boolean.parseBoolean(text);
        };
    }
}
