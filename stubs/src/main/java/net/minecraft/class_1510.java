// Stand-in for Minecraft's EnderDragonEntity (16 x 8).
package net.minecraft;

public class class_1510 extends class_1297 {
    public class_1510(class_2561 customName, double x, double y, double z) {
        super("Ender Dragon", customName, x, y, z, 16, 8);
    }
}
