/*
 * Builds an inventory menu with fifteen entries and shows it to a player, taking every detail of
 * each entry from a section under Menus.NameColor in the plugin's menu configuration. All the work
 * happens in the constructor. It fetches the running plugin and opens the menu's inventory for the
 * player. Then, for each section in turn, it reads the materialItem, amountItem, nameItem,
 * loreItem and slotItem keys, builds an item with ItemBuilder and puts it in the configured slot.
 * Adding an entry means adding a config section with those five keys and one more block here.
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
 * Menu subtype whose whole content is fixed at construction; it declares no fields or other
 * methods and works on the inventory it gets from AMenu's getInventory.
 */
public class MNameColor extends AMenu {
    /**
     * Constructing this object has a visible side effect: the player's menu opens at once, before
     * the constructor returns.
     */
    public MNameColor(final int size, final String title, final Player player) {
        // The size and title go straight to AMenu. Bukkit slots count from 0, so an inventory of
        // 27 slots accepts slotItem values 0 to 26 only.
        super(size, title);

        // Looks up the already-loaded plugin instance by its main class; its getMenu accessor
        // supplies every value read below.
        final BeautifulChat plugin = JavaPlugin.getPlugin(BeautifulChat.class);

        // The inventory is opened before any item is placed, so the items appear in the open view
        // as they are set. If a later lookup throws, the player is left looking at a partly filled
        // menu.
        player.openInventory(getInventory());

        // One variable is reused for every entry; each block reassigns it only after the previous
        // item has already been handed to setItem.
        ItemStack itemStack;

        //Const Red
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.RED.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.NameColor.RED.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.RED.materialItem")).getData(),
                plugin.getMenu().getString("Menus.NameColor.RED.nameItem", player),
                plugin.getMenu().getString("Menus.NameColor.RED.loreItem", player));
        // The materialItem string is passed to XMaterial.valueOf twice: once for parseMaterial and
        // once for getData, so both come from the same constant. The string must match a constant
        // name exactly. Otherwise valueOf throws, and none of the later entries are placed.
        getInventory().setItem(plugin.getMenu().getInt("Menus.NameColor.RED.slotItem"), itemStack);

