/*
 * Hooks the end of class_898.method_3954 and passes the entity, its camera-relative x, y, z and
 * the frame's matrices and vertex consumers to BossHitboxModule.render, so the box is drawn after
 * the entity itself.
 */
package com.example.mixin.client;

import com.example.HarriAddonsGamingSuiteClient;
import com.example.modules.BossHitboxModule;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_898.class)
public class EntityRenderDispatcherMixin {

    @Inject(method = "method_3954", at = @At("TAIL"))
    private void hags$renderBossHitbox(class_1297 entity, double x, double y, double z, float yaw, float tickDelta,
            class_4587 matrices, class_4597 consumers, int light, CallbackInfo ci) {
        BossHitboxModule module = HarriAddonsGamingSuiteClient.getBossHitboxModule();
        // Nothing is drawn without a module; render itself filters out other entity types.
        if (module != null) module.render(entity, x, y, z, matrices, consumers);
    }
}
