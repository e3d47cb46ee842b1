// Stand-in for Minecraft's Entity: a type name, an optional custom name (shown as a name tag), a position
// and the game's size for its type. getDisplayName is a mixin target.
package net.minecraft;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import standin.Mixins;

public class class_1297 {
    private final class_2561 typeName;
    private final class_2561 customName;
    private final double x, y, z, width, height;

    protected class_1297(String typeName, class_2561 customName, double x, double y, double z, double width, double height) {
        this.typeName = class_2561.method_43470(typeName);
        this.customName = customName;
        this.x = x;
        this.y = y;
        this.z = z;
        this.width = width;
        this.height = height;
    }

    public class_2561 method_5477() {
        return customName != null ? customName : typeName;
    }

    @SuppressWarnings("unchecked")
    public class_2561 method_5476() {
        // The game's getDisplayName also adds team decoration and a hover event; here it is the
        // bare name.
        class_2561 name = method_5477();
        var cir = (CallbackInfoReturnable<class_2561>) Mixins.fire(class_1297.class, "method_5476", "RETURN", name);
        return cir != null ? cir.getReturnValue() : name;
    }

    /**
     * The game has no hasNameTag; its check is hasCustomName.
     */
    public boolean hasNameTag() {
        return customName != null;
    }

    public class_238 method_5829() {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
}
