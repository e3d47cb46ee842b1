// Stand-in for YACL v3's ControllerBuilder: here a controller turns typed text into a value and back.
package dev.isxander.yacl3.api.controller;

public interface ControllerBuilder<T> {
    /**
     * YACL's ControllerBuilder only builds a Controller; parse and format exist only here.
     */
    T parse(String text);

    default String format(T value) {
        return String.valueOf(value);
    }
}
