/*
 * Flashes a warning title when one of four boss chat lines appears. A five-second cooldown means
 * repeats inside that window do nothing. onChatMessage does the matching on the calling thread and
 * queues the title onto the client thread. The enable flag lives in the shared config, and the
 * config is saved each time the flag is toggled.
 */
package com.example.modules;

import com.example.HarriAddonsGamingSuiteClient;
import com.example.config.HagsConfig;
import com.example.config.HagsConfigManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class WitherStuckModule {

    private final class_310 mc = class_310.method_1551();
    private final HagsConfig.WitherStuckConfig cfg;

    // spam protection / cooldown
    private static final long COOLDOWN_MS = 5000;
    /**
     * Starting at zero lets the first match pass. For example, a match at t sets this to t; a
     * match at t+3000 ms is dropped, and one at t+5000 ms passes. Dropped matches never move this
     * value.
     */
    private long lastTriggerMs = 0;

    public WitherStuckModule(HagsConfig.WitherStuckConfig cfg) {
        // Falling back to a default config keeps cfg non-null for every other method.
        this.cfg = cfg != null ? cfg : new HagsConfig.WitherStuckConfig();
    }

    public boolean isEnabled() {
        return cfg.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.cfg.enabled = enabled;
        HagsConfigManager.save(HarriAddonsGamingSuiteClient.CONFIG);
    }

    /** Fed from the client play network handler mixin for system/game messages. */
    public void onChatMessage(String raw) {
        if (raw == null || raw.isBlank()) return;

        String clean = stripFormatting(raw);
        // The quick prefix test rejects most lines before the four exact comparisons run.
        if (!clean.startsWith("[BOSS]")) return;
        if (!isStuckLine(clean)) return;

        // toggle OFF => no features at all
        if (!cfg.enabled) return;

        // This point is reached only for an enabled match, so matches while disabled never use up
        // the cooldown.
        long now = System.currentTimeMillis();
        if (now - lastTriggerMs < COOLDOWN_MS) return;
        lastTriggerMs = now;

        // The § codes stay inside the literal text, so the title renders in colour.
        showTitle("§c⚠§4 WITHER STUCK! §r§c⚠");
    }

    private boolean isStuckLine(String clean) {
        return clean.equals("[BOSS] Maxor: YOU TRICKED ME!")
                || clean.equals("[BOSS] Maxor: THAT BEAM! IT HURTS! IT HURTS!!")
                || clean.equals("[BOSS] Storm: Oof")
                || clean.equals("[BOSS] Storm: Ouch, that hurt!");
    }

    private void showTitle(String title) {
        // Only the player is checked before queuing. The HUD is checked again inside the queued
        // task, because that task runs later on the client thread.
        if (mc.field_1724 == null) return;
        mc.execute(() -> {
            if (mc.field_1705 == null) return;
            mc.field_1705.method_34004(class_2561.method_43470(title));
            mc.field_1705.method_34002(class_2561.method_43473());
            mc.field_1705.method_34001(1, 20, 1);
        });
    }

    private static String stripFormatting(String raw) {
        return raw.replaceAll("§.", "").trim();
    }

    /** Tick hook (call from main mod tick); currently does nothing. */
    public void tick() {
    }
}
