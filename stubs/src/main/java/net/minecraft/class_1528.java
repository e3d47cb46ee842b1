// Stand-in for Minecraft's WitherEntity (0.9 x 3.5).
package net.minecraft;

public class class_1528 extends class_1297 {
    public class_1528(class_2561 customName, double x, double y, double z) {
        super("Wither", customName, x, y, z, 0.9, 3.5);
    }
}
