/*
 * Defers opening the screen through a static flag: openConfig only sets it, and the end-of-tick
 * listener registered by init consumes it. Until init has run, requests are never acted on.
 */
package com.example.gui;

import com.example.HarriAddonsGamingSuiteClient;
import com.example.config.HagsConfigScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/**
 * Opens the config screen on the tick after it is asked for: a command runs from the chat screen, which
 * closes itself right after, so a screen opened at once would be closed with it.
 */
@Environment(EnvType.CLIENT)
public final class HagsGui {
    private static boolean openRequested;

    private HagsGui() {
    }

    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (!openRequested) return;
            // Cleared before opening, so one request opens exactly one screen.
            openRequested = false;
            client.method_1507(HagsConfigScreen.create(client.field_1755, HarriAddonsGamingSuiteClient.CONFIG));
        });
    }

    public static void openConfig() {
        openRequested = true;
    }
}
