/*
 * Builds the Cloth Config screen for the shared config, with a general category for the lock
 * switch and target and a grid category for radius and color. Each entry starts from the live
 * value, and its save consumer writes straight back into the same object the renderer and
 * placement check read. The saving runnable persists that object through
 * MelneRiaClient.saveConfig.
 */
package com.melneria.client;

import com.melneria.MelneRia;
import com.melneria.MelneRiaConfig;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class MelneRiaClothConfigScreenFactory {
    private MelneRiaClothConfigScreenFactory() {
    }

    /**
     * Reached only by name through reflection from MelneRiaModMenu; renaming or moving this
     * class or changing create's signature makes that lookup fail and shows the unavailable notice
     * instead.
     */
    public static class_437 create(class_437 parent) {
        // getConfig returns the static instance itself, so save consumers change the live settings
        // without a reload.
        MelneRiaConfig config = MelneRiaClient.getConfig();
        ConfigBuilder builder = ConfigBuilder.create()
            .setParentScreen(parent)
            .setTitle(class_2561.method_43471("title.melneria.config"));

        ConfigEntryBuilder entries = builder.entryBuilder();
        ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43471("melneria.config.category.general"));
        ConfigCategory grid = builder.getOrCreateCategory(class_2561.method_43471("melneria.config.category.grid"));

        // saveConfig runs sanitize before writing, so values entered here are bounded the same way
        // as a hand-edited file.
        builder.setSavingRunnable(MelneRiaClient::saveConfig);

        // These defaults mirror the field initializers in MelneRiaConfig and must change along
        // with them.
        general.addEntry(entries.startBooleanToggle(class_2561.method_43471("melneria.config.enabled"), config.enabled)
            .setDefaultValue(false)
            .setSaveConsumer(value -> config.enabled = value)
            .build());
        // No min or max is set: target Y accepts any int, matching sanitize, which leaves targetY
        // alone.
        general.addEntry(entries.startIntField(class_2561.method_43471("melneria.config.target_y"), config.targetY)
            .setDefaultValue(64)
            .setSaveConsumer(value -> config.targetY = value)
            .build());

        // Bounds come from the same MelneRia constants that sanitize uses, so the screen and the
        // file agree.
        grid.addEntry(entries.startIntField(class_2561.method_43471("melneria.config.grid_radius"), config.gridRadius)
            .setDefaultValue(16)
            .setMin(MelneRia.MIN_GRID_RADIUS)
            .setMax(MelneRia.MAX_GRID_RADIUS)
            .setSaveConsumer(value -> config.gridRadius = value)
            .build());
        // Each color channel is limited to 0 to 1 here, as in sanitize, and the channels below
        // follow the same rule.
        grid.addEntry(entries.startFloatField(class_2561.method_43471("melneria.config.grid_red"), config.gridRed)
            .setDefaultValue(1.0F)
            .setMin(0.0F)
            .setMax(1.0F)
            .setSaveConsumer(value -> config.gridRed = value)
            .build());
        grid.addEntry(entries.startFloatField(class_2561.method_43471("melneria.config.grid_green"), config.gridGreen)
            .setDefaultValue(0.0F)
            .setMin(0.0F)
            .setMax(1.0F)
            .setSaveConsumer(value -> config.gridGreen = value)
            .build());
        grid.addEntry(entries.startFloatField(class_2561.method_43471("melneria.config.grid_blue"), config.gridBlue)
            .setDefaultValue(0.0F)
            .setMin(0.0F)
            .setMax(1.0F)
            .setSaveConsumer(value -> config.gridBlue = value)
            .build());
        grid.addEntry(entries.startFloatField(class_2561.method_43471("melneria.config.grid_alpha"), config.gridAlpha)
            .setDefaultValue(0.4F)
            .setMin(0.0F)
            .setMax(1.0F)
            .setSaveConsumer(value -> config.gridAlpha = value)
            .build());

        return builder.build();
    }
}
