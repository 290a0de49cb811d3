package org.github.srvenient.enums;

/**
 * The sounds the effects and the config name; each gives the server's Sound of the same name.
 */
public enum Sounds {
    BAT_TAKEOFF,
    FIREWORK_BLAST2,
    FIREWORK_LAUNCH,
    CHICKEN_EGG_POP,
    LAVA_POP,
    CLICK,
    VILLAGER_NO;

    public org.bukkit.Sound Sound() {
        return org.bukkit.Sound.valueOf(name());
    }
}
