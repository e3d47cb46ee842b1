/*
 * Injects at every return of class_1297.method_5476 and replaces the returned text with the result
 * of DamageTruncateModule.truncate.
 */
package com.example.mixin.client;

import com.example.HarriAddonsGamingSuiteClient;
import com.example.modules.DamageTruncateModule;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1297.class)
public class EntityMixin {

    @Inject(method = "method_5476", at = @At("RETURN"), cancellable = true)
    private void hags$truncateDamage(CallbackInfoReturnable<class_2561> cir) {
        DamageTruncateModule module = HarriAddonsGamingSuiteClient.getDamageTruncateModule();
        // With no module the original value stands; truncate itself hands back its argument when
        // disabled or when the text is no damage number.
        if (module != null) cir.setReturnValue(module.truncate(cir.getReturnValue()));
    }
}
