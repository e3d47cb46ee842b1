/*
 * Appends a call to InventoryChatModule.render at the end of class_465.method_25394, passing the
 * draw context and mouse position, so the chat lands on top of what the container screen drew that
 * frame.
 */
package com.example.mixin.client;

import com.example.HarriAddonsGamingSuiteClient;
import com.example.modules.InventoryChatModule;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public class HandledScreenMixin {

    @Inject(method = "method_25394", at = @At("TAIL"))
    private void hags$renderChatOverlay(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        InventoryChatModule module = HarriAddonsGamingSuiteClient.getInventoryChatModule();
        // No module means no overlay; render also returns early when the feature is off.
        if (module != null) module.render(context, mouseX, mouseY);
    }
}
