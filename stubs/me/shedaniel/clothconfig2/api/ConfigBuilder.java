// Stand-in for Cloth Config's ConfigBuilder.
package me.shedaniel.clothconfig2.api;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

public final class ConfigBuilder {
    private final Map<class_2561, ConfigCategory> categories = new LinkedHashMap<>();
    private class_437 parent;
    private class_2561 title;
    private Runnable savingRunnable;

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(class_437 parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return categories.computeIfAbsent(name, ConfigCategory::new);
    }

    /**
     * Returns a bare screen that only holds categories for the host to list and edit; Cloth Config
     * builds a full interactive settings screen.
     */
    public Screen build() {
        return new Screen();
    }

    public final class Screen extends class_437 {
        private Screen() {
            super(title);
        }

        public Collection<ConfigCategory> categories() {
            return categories.values();
        }

        public Stream<ConfigEntryBuilder.Field<?>> entries() {
            return categories().stream().flatMap(category -> category.entries.stream());
        }

        /** Refused while an entry is out of bounds; else each entry saves, then the saving runnable runs. */
        public boolean save() {
            if (entries().anyMatch(entry -> !entry.inBounds())) {
                return false;
            }
            entries().forEach(ConfigEntryBuilder.Field::save);
            savingRunnable.run();
            return true;
        }

        @Override
        public void method_25419() {
            class_310.method_1551().method_1507(parent);
        }
    }
}
