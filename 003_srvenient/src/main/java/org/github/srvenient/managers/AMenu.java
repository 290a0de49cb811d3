/*
 * Base type for menus: each instance builds one Bukkit inventory with the given size and title
 * when constructed, then keeps it.
 */
package org.github.srvenient.managers;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;

public abstract class AMenu {

    private final Inventory inventory;

    public AMenu(int size, String title) {
        this.inventory = Bukkit.createInventory(null, size, title);
    }

    public Inventory getInventory() {
        return inventory;
    }
}
