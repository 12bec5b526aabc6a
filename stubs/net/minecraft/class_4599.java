// Stand-in for Minecraft's buffer storage.
package net.minecraft;

public final class class_4599 {
    public class_4597 consumers;

    public class_4597 method_23000() {
        return consumers;
    }
}
