// Stand-in for Fabric Loader's FabricLoader: the config folder and the loaded mods.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public final Set<String> mods = new LinkedHashSet<>();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Path.of(System.getProperty("gameDir", "")).resolve("config");
    }

    public boolean isModLoaded(String id) {
        return mods.contains(id);
    }
}
