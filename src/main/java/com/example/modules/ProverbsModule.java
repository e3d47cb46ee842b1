/*
 * Answers party lines containing a configured trigger by queueing its reply, which tick sends with
 * "p chat " in front. Only one reply can be pending at a time, and it is cleared before being
 * sent.
 */
package com.example.modules;

import com.example.config.HagsConfig;

import java.util.Locale;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class ProverbsModule {

    private final class_310 mc = class_310.method_1551();
    private final HagsConfig.ProverbsConfig cfg;

    // Sent on the next tick; while one waits, further lines are ignored.
    private String pendingResponse;

    public ProverbsModule(HagsConfig.ProverbsConfig cfg) {
        this.cfg = cfg;
    }

    public void onChatMessage(String raw) {
        if (!cfg.enabled || pendingResponse != null || raw == null) return;

        PartyLine line = PartyLine.parse(stripFormatting(raw), mc);
        if (line == null) return;

        // The first trigger in the map's order wins.
        String message = line.message().toLowerCase(Locale.ROOT);
        for (Map.Entry<String, String> proverb : cfg.proverbs.entrySet()) {
            // A case-insensitive substring test, so trigger "hi" fires on "HI all" and also inside
            // "this".
            if (message.contains(proverb.getKey().toLowerCase(Locale.ROOT))) {
                pendingResponse = proverb.getValue();
                return;
            }
        }
    }

    public void tick() {
        if (pendingResponse == null) return;
        String response = pendingResponse;
        // Cleared before the player check, so a reply queued while no player exists is dropped,
        // not retried.
        pendingResponse = null;
        if (mc.field_1724 != null) mc.field_1724.field_3944.method_45730("p chat " + response);
    }

    private static String stripFormatting(String raw) {
        return raw.replaceAll("§.", "").trim();
    }
}
