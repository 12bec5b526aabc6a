/*
 * Supplies Mod Menu's config screen. When cloth-config is loaded, it looks up
 * MelneRiaClothConfigScreenFactory.create by name and calls it with the parent screen. Otherwise,
 * or if that lookup or call fails, it returns a class_403 notice whose callback passes parent to
 * method_1507.
 */
package com.melneria.client;

import com.melneria.MelneRia;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.lang.reflect.Method;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_403;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class MelneRiaModMenu implements ModMenuApi {
    /**
     * Must stay equal to the helper's fully qualified name, since nothing else links the two
     * classes.
     */
    private static final String CLOTH_HELPER_CLASS = "com.melneria.client.MelneRiaClothConfigScreenFactory";

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return MelneRiaModMenu::createConfigScreen;
    }

    private static class_437 createConfigScreen(class_437 parent) {
        if (!FabricLoader.getInstance().isModLoaded("cloth-config")) {
            return new class_403(
                () -> class_310.method_1551().method_1507(parent),
                class_2561.method_43471("melneria.config.unavailable.title"),
                class_2561.method_43471("melneria.config.unavailable.message")
            );
        }

        // Loaded reflectively so Cloth Config stays an optional dependency.
        try {
            Class<?> helperClass = Class.forName(CLOTH_HELPER_CLASS);
            // The lookup needs a static create taking exactly one class_437, which is why invoke
            // passes null as the receiver.
            Method createMethod = helperClass.getDeclaredMethod("create", class_437.class);
            return (class_437) createMethod.invoke(null, parent);
        } catch (ReflectiveOperationException exception) {
            MelneRia.LOGGER.warn("Failed to open Cloth Config screen for Height Lock.", exception);
            return new class_403(
                () -> class_310.method_1551().method_1507(parent),
                class_2561.method_43471("melneria.config.unavailable.title"),
                class_2561.method_43471("melneria.config.unavailable.message")
            );
        }
    }
}
