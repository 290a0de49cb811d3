// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit;

public enum GameMode {
    SURVIVAL,
    CREATIVE
}
