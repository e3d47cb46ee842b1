// Stand-in for Minecraft's ChatHud: prints each added line; render prints the lines still shown
// (those added in the last 200 ticks, as the game fades them) as overlay lines.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    private record Line(int addedTick, String text) {
    }

    private final List<Line> lines = new ArrayList<>();

    public void method_1812(class_2561 message) {
        lines.add(new Line(class_310.method_1551().field_1705.method_1738(), message.getString()));
        System.out.println("[CHAT] " + message.getString());
    }

    public void method_1805(class_332 context, int currentTick, int mouseX, int mouseY) {
        for (Line line : lines) {
            // Only the last 200 ticks show here even with chat open; the game shows every line
            // while chat is open.
            if (currentTick - line.addedTick() < 200) System.out.println("[OVERLAY] " + line.text());
        }
    }
}
