/*
 * Builds the chat color chooser for one player. The constructor opens the inventory first, then
 * fills it with fifteen buttons, RED through BLACK, then RAINBOW and RESET. Each button repeats
 * the same steps: read material, amount, name and lore under Menus.ChatColor.<KEY> from the
 * plugin's menu config, build the stack with ItemBuilder, and place it at that key's slotItem. All
 * values are read once, here, so menu config changes show only in menus created afterwards.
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
 * Building an instance also shows it, so callers need no separate open call after the constructor.
 */
public class MChatColor extends AMenu {
    /**
     * size and name go straight to AMenu; player is both the viewer and the extra argument to
     * every name and lore lookup below.
     */
    public MChatColor(int size, String name, Player player) {
        super(size, name);
        // The instance comes from Bukkit's plugin registry rather than a parameter, so
        // BeautifulChat must already be loaded when a menu is created.
        BeautifulChat plugin = JavaPlugin.getPlugin(BeautifulChat.class);
        // Opening happens before any item is placed; the open view shows this same inventory
        // object, so the buttons set below still appear to the player.
        player.openInventory(getInventory());

        // XMaterial.valueOf needs the exact constant name; an unknown or missing name throws and
        // stops every button after this one. The name is resolved twice, once for the material and
        // once for the legacy data value, which ItemBuilder takes as a short.
        ItemStack red = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.RED.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.ChatColor.RED.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.RED.materialItem")).getData(),
                plugin.getMenu().getString("Menus.ChatColor.RED.nameItem", player),
                plugin.getMenu().getString("Menus.ChatColor.RED.loreItem", player));
        // slotItem must lie from 0 to size minus 1. If two keys share a slot, the later setItem
        // replaces the earlier button; RESET is placed last, so it wins any clash.
        getInventory().setItem(plugin.getMenu().getInt("Menus.ChatColor.RED.slotItem"), red);

