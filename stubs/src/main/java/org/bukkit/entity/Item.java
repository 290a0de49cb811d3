// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.entity;

public interface Item extends Entity {

    void setPickupDelay(int delay);
}
