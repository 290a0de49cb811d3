/*
 * Builds an inventory menu with fifteen entries and opens it for a player, reading every detail of
 * each entry from a section under Menus.Symbols in the plugin's menu configuration. The
 * constructor does all of the work. It fetches the plugin, opens the inventory AMenu provides, and
 * then, section by section, reads material, amount, name, lore and slot. It turns those into an
 * item through ItemBuilder and places it. Each entry is independent except that entries sharing a
 * slot overwrite one another in code order.
 */
package org.github.srvenient.manager.menus;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.github.srvenient.BeautifulChat;
import com.cryptomorin.xseries.XMaterial;
import org.github.srvenient.manager.AMenu;
import org.github.srvenient.tools.ItemBuilder;

/**
 * Menu subtype that only fills its inventory once, in the constructor; it declares no fields or
 * further methods.
 */
public class MSymbols extends AMenu {
    /**
     * Creating an instance immediately opens the menu for the given player, so construction and
     * display cannot be separated.
     */
    public MSymbols(final int size, final String title, final Player player) {
        // AMenu receives the size and title; every slotItem read below is an index into that
        // inventory, starting at 0.
        super(size, title);

        // Fetches the running plugin instance by its main class; all keys below are read through
        // its getMenu accessor.
        final BeautifulChat plugin = JavaPlugin.getPlugin(BeautifulChat.class);

        // Opening happens before the items are set, so the player sees the items arrive in the
        // open view. A failed lookup later leaves them with an incomplete menu.
        player.openInventory(getInventory());

        // Shared by all fifteen blocks; each block reassigns it only after the previous item has
        // been passed to setItem.
        ItemStack itemStack;
        
        //Const Star
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.STAR.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.Symbols.STAR.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.STAR.materialItem")).getData(),
                plugin.getMenu().getString("Menus.Symbols.STAR.nameItem", player),
                plugin.getMenu().getString("Menus.Symbols.STAR.loreItem", player));
        // STAR's materialItem is parsed twice by XMaterial.valueOf, for the material and for its
        // data value. A name that is not an XMaterial constant throws there and ends construction
        // before any symbol is placed.
        getInventory().setItem(plugin.getMenu().getInt("Menus.Symbols.STAR.slotItem"), itemStack);

