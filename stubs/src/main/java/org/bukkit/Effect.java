// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit;

public enum Effect {
    CLOUD,
    COLOURED_DUST,
    NOTE,
    STEP_SOUND,
    WITCH_MAGIC
}
