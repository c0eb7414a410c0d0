// Stand-in for the game.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

public record ModConfigSpec(List<IntValue> getValues) {
    public static class Builder {
        private final List<IntValue> values = new ArrayList<>();
        private String translation;

        public Builder translation(String translation) {
            this.translation = translation;
            return this;
        }

        public Builder comment(String comment) { return this; }

        /**
         * path, min and max go unused here; the game keys the value by path and checks it against
         * the range.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            IntValue value = new IntValue(translation, defaultValue);
            values.add(value);
            return value;
        }

        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
    }

    public static class IntValue {
        private final String translation;
        private int value;

        IntValue(String translation, int value) {
            this.translation = translation;
            this.value = value;
        }

        public Integer get() { return value; }

        public void set(Integer value) { this.value = value; }

        @Override
        public String toString() { return translation + ": " + value; }
    }
}
