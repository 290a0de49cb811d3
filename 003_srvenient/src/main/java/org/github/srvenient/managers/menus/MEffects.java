/*
 * Builds a chest-style menu of join effects for one player and shows it to them, using two
 * configuration sources: a settings file decides which effects appear, and a menu file supplies
 * each item's material, amount, slot, name and lore. Each enabled effect gets its display item in
 * its configured slot. Every effect except Default also gets a status item one row lower, chosen
 * from three shared templates by the player's permission and the effect they have stored. The
 * sections run in a fixed order and write into one inventory taken from the parent menu, so a
 * later write to a slot already in use replaces the earlier item, and the menu is opened on the
 * player as the last step of construction.
 */
package org.github.srvenient.managers.menus;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.github.srvenient.VenientOptions;
import org.github.srvenient.enums.EffectsJoinEnum;
import org.github.srvenient.tools.ItemBuilder;
import com.cryptomorin.xseries.XMaterial;
import org.github.srvenient.managers.AMenu;
import org.github.srvenient.providers.EffectsJoinImplementation;

/**
 * Declares no fields of its own. All layout work is done in the constructor, and the inventory it
 * fills is reached only through the parent's getInventory().
 */
public class MEffects extends AMenu {

    /**
     * size and title are handed to the parent unchanged. size has to cover every configured slot,
     * including each effect's slot plus 9, which the status items use. The player is both the
     * viewer the menu opens for and the subject of every permission and stored-effect check, so
     * the status items describe that one player.
     */
    public MEffects(final int size, final String title, final Player player) {
        super(size, title);

        // Looks up the running plugin instance by its main class. That instance gives access to
        // the file manager, which holds both the settings and the menu files, and to the list
        // manager, which holds each player's chosen effect. The lookup is done once here and
        // reused by every section below.
        final VenientOptions plugin = JavaPlugin.getPlugin(VenientOptions.class);

        // Default is the only effect with no permission check and no status row: when its setting
        // is true, only the display item is placed. When the setting is false, this block places
        // nothing and its slot keeps whatever the parent put there.
        if (plugin.getFileManager().getConfig().getBoolean("Settings.EffectsJoin.Default")) {
            // Each item is built from five menu-file values under the effect's key. The material
            // name is passed to XMaterial.valueOf twice, once for the material and once for its
            // data value. Then come the amount, and the name and lore, each passed through
            // parseColor together with the player. Because valueOf is an enum lookup, the material
            // string must exactly match an XMaterial constant name, or the call throws and the
            // constructor stops before the menu is opened.
            ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Default.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Default.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Default.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Default.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Default.loreItem"), player));
            // The slot is read from the same Default key group as the item fields. Any later
            // section whose slot equals it overwrites this item, because the sections run top to
            // bottom.
            getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Default.slotItem"), itemStack);
        }

        // Firework is the first of seven effects built on one pattern: the display item goes at
        // slotItem, and a status item goes at slotItem + 9, the slot directly below, since a menu
        // row holds 9 slots. When this setting is false, both slots are left untouched.
        if (plugin.getFileManager().getConfig().getBoolean("Settings.EffectsJoin.Firework")) {
            // The display item is placed before the status item is chosen, so the itemStack
            // variable can be reused for the status item below without touching this slot.
            ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Firework.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Firework.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Firework.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Firework.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Firework.loreItem"), player));
            getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Firework.slotItem"), itemStack);

            // Operators pass whatever their permissions are; everyone else needs this effect's own
            // node, VenientOptions.effect.firework. A player who fails both sees the No_Permission
            // template and no Enable or Disable state.
            if (player.isOp() || player.hasPermission("VenientOptions.effect.firework")) {
                // The provider is fetched only inside the permitted branch, so players without
                // access never cause a lookup. Its getEffectsJoin() value alone decides between
                // Enable and Disable.
                final EffectsJoinImplementation effectsJoinImplementation = plugin.effectsJoinListManager.getUserProvider(player);

                // The comparison is by enum identity: Enable appears only when the stored effect
                // is exactly FIREWORK. Any other stored effect gives Disable. For example, a
                // player whose stored effect is ZEUS sees Disable under Firework and Enable under
                // Zeus.
                if (effectsJoinImplementation.getEffectsJoin() == EffectsJoinEnum.FIREWORK) {
                    // The Enable, Disable and No_Permission templates sit under the shared
                    // ToggleItem key rather than under each effect's key. Changing one template
                    // therefore changes the status item for every effect at once, and only the
                    // slot tells the effects apart.
                    itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Enable.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.loreItem"), player));
                } else {
                    // Disable is what every permitted player sees when their stored effect differs
                    // from this section's constant, whatever that stored effect is.
                    itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Disable.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.loreItem"), player));
                }
            } else {
                // The No_Permission template goes into the same status slot that Enable or Disable
                // would use, so every enabled effect except Default has exactly one item in the
                // row below it.
                itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.No_Permission.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.loreItem"), player));
            }

            // Worked example: with Menu.EffectsJoin.Firework.slotItem set to 10, the display item
            // lands in slot 10 and the status item in slot 19. The sum must stay below size, so an
            // effect placed in the last row has no slot left for its status item.
            getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Firework.slotItem") + 9, itemStack);
        }

        // Zeus repeats the Firework pattern with its own keys, the permission node
        // VenientOptions.effect.zeus and the constant ZEUS. Only the key names, the node and the
        // compared constant differ.
        if (plugin.getFileManager().getConfig().getBoolean("Settings.EffectsJoin.Zeus")) {
            ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Zeus.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Zeus.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Zeus.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Zeus.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Zeus.loreItem"), player));
            // If Zeus shares a display slot with Default or Firework, this write replaces their
            // item, because the sections are applied in source order.
            getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Zeus.slotItem"), itemStack);

            // The permission is read once, while the menu is built, so a change to the player's
            // permissions only shows up in a menu built afterwards.
            if (player.isOp() || player.hasPermission("VenientOptions.effect.zeus")) {
                // Each section asks the list manager again instead of sharing one provider. As
                // long as the same stored effect comes back each time, at most one of the seven
                // status items shows Enable.
                final EffectsJoinImplementation effectsJoinImplementation = plugin.effectsJoinListManager.getUserProvider(player);

                // Enable appears here only for ZEUS. A player with a stored FIREWORK effect sees
                // Enable one section earlier and Disable here.
                if (effectsJoinImplementation.getEffectsJoin() == EffectsJoinEnum.ZEUS) {
                    itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Enable.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.loreItem"), player));
                } else {
                    itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Disable.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.loreItem"), player));
                }
            } else {
                // The shared No_Permission template is built again here, so it looks the same
                // under every effect.
                itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.No_Permission.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.loreItem"), player));
            }

            // For example, a Zeus slot of 12 puts this status item at 21. If that number equals
            // another effect's display slot, whichever write comes later in source order keeps the
            // slot.
            getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Zeus.slotItem") + 9, itemStack);
        }

        // VulcanWool uses its own key group, the node VenientOptions.effect.vulcanwool and the
        // constant VULCANWOOL.
        if (plugin.getFileManager().getConfig().getBoolean("Settings.EffectsJoin.VulcanWool")) {
            ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.VulcanWool.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.VulcanWool.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.VulcanWool.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.VulcanWool.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.VulcanWool.loreItem"), player));
            getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.VulcanWool.slotItem"), itemStack);

            // The node is written in lower case while the settings and menu keys use VulcanWool.
            // These strings are written separately, so renaming a key does not change the node.
            if (player.isOp() || player.hasPermission("VenientOptions.effect.vulcanwool")) {
                final EffectsJoinImplementation effectsJoinImplementation = plugin.effectsJoinListManager.getUserProvider(player);

                // Enable appears only when the stored effect is VULCANWOOL; every other stored
                // value, including Firework and Zeus, falls through to Disable.
                if (effectsJoinImplementation.getEffectsJoin() == EffectsJoinEnum.VULCANWOOL) {
                    itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Enable.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.loreItem"), player));
                } else {
                    itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Disable.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.loreItem"), player));
                }
            } else {
                itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.No_Permission.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.loreItem"), player));
            }

            // The status slot again sits one row below the display slot, derived from the
            // VulcanWool slotItem key.
            getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.VulcanWool.slotItem") + 9, itemStack);
        }

        // Sheeps uses its own key group, the node VenientOptions.effect.sheeps and the constant
        // SHEEPS. When the setting is false, neither of its two slots is written.
        if (plugin.getFileManager().getConfig().getBoolean("Settings.EffectsJoin.Sheeps")) {
            ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Sheeps.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Sheeps.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Sheeps.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Sheeps.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Sheeps.loreItem"), player));
            getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Sheeps.slotItem"), itemStack);

            // Operators skip the node check here, as in every section, so an operator always gets
            // either Enable or Disable and never No_Permission.
            if (player.isOp() || player.hasPermission("VenientOptions.effect.sheeps")) {
                final EffectsJoinImplementation effectsJoinImplementation = plugin.effectsJoinListManager.getUserProvider(player);

                // Compared against SHEEPS; a different stored effect gives the Disable template in
                // this section's status slot.
                if (effectsJoinImplementation.getEffectsJoin() == EffectsJoinEnum.SHEEPS) {
                    itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Enable.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.loreItem"), player));
                } else {
                    itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Disable.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.loreItem"), player));
                }
            } else {
                itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.No_Permission.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.loreItem"), player));
            }

            // Writes the Sheeps status item one row below its display slot; for example, a slot of
            // 14 becomes 23.
            getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Sheeps.slotItem") + 9, itemStack);
        }

        // Chickens uses its own key group, the node VenientOptions.effect.chickens and the
        // constant CHICKENS.
        if (plugin.getFileManager().getConfig().getBoolean("Settings.EffectsJoin.Chickens")) {
            ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Chickens.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Chickens.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Chickens.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Chickens.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Chickens.loreItem"), player));
            getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Chickens.slotItem"), itemStack);

            if (player.isOp() || player.hasPermission("VenientOptions.effect.chickens")) {
                final EffectsJoinImplementation effectsJoinImplementation = plugin.effectsJoinListManager.getUserProvider(player);

                // Enable appears only for CHICKENS. Because each section compares against its own
                // constant, the seven checks never share a match.
                if (effectsJoinImplementation.getEffectsJoin() == EffectsJoinEnum.CHICKENS) {
                    itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Enable.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.loreItem"), player));
                } else {
                    itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Disable.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.loreItem"), player));
                }
            } else {
                itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.No_Permission.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.loreItem"), player));
            }

            // Writes the Chickens status item at slotItem + 9, the same offset used by every
            // section with a status row.
            getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Chickens.slotItem") + 9, itemStack);
        }

        // Notes uses its own key group, the node VenientOptions.effect.notes and the constant
        // NOTES.
        if (plugin.getFileManager().getConfig().getBoolean("Settings.EffectsJoin.Notes")) {
            ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Notes.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Notes.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Notes.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Notes.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Notes.loreItem"), player));
            getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Notes.slotItem"), itemStack);

            if (player.isOp() || player.hasPermission("VenientOptions.effect.notes")) {
                final EffectsJoinImplementation effectsJoinImplementation = plugin.effectsJoinListManager.getUserProvider(player);

                // Enable appears only when the stored effect is NOTES; otherwise Disable is shown.
                if (effectsJoinImplementation.getEffectsJoin() == EffectsJoinEnum.NOTES) {
                    itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Enable.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.loreItem"), player));
                } else {
                    itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Disable.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.loreItem"), player));
                }
            } else {
                itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.No_Permission.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.loreItem"), player));
            }

            // Writes the Notes status item at slotItem + 9 under the same bound: the result must
            // be a valid index below size.
            getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Notes.slotItem") + 9, itemStack);
        }

        // Bats is the last effect section, with its own key group, the node
        // VenientOptions.effect.bats and the constant BATS. Only the return item is written after
        // it.
        if (plugin.getFileManager().getConfig().getBoolean("Settings.EffectsJoin.Bats")) {
            ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Bats.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Bats.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Bats.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Bats.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Bats.loreItem"), player));
            getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Bats.slotItem"), itemStack);

            if (player.isOp() || player.hasPermission("VenientOptions.effect.bats")) {
                final EffectsJoinImplementation effectsJoinImplementation = plugin.effectsJoinListManager.getUserProvider(player);

                // Enable appears only for BATS; any other stored effect shows Disable.
                if (effectsJoinImplementation.getEffectsJoin() == EffectsJoinEnum.BATS) {
                    itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Enable.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.loreItem"), player));
                } else {
                    itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Disable.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.loreItem"), player));
                }
            } else {
                itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.No_Permission.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.No_Permission.loreItem"), player));
            }

            // Writes the Bats status item at slotItem + 9, the last status slot written before the
            // return item.
            getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Bats.slotItem") + 9, itemStack);
        }

        // The return item has no settings switch and is placed after every effect section, so if
        // its slot matches any display or status slot, the return item is the one that stays. It
        // is built from the same five fields under Menu.EffectsJoin.Return.
        ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Return.itemMaterial")).parseMaterial(), plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Return.amountItem"), XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Return.itemMaterial")).getData(), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Return.nameItem"), player), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Return.loreItem"), player));
        getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Return.slotItem"), itemStack);

        // The inventory is opened only after every slot has been set, and it is opened inside the
        // constructor, so creating an MEffects is enough to show it. Opening it replaces whatever
        // inventory view the player had open.
        player.openInventory(getInventory());
    }

}
