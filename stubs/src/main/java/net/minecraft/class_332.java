// Stand-in for Minecraft's DrawContext: nothing is drawn; what would be drawn is printed.
package net.minecraft;

public class class_332 {
}
