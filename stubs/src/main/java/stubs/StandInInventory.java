// Stand-in server: a chest inventory made by Bukkit.createInventory, which is also its own open view, or a player's own.
package stubs;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class StandInInventory implements Inventory, InventoryView {

    private final InventoryType type;
    private final String title;
    private final ItemStack[] items;

    public StandInInventory(int size, String title) {
        this(InventoryType.CHEST, size, title);
    }

    public StandInInventory(InventoryType type, int size, String title) {
        if (size <= 0 || size % 9 != 0) {
            throw new IllegalArgumentException("Chests must have a size that is a multiple of 9, not " + size);
        }
        this.type = type;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public InventoryType getType() {
        return type;
    }

    public int getSize() {
        return items.length;
    }

    public String getTitle() {
        return title;
    }

    public Inventory getTopInventory() {
        return this;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    /** Puts the item into the first empty slot and returns that slot, or -1 when none is empty. */
    public int putInFirstEmpty(ItemStack item) {
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] == null) {
                items[slot] = item;
                return slot;
            }
        }
        return -1;
    }

    /** The title line and one line per filled slot, as printed when a player opens it. */
    public List<String> describe(String viewer) {
        List<String> lines = new ArrayList<>();
        lines.add("[" + viewer + " inventory] " + title + " (" + items.length + ")");
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                lines.add("  " + slot + ": " + items[slot]);
            }
        }
        return lines;
    }
}
