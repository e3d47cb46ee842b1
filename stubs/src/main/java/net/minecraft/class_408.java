// Stand-in for Minecraft's ChatScreen.
package net.minecraft;

public class class_408 extends class_437 {
    public class_408(String originalChatText) {
        // Ignores originalChatText, which the game's ChatScreen keeps.
        super(class_2561.method_43470("Chat"));
    }
}
