package org.github.srvenient.enums;

/**
 * The '&' colour code of each chat colour a menu offers.
 */
public enum ColorEnum {

    BLACK("&0"),
    DARK_GREEN("&2"),
    DARK_AQUA("&3"),
    DARK_RED("&4"),
    DARK_PURPLE("&5"),
    GOLD("&6"),
    GRAY("&7"),
    BLUE("&9"),
    GREEN("&a"),
    AQUA("&b"),
    RED("&c"),
    LIGHT_PURPLE("&d"),
    YELLOW("&e");

    private final String code;

    ColorEnum(String code) {
        this.code = code;
    }

    /**
     * The '&' code of a colour name, such as "&c" for "RED"; null for any other name.
     */
    public static String convertColorCode(String name) {
        for (ColorEnum color : values()) {
            if (color.name().equals(name)) {
                return color.code;
            }
        }
        return null;
    }
}
