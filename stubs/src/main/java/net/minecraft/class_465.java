// Stand-in for Minecraft's HandledScreen (a container screen); its render is a mixin target.
package net.minecraft;

import standin.Mixins;

public class class_465 extends class_437 {
    public class_465(class_2561 title) {
        super(title);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draws nothing and only runs the TAIL handlers, unlike the game's HandledScreen.
        Mixins.fire(class_465.class, "method_25394", "TAIL", null, context, mouseX, mouseY, delta);
    }
}
