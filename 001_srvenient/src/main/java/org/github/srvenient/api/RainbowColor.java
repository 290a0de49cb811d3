package org.github.srvenient.api;

import org.bukkit.ChatColor;

public final class RainbowColor {

    private static final ChatColor[] COLORS = {
            ChatColor.RED, ChatColor.GOLD, ChatColor.YELLOW, ChatColor.GREEN,
            ChatColor.AQUA, ChatColor.BLUE, ChatColor.LIGHT_PURPLE
    };

    private RainbowColor() {
    }

    /**
     * The text with a '§' colour code before each character, cycling through the rainbow colours.
     * Nothing translates the result afterwards, and it is called off the main thread.
     */
    public static String createRainbowString(String text) {
        final StringBuilder builder = new StringBuilder();
        for (int index = 0; index < text.length(); index++) {
            builder.append(COLORS[index % COLORS.length]).append(text.charAt(index));
        }
        return builder.toString();
    }
}
