// Stand-in for Minecraft's player.
package net.minecraft;

public class class_1657 {
    public class_2338 pos = new class_2338(0, 0, 0);
    public class_1799 mainHand = class_1799.field_8037;

    public class_2338 method_24515() {
        return pos;
    }

    /**
     * Ignores hand; always returns mainHand.
     */
    public class_1799 method_5998(class_1268 hand) {
        return mainHand;
    }
}
