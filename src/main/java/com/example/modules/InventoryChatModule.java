/*
 * Brings chat to container screens. While a class_465 is shown, tick opens a new chat screen when
 * T is down, and render draws the chat HUD into the container's context.
 */
package com.example.modules;

import com.example.config.HagsConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_408;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class InventoryChatModule {

    private static final int KEY_T = 84; // GLFW_KEY_T

    private final class_310 mc = class_310.method_1551();
    private final HagsConfig.InventoryChatConfig cfg;

    public InventoryChatModule(HagsConfig.InventoryChatConfig cfg) {
        this.cfg = cfg;
    }

    /** T opens chat over a container screen, where the game would not. */
    public void tick() {
        // useTKey gates only the key; the overlay depends on enabled alone.
        if (!cfg.enabled || !cfg.useTKey || !(mc.field_1755 instanceof class_465)) return;
        // This reads the key's held state, not a press event. Once the chat screen replaces the
        // container, the class_465 check stops it reopening on later ticks.
        if (class_3675.method_15987(mc.method_22683().method_4490(), KEY_T)) mc.method_1507(new class_408(""));
    }

    /** Called after a container screen renders: draws the chat HUD over it. */
    public void render(class_332 context, int mouseX, int mouseY) {
        if (!cfg.enabled) return;
        mc.field_1705.method_1743().method_1805(context, mc.field_1705.method_1738(), mouseX, mouseY);
    }
}
