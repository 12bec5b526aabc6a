// Stand-in for Cloth Config's ConfigCategory.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

/**
 * An interface in Cloth Config, a class here.
 */
public final class ConfigCategory {
    public final class_2561 name;
    public final List<ConfigEntryBuilder.Field<?>> entries = new ArrayList<>();

    ConfigCategory(class_2561 name) {
        this.name = name;
    }

    public ConfigCategory addEntry(ConfigEntryBuilder.Field<?> entry) {
        entries.add(entry);
        return this;
    }
}
