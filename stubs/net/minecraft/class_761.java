// Stand-in for Minecraft's level renderer.
package net.minecraft;

public class class_761 {
}
