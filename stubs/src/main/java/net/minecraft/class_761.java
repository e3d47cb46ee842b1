// Stand-in for Minecraft's WorldRenderer: drawing a box prints it with its colour.
package net.minecraft;

public class class_761 {
    public static void method_22982(class_4587 matrices, class_4588 vertices, class_238 box, float red, float green,
            float blue, float alpha) {
        // Prints the box and writes no vertices to the consumer.
        System.out.println("[BOX] " + box + " color " + red + ", " + green + ", " + blue + ", " + alpha);
    }
}
