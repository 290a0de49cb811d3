// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST,
    PLAYER;

    public enum SlotType {
        CONTAINER
    }
}
