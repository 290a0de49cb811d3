// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.event;

/** Each plug-in event class holds one; the stand-in server keeps the registered handlers itself. */
public class HandlerList {
}
