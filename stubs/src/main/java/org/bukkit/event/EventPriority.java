// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.event;

/** Handlers run in this order. */
public enum EventPriority {
    LOWEST,
    NORMAL,
    HIGHEST,
    MONITOR
}
