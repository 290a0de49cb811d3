/*
 * Holds one titled Bukkit inventory with no owner, made once per menu; Bukkit requires size to be
 * a multiple of 9.
 */
package org.github.srvenient.manager;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;

public abstract class AMenu {
    private final Inventory inventory;

    public AMenu(int size, String name) {
        inventory = Bukkit.createInventory(null, size, name);
    }

    public Inventory getInventory() {
        return inventory;
    }

}
