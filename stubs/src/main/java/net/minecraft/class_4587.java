// Stand-in for Minecraft's MatrixStack.
package net.minecraft;

/**
 * Empty here, without MatrixStack's push, pop or transforms.
 */
public class class_4587 {
}
