// Stand-in for Minecraft's EntityRenderDispatcher: renders an entity as its name tag, if it has one;
// render is a mixin target.
package net.minecraft;

import standin.Mixins;

public class class_898 {
    public void method_3954(class_1297 entity, double x, double y, double z, float yaw, float tickDelta,
            class_4587 matrices, class_4597 consumers, int light) {
        // Draws no model, unlike the game; only the name tag is printed.
        if (entity.hasNameTag()) System.out.println("[LABEL] " + entity.method_5476().getString());
        Mixins.fire(class_898.class, "method_3954", "TAIL", null, entity, x, y, z, yaw, tickDelta, matrices, consumers, light);
    }
}
