// Stand-in for Minecraft's PlayerEntity (0.6 x 1.8): a message to the player lands in the chat HUD.
package net.minecraft;

public class class_1657 extends class_1297 {
    protected class_1657(String name, double x, double y, double z) {
        super(name, null, x, y, z, 0.6, 1.8);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        // overlay is ignored; the game's client player shows an overlay message above the hotbar,
        // not in chat.
        class_310.method_1551().field_1705.method_1743().method_1812(message);
    }
}
