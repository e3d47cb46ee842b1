/*
 * Outlines ender dragons and withers in per-type RGBA colours taken from BossHitboxConfig, once
 * per rendered entity.
 */
package com.example.modules;

import com.example.config.HagsConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1510;
import net.minecraft.class_1528;
import net.minecraft.class_1921;
import net.minecraft.class_238;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_761;

@Environment(EnvType.CLIENT)
public class BossHitboxModule {

    /**
     * Read on every render rather than copied, so changes to this object apply from the next
     * frame.
     */
    private final HagsConfig.BossHitboxConfig cfg;

    public BossHitboxModule(HagsConfig.BossHitboxConfig cfg) {
        this.cfg = cfg;
    }

    /** Draws the bounding box of an ender dragon or a wither; x, y, z are its position relative to the camera. */
    public void render(class_1297 entity, double x, double y, double z, class_4587 matrices, class_4597 consumers) {
        boolean dragon = entity instanceof class_1510;
        if (!cfg.enabled || !(dragon || entity instanceof class_1528)) return;

        // Shifts the world-space box by the camera-relative position minus the world position: an
        // entity at world x 10 drawn at x 4 moves its box by -6, so 2..18 becomes -4..12.
        class_238 box = entity.method_5829().method_989(x - entity.method_23317(), y - entity.method_23318(), z - entity.method_23321());
        // Channels stored as 0–255 are divided by 255 into floats; an alpha of 128 becomes about
        // 0.502.
        class_761.method_22982(matrices, consumers.getBuffer(class_1921.method_23594()), box,
                (dragon ? cfg.dragonR : cfg.witherR) / 255f,
                (dragon ? cfg.dragonG : cfg.witherG) / 255f,
                (dragon ? cfg.dragonB : cfg.witherB) / 255f,
                (dragon ? cfg.dragonA : cfg.witherA) / 255f);
    }
}
