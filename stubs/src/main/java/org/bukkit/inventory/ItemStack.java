// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import stubs.StandInItemMeta;

public class ItemStack {

    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /** A copy of the meta; changes show only after setItemMeta. */
    public ItemMeta getItemMeta() {
        // Gives a meta even for AIR; Bukkit returns null there.
        return meta == null ? new StandInItemMeta() : ((StandInItemMeta) meta).copy();
    }

    /**
     * Void here; Bukkit's version returns whether the meta could be applied.
     */
    public void setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : ((StandInItemMeta) meta).copy();
    }

    @Override
    public String toString() {
        String text = type + ":" + durability + " x" + amount;
        if (meta != null) {
            text += " " + meta.getDisplayName() + " " + meta.getLore();
        }
        return text;
    }
}
