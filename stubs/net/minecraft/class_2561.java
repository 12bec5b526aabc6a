// Stand-in for Minecraft's text: a literal, or a key read from the loaded mods' lang files.
package net.minecraft;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public record class_2561(String literal, String key) {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, null);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        if (key == null) {
            return literal;
        }
        // Lang files are read once, and only each mod's en_us.json, while Minecraft follows the
        // chosen language and resource packs.
        if (LANGUAGE.isEmpty()) {
            for (String namespace : FabricLoader.getInstance().mods) {
                InputStream in = class_2561.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
                if (in != null) {
                    LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in), Map.class));
                }
            }
        }
        return LANGUAGE.getOrDefault(key, key);
    }
}
