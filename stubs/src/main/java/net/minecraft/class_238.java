// Stand-in for Minecraft's Box: an axis-aligned box.
package net.minecraft;

public class class_238 {
    public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        // Corners are stored as given; the game's Box sorts each axis so the first corner is the
        // minimum.
        field_1323 = x1;
        field_1322 = y1;
        field_1321 = z1;
        field_1320 = x2;
        field_1325 = y2;
        field_1324 = z2;
    }

    public class_238 method_989(double x, double y, double z) {
        return new class_238(field_1323 + x, field_1322 + y, field_1321 + z, field_1320 + x, field_1325 + y, field_1324 + z);
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "(%.2f, %.2f, %.2f) -> (%.2f, %.2f, %.2f)",
                field_1323, field_1322, field_1321, field_1320, field_1325, field_1324);
    }
}
