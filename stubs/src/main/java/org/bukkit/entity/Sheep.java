// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.entity;

import org.bukkit.DyeColor;

public interface Sheep extends Entity {

    void setColor(DyeColor color);

    void setBaby();

    void setAgeLock(boolean lock);

    void setNoDamageTicks(int ticks);
}
