package org.github.srvenient.enums;

/**
 * The glyph shown around a player's name for each symbol the menu offers; one char each.
 */
public enum SymbolsEnum {

    STAR("\u2605"),
    FLOWER("\u273F"),
    CLOUD("\u2601"),
    SUN("\u2600"),
    HORSE("\u265E"),
    AVION("\u2708"),
    COOL("\u270C"),
    POINT("\u2022"),
    HEART("\u2764"),
    JAVA("\u2615"),
    UMBRELLA("\u2602"),
    PENCIL("\u270E"),
    SCISSORS("\u2702"),
    CLOVER("\u2618");

    private final String symbol;

    SymbolsEnum(String symbol) {
        this.symbol = symbol;
    }

    /**
     * The glyph of a symbol name, such as "STAR"; "" for any other name.
     */
    public static String convertSymbols(String name) {
        for (SymbolsEnum symbols : values()) {
            if (symbols.name().equals(name)) {
                return symbols.symbol;
            }
        }
        return "";
    }
}
