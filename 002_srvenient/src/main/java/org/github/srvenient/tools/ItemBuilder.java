package org.github.srvenient.tools;

import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public final class ItemBuilder {

    private ItemBuilder() {
    }

    /**
     * A stack of the material, amount and data value, with the display name and a one-line lore.
     */
    public static ItemStack item(Material material, int amount, short data, String name, String lore) {
        final ItemStack itemStack = new ItemStack(material, amount, data);
        final ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(Collections.singletonList(lore));
        itemStack.setItemMeta(meta);
        return itemStack;
    }
}
