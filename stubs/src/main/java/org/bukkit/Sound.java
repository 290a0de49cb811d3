// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit;

public enum Sound {
    BAT_TAKEOFF,
    CHICKEN_EGG_POP,
    CLICK,
    EXPLODE,
    FIREWORK_BLAST2,
    FIREWORK_LAUNCH,
    LAVA_POP,
    VILLAGER_NO
}
