/*
 * Holds the mod's shared constants (its id, config file name, the grid radius bounds used by both
 * the config and its screen, and a logger) and id(path), which pairs MOD_ID with a path.
 */
package com.melneria;

import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MelneRia {
    public static final String MOD_ID = "melneria";
    public static final String CONFIG_FILE_NAME = "melneria.json";
    public static final int MIN_GRID_RADIUS = 1;
    public static final int MAX_GRID_RADIUS = 128;
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private MelneRia() {
    }

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