        // GOLD repeats the RED steps with only the key changed, so adding a color means copying
        // one block and adding its entries under Menus.ChatColor.
        ItemStack gold = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.GOLD.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.ChatColor.GOLD.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.GOLD.materialItem")).getData(),
                plugin.getMenu().getString("Menus.ChatColor.GOLD.nameItem", player),
                plugin.getMenu().getString("Menus.ChatColor.GOLD.loreItem", player));
        // amountItem sets the stack count shown on the button, for example 1 for a single item.
        getInventory().setItem(plugin.getMenu().getInt("Menus.ChatColor.GOLD.slotItem"), gold);

        // Each block reads its material key twice and four other keys once, so one button needs
        // six entries under its key.
        ItemStack yellow = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.YELLOW.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.ChatColor.YELLOW.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.YELLOW.materialItem")).getData(),
                plugin.getMenu().getString("Menus.ChatColor.YELLOW.nameItem", player),
                plugin.getMenu().getString("Menus.ChatColor.YELLOW.loreItem", player));
        getInventory().setItem(plugin.getMenu().getInt("Menus.ChatColor.YELLOW.slotItem"), yellow);

        // The config key, here GREEN, decides which entries are read; the local variable name
        // plays no part.
        ItemStack green = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.GREEN.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.ChatColor.GREEN.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.GREEN.materialItem")).getData(),
                plugin.getMenu().getString("Menus.ChatColor.GREEN.nameItem", player),
                plugin.getMenu().getString("Menus.ChatColor.GREEN.loreItem", player));
        getInventory().setItem(plugin.getMenu().getInt("Menus.ChatColor.GREEN.slotItem"), green);

        // BLUE follows the same order as every block: build the stack first, then place it.
        ItemStack blue = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.BLUE.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.ChatColor.BLUE.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.BLUE.materialItem")).getData(),
                plugin.getMenu().getString("Menus.ChatColor.BLUE.nameItem", player),
                plugin.getMenu().getString("Menus.ChatColor.BLUE.loreItem", player));
        getInventory().setItem(plugin.getMenu().getInt("Menus.ChatColor.BLUE.slotItem"), blue);

        // The config key is DARK_AQUA with an underscore, even though the variable is darkaqua;
        // config files must use the underscore form.
        ItemStack darkaqua = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.DARK_AQUA.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.ChatColor.DARK_AQUA.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.DARK_AQUA.materialItem")).getData(),
                plugin.getMenu().getString("Menus.ChatColor.DARK_AQUA.nameItem", player),
                plugin.getMenu().getString("Menus.ChatColor.DARK_AQUA.loreItem", player));
        getInventory().setItem(plugin.getMenu().getInt("Menus.ChatColor.DARK_AQUA.slotItem"), darkaqua);

        // LIGHT_PURPLE is read the same way; a wrong material name here stops AQUA and every later
        // button.
        ItemStack lightpurple = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.LIGHT_PURPLE.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.ChatColor.LIGHT_PURPLE.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.LIGHT_PURPLE.materialItem")).getData(),
                plugin.getMenu().getString("Menus.ChatColor.LIGHT_PURPLE.nameItem", player),
                plugin.getMenu().getString("Menus.ChatColor.LIGHT_PURPLE.loreItem", player));
        getInventory().setItem(plugin.getMenu().getInt("Menus.ChatColor.LIGHT_PURPLE.slotItem"), lightpurple);

        // AQUA and DARK_AQUA are separate keys and need separate entries, including distinct slots
        // unless one is meant to cover the other.
        ItemStack aqua = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.AQUA.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.ChatColor.AQUA.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.AQUA.materialItem")).getData(),
                plugin.getMenu().getString("Menus.ChatColor.AQUA.nameItem", player),
                plugin.getMenu().getString("Menus.ChatColor.AQUA.loreItem", player));
        getInventory().setItem(plugin.getMenu().getInt("Menus.ChatColor.AQUA.slotItem"), aqua);

        // DARK_RED comes after the bright colors, so on a shared slot it replaces any earlier
        // color's button.
        ItemStack darkRED = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.DARK_RED.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.ChatColor.DARK_RED.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.DARK_RED.materialItem")).getData(),
                plugin.getMenu().getString("Menus.ChatColor.DARK_RED.nameItem", player),
                plugin.getMenu().getString("Menus.ChatColor.DARK_RED.loreItem", player));
        getInventory().setItem(plugin.getMenu().getInt("Menus.ChatColor.DARK_RED.slotItem"), darkRED);

        // DARK_GREEN has its own material, amount, name, lore and slot entries, like every other
        // key.
        ItemStack darkGREEN = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.DARK_GREEN.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.ChatColor.DARK_GREEN.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.DARK_GREEN.materialItem")).getData(),
                plugin.getMenu().getString("Menus.ChatColor.DARK_GREEN.nameItem", player),
                plugin.getMenu().getString("Menus.ChatColor.DARK_GREEN.loreItem", player));
        getInventory().setItem(plugin.getMenu().getInt("Menus.ChatColor.DARK_GREEN.slotItem"), darkGREEN);

        ItemStack darkpurple = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.DARK_PURPLE.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.ChatColor.DARK_PURPLE.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.DARK_PURPLE.materialItem")).getData(),
                plugin.getMenu().getString("Menus.ChatColor.DARK_PURPLE.nameItem", player),
                plugin.getMenu().getString("Menus.ChatColor.DARK_PURPLE.loreItem", player));
        getInventory().setItem(plugin.getMenu().getInt("Menus.ChatColor.DARK_PURPLE.slotItem"), darkpurple);

        // GRAY uses the same lookups; name and lore are taken as single strings per button.
        ItemStack gray = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.GRAY.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.ChatColor.GRAY.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.GRAY.materialItem")).getData(),
                plugin.getMenu().getString("Menus.ChatColor.GRAY.nameItem", player),
                plugin.getMenu().getString("Menus.ChatColor.GRAY.loreItem", player));
        getInventory().setItem(plugin.getMenu().getInt("Menus.ChatColor.GRAY.slotItem"), gray);

        // BLACK is the last of the plain color keys before RAINBOW and RESET.
        ItemStack black = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.BLACK.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.ChatColor.BLACK.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.BLACK.materialItem")).getData(),
                plugin.getMenu().getString("Menus.ChatColor.BLACK.nameItem", player),
                plugin.getMenu().getString("Menus.ChatColor.BLACK.loreItem", player));
        getInventory().setItem(plugin.getMenu().getInt("Menus.ChatColor.BLACK.slotItem"), black);

        // RAINBOW is read exactly like the color keys; this class gives it no special handling.
        ItemStack rainbow = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.RAINBOW.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.ChatColor.RAINBOW.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.RAINBOW.materialItem")).getData(),
                plugin.getMenu().getString("Menus.ChatColor.RAINBOW.nameItem", player),
                plugin.getMenu().getString("Menus.ChatColor.RAINBOW.loreItem", player));
        getInventory().setItem(plugin.getMenu().getInt("Menus.ChatColor.RAINBOW.slotItem"), rainbow);

        // RESET is the last button built, after all fourteen others have been placed.
        ItemStack reset = ItemBuilder.item(XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.RESET.materialItem")).parseMaterial(),
                plugin.getMenu().getInt("Menus.ChatColor.RESET.amountItem"),
                XMaterial.valueOf(plugin.getMenu().getString("Menus.ChatColor.RESET.materialItem")).getData(),
                plugin.getMenu().getString("Menus.ChatColor.RESET.nameItem", player),
                plugin.getMenu().getString("Menus.ChatColor.RESET.loreItem", player));
        // As the final setItem, this one overwrites whatever an earlier key put in the same slot.
        getInventory().setItem(plugin.getMenu().getInt("Menus.ChatColor.RESET.slotItem"), reset);
    }
}
