// Stand-in for Cloth Config's ConfigEntryBuilder and its toggle, int and float entries.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

public final class ConfigEntryBuilder {
    public Field<Boolean> startBooleanToggle(class_2561 label, boolean value) {
        return new Field<>(label, value, Boolean::valueOf);
    }

    public Field<Integer> startIntField(class_2561 label, int value) {
        return new Field<>(label, value, Integer::valueOf);
    }

    public Field<Float> startFloatField(class_2561 label, float value) {
        return new Field<>(label, value, Float::valueOf);
    }

    public static final class Field<T extends Comparable<T>> {
        public final class_2561 label;
        public T value;
        private final Function<String, T> parser;
        private T min, max;
        private Consumer<T> saveConsumer;

        Field(class_2561 label, T value, Function<String, T> parser) {
            this.label = label;
            this.value = value;
            this.parser = parser;
        }

        /** No reset button here, so the default is not kept. */
        public Field<T> setDefaultValue(T defaultValue) {
            return this;
        }

        public Field<T> setMin(T min) {
            this.min = min;
            return this;
        }

        public Field<T> setMax(T max) {
            this.max = max;
            return this;
        }

        public Field<T> setSaveConsumer(Consumer<T> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        /**
         * Returns this object, which is both builder and entry here; Cloth Config's build() makes
         * a separate entry.
         */
        public Field<T> build() {
            return this;
        }

        /**
         * Bad number text throws here; Cloth Config instead flags the entry and blocks saving.
         */
        public void edit(String text) {
            value = parser.apply(text);
        }

        boolean inBounds() {
            return (min == null || value.compareTo(min) >= 0) && (max == null || value.compareTo(max) <= 0);
        }

        void save() {
            saveConsumer.accept(value);
        }
    }
}
