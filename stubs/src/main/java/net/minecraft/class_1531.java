// Stand-in for Minecraft's ArmorStandEntity (0.5 x 1.975).
package net.minecraft;

public class class_1531 extends class_1297 {
    public class_1531(class_2561 customName, double x, double y, double z) {
        super("Armor Stand", customName, x, y, z, 0.5, 1.975);
    }
}
