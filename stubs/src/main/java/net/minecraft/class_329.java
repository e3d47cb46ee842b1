// Stand-in for Minecraft's InGameHud: prints titles; holds the chat HUD and the HUD's tick count.
package net.minecraft;

public class class_329 {
    private final class_338 chatHud = new class_338();
    private int ticks;

    public class_338 method_1743() {
        return chatHud;
    }

    public void method_34004(class_2561 title) {
        System.out.println("[TITLE] " + title.getString());
    }

    public void method_34002(class_2561 subtitle) {
        System.out.println("[SUBTITLE] " + subtitle.getString());
    }

    public void method_34001(int fadeIn, int stay, int fadeOut) {
        System.out.println("[TIMES] " + fadeIn + " " + stay + " " + fadeOut);
    }

    public int method_1738() {
        return ticks;
    }

    public void tick() {
        ticks++;
    }
}
