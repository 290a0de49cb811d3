// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {

    private final List<Color> colors;
    private final List<Color> fadeColors;
    private final Type type;

    private FireworkEffect(List<Color> colors, List<Color> fadeColors, Type type) {
        this.colors = colors;
        this.fadeColors = fadeColors;
        this.type = type;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return type + " " + colors + " fade " + fadeColors;
    }

    public enum Type {
        BALL
    }

    public static final class Builder {

        private final List<Color> colors = new ArrayList<>();
        private final List<Color> fadeColors = new ArrayList<>();
        private Type type = Type.BALL;

        public Builder withColor(Color color) {
            colors.add(color);
            return this;
        }

        public Builder withFade(Color color) {
            fadeColors.add(color);
            return this;
        }

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        /**
         * Unlike Bukkit, which throws when no colour was added, this stub builds an effect with an
         * empty colour list.
         */
        public FireworkEffect build() {
            return new FireworkEffect(colors, fadeColors, type);
        }
    }
}
