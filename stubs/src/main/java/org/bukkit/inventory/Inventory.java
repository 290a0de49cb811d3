// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory {

    InventoryType getType();

    String getTitle();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);
}
