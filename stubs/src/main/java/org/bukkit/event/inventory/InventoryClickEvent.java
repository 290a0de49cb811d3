// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A click on a slot of an open view: in its top inventory, in the player's own, or outside the window (no inventory). */
public class InventoryClickEvent extends Event implements Cancellable {

    private final InventoryView view;
    private final HumanEntity who;
    private final Inventory clicked;
    private final int slot;
    private final boolean shift;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, HumanEntity who, Inventory clicked, int slot, boolean shift) {
        this.view = view;
        this.who = who;
        this.clicked = clicked;
        this.slot = slot;
        this.shift = shift;
    }

    public HumanEntity getWhoClicked() {
        return who;
    }

    public InventoryView getView() {
        return view;
    }

    public Inventory getInventory() {
        return view.getTopInventory();
    }

    public Inventory getClickedInventory() {
        return clicked;
    }

    public ItemStack getCurrentItem() {
        return clicked == null ? null : clicked.getItem(slot);
    }

    public int getSlot() {
        return slot;
    }

    public boolean isShiftClick() {
        return shift;
    }

    public InventoryType.SlotType getSlotType() {
        return InventoryType.SlotType.CONTAINER;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
