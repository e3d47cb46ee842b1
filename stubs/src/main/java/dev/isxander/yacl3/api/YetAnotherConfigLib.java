// Stand-in for YACL v3's YetAnotherConfigLib: its screen lists every option with its pending value; the
// stand-in client sets options by name, saves (every pending value through its binding's setter, then the
// save runnable) and closes (back to the parent screen), as a player would in YACL's screen.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

public final class YetAnotherConfigLib {
    private final class_2561 title;
    private final Runnable saveFunction;
    private final List<ConfigCategory> categories;

    private YetAnotherConfigLib(Builder builder) {
        this.title = builder.title;
        this.saveFunction = builder.saveFunction;
        this.categories = builder.categories;
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    public class_437 generateScreen(class_437 parent) {
        return new ConfigScreen(parent);
    }

    public final class ConfigScreen extends class_437 {
        private final class_437 parent;

        private ConfigScreen(class_437 parent) {
            super(title);
            this.parent = parent;
        }

        @Override
        protected void method_25426() {
            for (ConfigCategory category : categories) {
                for (OptionGroup group : category.groups()) {
                    System.out.println("[SCREEN] " + category.name().getString() + " / " + group.name().getString());
                    for (Option<?> option : group.options()) {
                        System.out.println("[SCREEN]   " + option.name().getString() + " = " + option.pendingText());
                    }
                }
            }
        }

        /** Sets the pending value of the first option of that name, as typed into its controller. */
        public void set(String name, String value) {
            Option<?> option = options().filter(o -> o.name().getString().equals(name)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no option named " + name));
            option.requestSetText(value);
            System.out.println("[SCREEN]   " + name + " = " + option.pendingText());
        }

        public void save() {
            options().forEach(Option::applyValue);
            saveFunction.run();
            System.out.println("[SCREEN] saved");
        }

        private Stream<Option<?>> options() {
            return categories.stream().flatMap(c -> c.groups().stream()).flatMap(g -> g.options().stream());
        }

        @Override
        public void method_25419() {
            class_310.method_1551().method_1507(parent);
        }
    }

    public static final class Builder {
        private class_2561 title;
        private Runnable saveFunction = () -> { };
        private final List<ConfigCategory> categories = new ArrayList<>();

        public Builder title(class_2561 title) {
            this.title = title;
            return this;
        }

        public Builder save(Runnable saveFunction) {
            this.saveFunction = saveFunction;
            return this;
        }

        public Builder category(ConfigCategory category) {
            categories.add(category);
            return this;
        }

        public YetAnotherConfigLib build() {
            // No check here; YACL's build throws on a missing title or an empty category list.
            return new YetAnotherConfigLib(this);
        }
    }
}
