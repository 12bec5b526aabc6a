// Stand-in for Minecraft's vertex consumer source.
package net.minecraft;

public interface class_4597 {
    class_4588 method_73477(class_12249 layer);
}
