// Stand-in for Minecraft's key mapping.
package net.minecraft;

public class class_304 {
    public final String name;
    private int presses;
    private boolean down;

    /**
     * The key code and category are ignored here, and only the name is kept.
     */
    public class_304(String name, int keyCode, class_11900 category) {
        this.name = name;
    }

    /** The host's keyboard: each key-down queues one press. */
    public void setDown(boolean down) {
        if (down && !this.down) {
            presses++;
        }
        this.down = down;
    }

    public boolean method_1436() {
        if (presses == 0) {
            return false;
        }
        presses--;
        return true;
    }

    public boolean method_1434() {
        return down;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
