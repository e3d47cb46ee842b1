// Stand-in for Minecraft's InputUtil: the keys held down, which the stand-in client sets (GLFW key codes).
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_3675 {
    public static final Set<Integer> HELD_KEYS = new HashSet<>();

    public static boolean method_15987(long handle, int key) {
        // Reads HELD_KEYS instead of GLFW; any other window handle gives false.
        return handle == class_310.method_1551().method_22683().method_4490() && HELD_KEYS.contains(key);
    }
}
