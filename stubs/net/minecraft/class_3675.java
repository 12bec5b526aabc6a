// Stand-in for Minecraft's input keys.
package net.minecraft;

public final class class_3675 {
    public static final class_3675 field_16237 = new class_3675();

    public int method_1444() {
        return -1;
    }
}
