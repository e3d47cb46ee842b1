/*
 * Hooks the start of the client's handling of an incoming system-chat packet and passes the
 * message's plain text to each chat-driven module. It never cancels the callback, so the game's
 * own handling still runs after the modules.
 */
package com.example.mixin.client;

import com.example.HarriAddonsGamingSuiteClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_7439;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public class ExampleClientMixin {

    @Inject(
            method = "method_43596",
            at = @At("HEAD")
    )
    private void hags$onSystemChat(class_7439 packet, CallbackInfo ci) {
        // The game calls this first on the network thread and then again on the client thread; only
        // the client thread's call reaches the modules.
        if (!class_310.method_1551().method_18854()) return;

        // The message is flattened to one plain string here, and every module gets that same
        // string. Each module strips § codes on its own.
        String raw = packet.comp_763().getString();
        if (raw == null || raw.isBlank()) return;

        // Each module is null-checked separately, so a missing module is skipped without blocking
        // the rest. The fixed order is proverbs, no-god, wither-stuck, then pad timer.
        if (HarriAddonsGamingSuiteClient.getProverbsModule() != null) {
            HarriAddonsGamingSuiteClient.getProverbsModule().onChatMessage(raw);
        }

        if (HarriAddonsGamingSuiteClient.getNoGodModule() != null) {
            HarriAddonsGamingSuiteClient.getNoGodModule().onChatMessage(raw);
        }

        if (HarriAddonsGamingSuiteClient.getWitherStuckModule() != null) {
            HarriAddonsGamingSuiteClient.getWitherStuckModule().onChatMessage(raw);
        }

        if (HarriAddonsGamingSuiteClient.getPadTimerModule() != null) {
            HarriAddonsGamingSuiteClient.getPadTimerModule().onChatMessage(raw);
        }
    }
}
