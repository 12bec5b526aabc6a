/*
 * Persists the mod settings as pretty-printed UTF-8 JSON in the loader's config directory. load
 * reads the file or falls back to defaults, and save writes the current object. Both run sanitize,
 * so grid values pass through the class_3532 bounds before use or storage; targetY and enabled are
 * never adjusted.
 */
package com.melneria;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3532;

public final class MelneRiaConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once when the class initializes, so every load and save uses the same file.
     */
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve(MelneRia.CONFIG_FILE_NAME);

    public boolean enabled = false;
    public int targetY = 64;
    public int gridRadius = 16;
    public float gridRed = 1.0F;
    public float gridGreen = 0.0F;
    public float gridBlue = 0.0F;
    public float gridAlpha = 0.4F;

    /**
     * A missing file yields defaults without creating it; fields absent from the JSON keep their
     * initializer values because Gson builds the object through the no-argument constructor.
     */
    public static MelneRiaConfig load() {
        if (!Files.exists(PATH)) {
            return new MelneRiaConfig();
        }

        try (Reader reader = Files.newBufferedReader(PATH, StandardCharsets.UTF_8)) {
            MelneRiaConfig config = GSON.fromJson(reader, MelneRiaConfig.class);
            // Gson returns null for an empty file, which is then treated like a missing one.
            if (config == null) {
                config = new MelneRiaConfig();
            }
            config.sanitize();
            return config;
        } catch (Exception exception) {
            MelneRia.LOGGER.warn("Failed to load Height Lock config from {}", PATH, exception);
            return new MelneRiaConfig();
        }
    }

    public void save() {
        // Runs first so the file never holds a radius or color outside the bounds applied here.
        sanitize();

        try {
            // Write errors are only logged; the in-memory values stay as they were set.
            Files.createDirectories(PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(PATH, StandardCharsets.UTF_8)) {
                GSON.toJson(this, writer);
            }
        } catch (Exception exception) {
            MelneRia.LOGGER.warn("Failed to save Height Lock config to {}", PATH, exception);
        }
    }

    public void sanitize() {
        // gridRadius is bounded by MIN_GRID_RADIUS and MAX_GRID_RADIUS and each color channel by 0
        // and 1, the same limits the Cloth Config screen sets.
        this.gridRadius = class_3532.method_15340(this.gridRadius, MelneRia.MIN_GRID_RADIUS, MelneRia.MAX_GRID_RADIUS);
        this.gridRed = class_3532.method_15363(this.gridRed, 0.0F, 1.0F);
        this.gridGreen = class_3532.method_15363(this.gridGreen, 0.0F, 1.0F);
        this.gridBlue = class_3532.method_15363(this.gridBlue, 0.0F, 1.0F);
        this.gridAlpha = class_3532.method_15363(this.gridAlpha, 0.0F, 1.0F);
    }
}
