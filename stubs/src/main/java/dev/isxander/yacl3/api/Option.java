// Stand-in for YACL v3's Option: a binding (default, getter, setter), a controller and a pending value,
// read from the getter when the option is built and written through the setter by applyValue.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2561;

public final class Option<T> {
    private final class_2561 name;
    private final Consumer<T> setter;
    private final ControllerBuilder<T> controller;
    private T pendingValue;

    private Option(Builder<T> builder) {
        this.name = builder.name;
        this.setter = builder.setter;
        this.pendingValue = builder.getter.get();
        this.controller = builder.controller.apply(this);
    }

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    public class_2561 name() { return name; }
    public T pendingValue() { return pendingValue; }
    public void requestSet(T value) { pendingValue = value; }
    /**
     * This always calls the setter, even when the value is unchanged; YACL's applyValue writes
     * only a changed value and reports whether it did.
     */
    public void applyValue() { setter.accept(pendingValue); }

    String pendingText() {
        return controller.format(pendingValue);
    }

    void requestSetText(String text) {
        requestSet(controller.parse(text));
    }

    public static final class Builder<T> {
        private class_2561 name;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private Function<Option<T>, ControllerBuilder<T>> controller;

        public Builder<T> name(class_2561 name) {
            this.name = name;
            return this;
        }

        public Builder<T> description(OptionDescription description) {
            // The description is dropped here; YACL keeps it and shows it beside the option.
            return this;
        }

        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            // defaultValue is not kept, so nothing here can reset to it, unlike YACL.
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        public Option<T> build() {
            return new Option<>(this);
        }
    }
}
