// Stand-in for Minecraft's pose stack.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public final class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new class_4665(0.0F, 0.0F, 0.0F));
    }

    public void method_22903() {
        stack.push(stack.peek());
    }

    public void method_22904(double x, double y, double z) {
        class_4665 top = stack.pop();
        stack.push(new class_4665(top.x() + (float) x, top.y() + (float) y, top.z() + (float) z));
    }

    public void method_22909() {
        stack.pop();
    }

    public class_4665 method_23760() {
        return stack.peek();
    }

    /**
     * An entry here holds only a translation, while Minecraft's entry holds full position and
     * normal matrices.
     */
    public record class_4665(float x, float y, float z) {
    }
}
