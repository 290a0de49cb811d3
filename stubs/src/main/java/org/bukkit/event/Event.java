// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.event;

public abstract class Event {
}
