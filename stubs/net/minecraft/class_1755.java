// Stand-in for one of Minecraft's placing item kinds.
package net.minecraft;

public class class_1755 extends class_1792 {
}
