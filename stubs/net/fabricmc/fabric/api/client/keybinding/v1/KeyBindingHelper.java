// Stand-in for Fabric API's KeyBindingHelper.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    public static final List<class_304> MAPPINGS = new ArrayList<>();

    /**
     * Repeated names are kept; Fabric API throws on them.
     */
    public static class_304 registerKeyBinding(class_304 mapping) {
        MAPPINGS.add(mapping);
        return mapping;
    }
}