        //Const Gold
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.GOLD.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.NameColor.GOLD.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.GOLD.materialItem")).getData(),
                plugin.getMenu().getString("Menus.NameColor.GOLD.nameItem", player),
                plugin.getMenu().getString("Menus.NameColor.GOLD.loreItem", player));
        // Blocks run in the order written, and setItem replaces whatever already occupies a slot.
        // If GOLD.slotItem equals RED.slotItem, the gold item ends up in that slot and the red one
        // is gone.
        getInventory().setItem(plugin.getMenu().getInt("Menus.NameColor.GOLD.slotItem"), itemStack);

        //Const Yellow
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.YELLOW.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.NameColor.YELLOW.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.YELLOW.materialItem")).getData(),
                plugin.getMenu().getString("Menus.NameColor.YELLOW.nameItem", player),
                plugin.getMenu().getString("Menus.NameColor.YELLOW.loreItem", player));
        // Only the nameItem and loreItem lookups are passed the player; the material, amount and
        // slot lookups take the key alone.
        getInventory().setItem(plugin.getMenu().getInt("Menus.NameColor.YELLOW.slotItem"), itemStack);

        //Const Green
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.GREEN.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.NameColor.GREEN.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.GREEN.materialItem")).getData(),
                plugin.getMenu().getString("Menus.NameColor.GREEN.nameItem", player),
                plugin.getMenu().getString("Menus.NameColor.GREEN.loreItem", player));
        // The screen layout comes only from the slotItem values, not from the order of these
        // blocks, except where two sections name the same slot.
        getInventory().setItem(plugin.getMenu().getInt("Menus.NameColor.GREEN.slotItem"), itemStack);

        //Const Blue
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.BLUE.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.NameColor.BLUE.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.BLUE.materialItem")).getData(),
                plugin.getMenu().getString("Menus.NameColor.BLUE.nameItem", player),
                plugin.getMenu().getString("Menus.NameColor.BLUE.loreItem", player));
        // A materialItem that XMaterial does not know stops construction at its block. For
        // example, a bad BLUE entry leaves RED through GREEN placed and BLUE and everything after
        // it missing.
        getInventory().setItem(plugin.getMenu().getInt("Menus.NameColor.BLUE.slotItem"), itemStack);

        //Const Dark Aqua
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.DARK_AQUA.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.NameColor.DARK_AQUA.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.DARK_AQUA.materialItem")).getData(),
                plugin.getMenu().getString("Menus.NameColor.DARK_AQUA.nameItem", player),
                plugin.getMenu().getString("Menus.NameColor.DARK_AQUA.loreItem", player));
        // Nothing checks slotItem against the inventory's range before calling setItem; for a
        // 54-slot menu only 0 through 53 are valid.
        getInventory().setItem(plugin.getMenu().getInt("Menus.NameColor.DARK_AQUA.slotItem"), itemStack);

        //Const Light Purple
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.LIGHT_PURPLE.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.NameColor.LIGHT_PURPLE.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.LIGHT_PURPLE.materialItem")).getData(),
                plugin.getMenu().getString("Menus.NameColor.LIGHT_PURPLE.nameItem", player),
                plugin.getMenu().getString("Menus.NameColor.LIGHT_PURPLE.loreItem", player));
        // Each block builds the same key path twice for materialItem. Editing one copy without the
        // other would mix the material of one constant with the data value of another.
        getInventory().setItem(plugin.getMenu().getInt("Menus.NameColor.LIGHT_PURPLE.slotItem"), itemStack);

        //Const Aqua
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.AQUA.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.NameColor.AQUA.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.AQUA.materialItem")).getData(),
                plugin.getMenu().getString("Menus.NameColor.AQUA.nameItem", player),
                plugin.getMenu().getString("Menus.NameColor.AQUA.loreItem", player));
        // AQUA repeats the five-key pattern; only the section name inside each key path differs
        // from the neighbouring blocks.
        getInventory().setItem(plugin.getMenu().getInt("Menus.NameColor.AQUA.slotItem"), itemStack);

        //Const Dark Red
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.DARK_RED.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.NameColor.DARK_RED.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.DARK_RED.materialItem")).getData(),
                plugin.getMenu().getString("Menus.NameColor.DARK_RED.nameItem", player),
                plugin.getMenu().getString("Menus.NameColor.DARK_RED.loreItem", player));
        // DARK_RED and the entries after it follow the same steps; their position in the code
        // matters only when slots clash, where the block nearer the end wins.
        getInventory().setItem(plugin.getMenu().getInt("Menus.NameColor.DARK_RED.slotItem"), itemStack);

        //Const Dark Green
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.DARK_GREEN.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.NameColor.DARK_GREEN.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.DARK_GREEN.materialItem")).getData(),
                plugin.getMenu().getString("Menus.NameColor.DARK_GREEN.nameItem", player),
                plugin.getMenu().getString("Menus.NameColor.DARK_GREEN.loreItem", player));
        // Nothing checks that slotItem values are distinct. With DARK_GREEN.slotItem 20 and
        // DARK_PURPLE.slotItem 20, the purple item would replace the green one at slot 20.
        getInventory().setItem(plugin.getMenu().getInt("Menus.NameColor.DARK_GREEN.slotItem"), itemStack);

        //Const Dark Purple
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.DARK_PURPLE.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.NameColor.DARK_PURPLE.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.DARK_PURPLE.materialItem")).getData(),
                plugin.getMenu().getString("Menus.NameColor.DARK_PURPLE.nameItem", player),
                plugin.getMenu().getString("Menus.NameColor.DARK_PURPLE.loreItem", player));
        // DARK_PURPLE is built exactly like the colours before it, with no special handling.
        getInventory().setItem(plugin.getMenu().getInt("Menus.NameColor.DARK_PURPLE.slotItem"), itemStack);

        //Const Gray
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.GRAY.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.NameColor.GRAY.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.GRAY.materialItem")).getData(),
                plugin.getMenu().getString("Menus.NameColor.GRAY.nameItem", player),
                plugin.getMenu().getString("Menus.NameColor.GRAY.loreItem", player));
        // GRAY uses the same five keys; a missing key here affects only this entry's values, not
        // the blocks already placed.
        getInventory().setItem(plugin.getMenu().getInt("Menus.NameColor.GRAY.slotItem"), itemStack);

        //Const Black
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.BLACK.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.NameColor.BLACK.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.BLACK.materialItem")).getData(),
                plugin.getMenu().getString("Menus.NameColor.BLACK.nameItem", player),
                plugin.getMenu().getString("Menus.NameColor.BLACK.loreItem", player));
        // BLACK follows the same steps as the blocks above, with no special handling.
        getInventory().setItem(plugin.getMenu().getInt("Menus.NameColor.BLACK.slotItem"), itemStack);

        //Const Rainbow
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.RAINBOW.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.NameColor.RAINBOW.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.RAINBOW.materialItem")).getData(),
                plugin.getMenu().getString("Menus.NameColor.RAINBOW.nameItem", player),
                plugin.getMenu().getString("Menus.NameColor.RAINBOW.loreItem", player));
        // RAINBOW is built the same way as the single colours; nothing in this constructor treats
        // it differently.
        getInventory().setItem(plugin.getMenu().getInt("Menus.NameColor.RAINBOW.slotItem"), itemStack);

        //Const Reset
        itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.RESET.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.NameColor.RESET.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.NameColor.RESET.materialItem")).getData(),
                plugin.getMenu().getString("Menus.NameColor.RESET.nameItem", player),
                plugin.getMenu().getString("Menus.NameColor.RESET.loreItem", player));
        // RESET is placed last, so if it shares a slot with any other section, its item is the one
        // that stays. The constructor ends here, with the menu already open.
        getInventory().setItem(plugin.getMenu().getInt("Menus.NameColor.RESET.slotItem"), itemStack);
    }
}
