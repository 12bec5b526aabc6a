// Stand-in for the Minecraft client.
package net.minecraft;

public final class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_1937 field_1687;
    public class_437 field_1755;
    public final class_757 field_1773 = new class_757();
    private final class_4599 buffers = new class_4599();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_4599 method_22940() {
        return buffers;
    }

    public void method_1507(class_437 screen) {
        // Only the field is set here, while Minecraft also removes the old screen and initialises
        // the new one.
        this.field_1755 = screen;
    }
}
