// Stand-in for Minecraft's Screen: a title; init when opened, render, and close back to no screen.
package net.minecraft;

public class class_437 {
    public final class_2561 field_22785;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    protected void method_25426() {
    }

    /**
     * Empty here; the game's Screen draws its child widgets.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }
}
