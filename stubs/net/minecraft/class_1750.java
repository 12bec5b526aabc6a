// Stand-in for Minecraft's placement context.
package net.minecraft;

public final class class_1750 {
    private final class_2338 pos;

    public class_1750(class_1657 player, class_1268 hand, class_1799 stack, class_3965 hitResult) {
        // The block beside the hit face is always returned here, while Minecraft uses the hit
        // block itself when that block can be replaced.
        this.pos = hitResult.pos().method_10093(hitResult.side());
    }

    public class_2338 method_8037() {
        return pos;
    }
}
