// Stand-in for Minecraft's client player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 extends class_1657 {
    public final List<class_2561> chat = new ArrayList<>();

    /**
     * The overlay flag is ignored here and every message goes into the list, while Minecraft shows
     * overlay messages above the hotbar.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        chat.add(message);
    }
}
