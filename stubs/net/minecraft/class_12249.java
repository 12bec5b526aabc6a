// Stand-in for Minecraft's render layers.
package net.minecraft;

public final class class_12249 {
    private static final class_12249 LINES = new class_12249();

    public static class_12249 method_76668() {
        return LINES;
    }
}
