// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.entity;

public enum EntityType {
    BAT,
    CHICKEN,
    DROPPED_ITEM,
    FALLING_BLOCK,
    FIREWORK,
    PLAYER,
    SHEEP
}
