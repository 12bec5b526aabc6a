// Stand-in for Minecraft's notice screen.
package net.minecraft;

public class class_403 extends class_437 {
    public final class_2561 message;
    private final Runnable callback;

    public class_403(Runnable callback, class_2561 title, class_2561 message) {
        super(title);
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void method_25419() {
        callback.run();
    }
}