        //Const Flower
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.FLOWER.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.Symbols.FLOWER.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.FLOWER.materialItem")).getData(),
                plugin.getMenu().getString("Menus.Symbols.FLOWER.nameItem", player),
                plugin.getMenu().getString("Menus.Symbols.FLOWER.loreItem", player));
        // Later blocks win slot clashes: if FLOWER.slotItem equals STAR.slotItem, setItem replaces
        // the star with the flower.
        getInventory().setItem(plugin.getMenu().getInt("Menus.Symbols.FLOWER.slotItem"), itemStack);

        //Const Cloud
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.CLOUD.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.Symbols.CLOUD.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.CLOUD.materialItem")).getData(),
                plugin.getMenu().getString("Menus.Symbols.CLOUD.nameItem", player),
                plugin.getMenu().getString("Menus.Symbols.CLOUD.loreItem", player));
        // Only nameItem and loreItem are read with the player passed in; amount, material and slot
        // are read by key alone.
        getInventory().setItem(plugin.getMenu().getInt("Menus.Symbols.CLOUD.slotItem"), itemStack);

        //Const Sun
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.SUN.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.Symbols.SUN.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.SUN.materialItem")).getData(),
                plugin.getMenu().getString("Menus.Symbols.SUN.nameItem", player),
                plugin.getMenu().getString("Menus.Symbols.SUN.loreItem", player));
        // Where each symbol appears depends only on its slotItem value, so reordering these blocks
        // changes nothing unless two slots coincide.
        getInventory().setItem(plugin.getMenu().getInt("Menus.Symbols.SUN.slotItem"), itemStack);

        //Const Horse
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.HORSE.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.Symbols.HORSE.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.HORSE.materialItem")).getData(),
                plugin.getMenu().getString("Menus.Symbols.HORSE.nameItem", player),
                plugin.getMenu().getString("Menus.Symbols.HORSE.loreItem", player));
        // Suppose HORSE.materialItem is misspelled: valueOf throws here, and STAR through SUN stay
        // in the menu while HORSE and everything after it never appear.
        getInventory().setItem(plugin.getMenu().getInt("Menus.Symbols.HORSE.slotItem"), itemStack);

        //Const Avion
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.AVION.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.Symbols.AVION.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.AVION.materialItem")).getData(),
                plugin.getMenu().getString("Menus.Symbols.AVION.nameItem", player),
                plugin.getMenu().getString("Menus.Symbols.AVION.loreItem", player));
        // AVION repeats the five-key pattern; its key paths differ from the others only in the
        // section name.
        getInventory().setItem(plugin.getMenu().getInt("Menus.Symbols.AVION.slotItem"), itemStack);

        //Const Cool
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.COOL.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.Symbols.COOL.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.COOL.materialItem")).getData(),
                plugin.getMenu().getString("Menus.Symbols.COOL.nameItem", player),
                plugin.getMenu().getString("Menus.Symbols.COOL.loreItem", player));
        // The slot number is passed to setItem without a range check; with a 27-slot menu, a
        // COOL.slotItem of 27 or more falls outside slots 0 to 26.
        getInventory().setItem(plugin.getMenu().getInt("Menus.Symbols.COOL.slotItem"), itemStack);

        //Const Point
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.POINT.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.Symbols.POINT.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.POINT.materialItem")).getData(),
                plugin.getMenu().getString("Menus.Symbols.POINT.nameItem", player),
                plugin.getMenu().getString("Menus.Symbols.POINT.loreItem", player));
        // Both valueOf calls in each block must name the same section; changing one path alone
        // would pair a material with another constant's data value.
        getInventory().setItem(plugin.getMenu().getInt("Menus.Symbols.POINT.slotItem"), itemStack);

        //Const Heart
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.HEART.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.Symbols.HEART.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.HEART.materialItem")).getData(),
                plugin.getMenu().getString("Menus.Symbols.HEART.nameItem", player),
                plugin.getMenu().getString("Menus.Symbols.HEART.loreItem", player));
        // HEART is built exactly like the symbols before it.
        getInventory().setItem(plugin.getMenu().getInt("Menus.Symbols.HEART.slotItem"), itemStack);

        //Const Java
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.JAVA.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.Symbols.JAVA.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.JAVA.materialItem")).getData(),
                plugin.getMenu().getString("Menus.Symbols.JAVA.nameItem", player),
                plugin.getMenu().getString("Menus.Symbols.JAVA.loreItem", player));
        // Nothing keeps slotItem values unique. With JAVA.slotItem 13 and UMBRELLA.slotItem 13,
        // the umbrella would replace the java item at slot 13.
        getInventory().setItem(plugin.getMenu().getInt("Menus.Symbols.JAVA.slotItem"), itemStack);

        //Const Umbrella
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.UMBRELLA.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.Symbols.UMBRELLA.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.UMBRELLA.materialItem")).getData(),
                plugin.getMenu().getString("Menus.Symbols.UMBRELLA.nameItem", player),
                plugin.getMenu().getString("Menus.Symbols.UMBRELLA.loreItem", player));
        // UMBRELLA follows the same steps; its block position matters only for slot clashes.
        getInventory().setItem(plugin.getMenu().getInt("Menus.Symbols.UMBRELLA.slotItem"), itemStack);

        //Const Pencil
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.PENCIL.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.Symbols.PENCIL.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.PENCIL.materialItem")).getData(),
                plugin.getMenu().getString("Menus.Symbols.PENCIL.nameItem", player),
                plugin.getMenu().getString("Menus.Symbols.PENCIL.loreItem", player));
        // PENCIL is read and placed like every other section, with no extra handling.
        getInventory().setItem(plugin.getMenu().getInt("Menus.Symbols.PENCIL.slotItem"), itemStack);

        //Const Scissors
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.SCISSORS.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.Symbols.SCISSORS.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.SCISSORS.materialItem")).getData(),
                plugin.getMenu().getString("Menus.Symbols.SCISSORS.nameItem", player),
                plugin.getMenu().getString("Menus.Symbols.SCISSORS.loreItem", player));
        // SCISSORS repeats the same five lookups and one setItem call.
        getInventory().setItem(plugin.getMenu().getInt("Menus.Symbols.SCISSORS.slotItem"), itemStack);

        //Const Clover
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.CLOVER.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.Symbols.CLOVER.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.CLOVER.materialItem")).getData(),
                plugin.getMenu().getString("Menus.Symbols.CLOVER.nameItem", player),
                plugin.getMenu().getString("Menus.Symbols.CLOVER.loreItem", player));
        // CLOVER is the last symbol entry before the reset entry, and it is built the same way.
        getInventory().setItem(plugin.getMenu().getInt("Menus.Symbols.CLOVER.slotItem"), itemStack);

        //Const Reset
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.RESET.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.Symbols.RESET.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.Symbols.RESET.materialItem")).getData(),
                plugin.getMenu().getString("Menus.Symbols.RESET.nameItem", player),
                plugin.getMenu().getString("Menus.Symbols.RESET.loreItem", player));
        // RESET is set last, so it keeps its slot against any other section that names the same
        // one. The menu is already open when the constructor returns.
        getInventory().setItem(plugin.getMenu().getInt("Menus.Symbols.RESET.slotItem"), itemStack);
    }
}
