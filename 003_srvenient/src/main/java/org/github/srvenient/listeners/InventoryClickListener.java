/*
 * Handles clicks in two chest menus, told apart by comparing the open view's title with the
 * configured titles, after parseColor, of the options menu and the join-effects menu. In the
 * options menu most configured slots flip one per-player setting. The flip updates both the
 * in-memory state held by a plugin list provider and the matching field of the player's database
 * Cache, then writes an indicator item one row below the clicked slot and plays a sound.
 * Visibility cycles through three states and re-hides or re-shows every online player, and fly
 * cannot be switched on while double jump is on, nor the other way round. In the effects menu a
 * click selects one join effect, marks it with the enable item and paints the disable item under
 * the other effects through replaceItemDisable. Every click inside either menu is cancelled, so
 * menu items cannot be moved or taken.
 */
package org.github.srvenient.listeners;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.github.srvenient.UserProvider;
import org.github.srvenient.VenientOptions;
import org.github.srvenient.database.Cache;
import org.github.srvenient.enums.EffectsJoinEnum;
import org.github.srvenient.enums.Sounds;
import org.github.srvenient.enums.TypeEnum;
import org.github.srvenient.tools.ItemBuilder;
import com.cryptomorin.xseries.XMaterial;
import org.github.srvenient.managers.menus.MEffects;
import org.github.srvenient.managers.menus.MOptions;
import org.github.srvenient.providers.EffectsJoinImplementation;

public class InventoryClickListener implements Listener {

    /**
     * The plugin object is the only state kept here; through it every click reaches the config,
     * the menu and language files, the database cache and the per-option list providers.
     */
    private final VenientOptions plugin;

    /**
     * Nothing is read from the plugin at construction; every config value, slot number and
     * provider is fetched again on each click rather than kept in fields of this listener.
     */
    public InventoryClickListener(VenientOptions plugin) {
        this.plugin = plugin;
    }

    /**
     * Drives the options menu: match the title, drop clicks on empty or meta-less items, cancel,
     * then pick the option by comparing event.getSlot() with each configured slotItem in turn. The
     * first matching branch wins, so two options configured on the same slot leave the later one
     * unreachable. A slotItem key missing from the menu file reads as 0 through getInt. The
     * deprecation suppression covers the one-argument hidePlayer and showPlayer calls used by the
     * visibility toggle.
     */
    @SuppressWarnings("deprecation")
    @EventHandler
    public void inventoryClickMenuMain(InventoryClickEvent event) {
        // getWhoClicked returns a HumanEntity; the cast throws ClassCastException if the clicker
        // is some other kind of HumanEntity.
        Player player = (Player) event.getWhoClicked();
        // The Cache is looked up before the title test, so this happens on every click in any
        // inventory; its setters below mirror each toggle so that the Cache and the list provider
        // end up holding the same state.
        Cache cache = plugin.getDbm().getCache(player);

        // The expected title is rebuilt for this player on each click and compared ignoring case,
        // so the menu is recognised only if parseColor yields the same text now as when the menu
        // was built. Clicks in other inventories fall through and are not cancelled.
        if (event.getView().getTitle().equalsIgnoreCase(plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.Title"), player))) {

            // Clicks with no current item, no slot type or an AIR item are not buttons; AIR is
            // taken from XMaterial so the test uses the Material of the running server version.
            if (event.getCurrentItem() == null ||
                    event.getSlotType() == null ||
                    event.getCurrentItem().getType() == XMaterial.AIR.parseMaterial()) {
                // Cancelling before the early return keeps these clicks, such as dropping a cursor
                // item into an empty menu slot, from changing the menu contents.
                event.setCancelled(true);
                return;
            }

            // Only items with meta count as buttons; a click on a plain item is cancelled and does
            // nothing else.
            if (!event.getCurrentItem().hasItemMeta()) {
                event.setCancelled(true);
                return;
            }

            // From here the click is cancelled unconditionally, whatever slot it hits, so the
            // branches below only change state and redraw the indicator items.
            event.setCancelled(true);

            // Visibility button. Its indicator lives at slotItem + 9, the same column one row
            // lower in a nine-wide chest: slotItem 10 puts the indicator in slot 19, so an option
            // slot needs a row below it in the menu.
            if (event.getSlot() == plugin.getFileManager().getMenu().getInt("Menu.Options.Visibility.slotItem")) {
                // Each option is gated by its Settings.Options flag in the Bukkit default config;
                // getBoolean reads a missing key as false, and when the flag is false the click is
                // cancelled with no message or sound.
                if (plugin.getConfig().getBoolean("Settings.Options.Visibility")) {
                    // Operators skip the permission check and use the else branch, which repeats
                    // the same toggle; a non-op holding the permission runs the copy inside this
                    // branch, so a change to a toggle must be made in both copies.
                    if (!player.isOp()) {
                        // VenientOptions.visibility is this button's node; each option has its own
                        // node, and none is checked for operators.
                        if (!player.hasPermission("VenientOptions.visibility")) {
                            // The denial text comes from the language file; replaceAll reads
                            // %prefix% as a regular expression and the prefix as a replacement
                            // string, in which $ and backslash have special meaning.
                            player.sendMessage(plugin.getFileManager().getLang().parseColor(plugin.getFileManager().getLang().getString("Lang.Messages.No_Permission").replaceAll("%prefix%", plugin.getPrefix()), player));
                            // A denied click closes the menu here, whereas a denied click in the
                            // effects menu reopens the options menu instead.
                            player.closeInventory();
                            // Sounds.valueOf needs the config value to be an exact constant name
                            // of that enum, otherwise it throws IllegalArgumentException, or
                            // NullPointerException when the key is missing; every playSound call
                            // in this listener passes volume 2 and pitch 10.
                            player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-NoPermission")).Sound(), 2, 10);
                            // Returning skips the toggle entirely; the click itself was already
                            // cancelled above.
                            return;
                        }
                        // Visibility state is held per player by visibilityListProvider; a player
                        // with no entry there gets no change, no indicator and no sound.
                        UserProvider userProvider = plugin.visibilityListProvider.getUserProvider(player);
                        if (userProvider != null) {
                            // The three cases form a cycle: ACTIVATED to ONLY_RANGES, ONLY_RANGES
                            // to DISABLED, DISABLED back to ACTIVATED. Each case stores the new
                            // state in the provider and the Cache, redraws the indicator, plays
                            // the inventory sound and applies the state to every online player.
                            switch (userProvider.getTypeState()) {
                                // Showing everyone becomes showing only ranked players, and the
                                // Rank toggle item is shown as the indicator.
                                case ACTIVATED: {
                                    // The provider and the Cache receive the same value in the
                                    // same step so the two stores agree after the click.
                                    userProvider.setTypeState(TypeEnum.ONLY_RANGES);
                                    cache.setVisibility(TypeEnum.ONLY_RANGES);
                                    // The item comes from the Rank section of the toggle items.
                                    // The same material name is read twice: once as the material,
                                    // and once for its legacy data value, taken as a short. The name
                                    // must match an XMaterial constant.
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Rank.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Rank.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Rank.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Rank.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Rank.loreItem"), player));
                                    // Overwrites the slot under the Visibility button with the
                                    // Rank item; the slot is re-read from the menu file, which
                                    // equals event.getSlot() because this branch matched on it.
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.Visibility.slotItem")+9, itemStack);
                                    // Settings.Sounds-Inventory is the sound for a successful
                                    // change, separate from Settings.Sounds-NoPermission used on
                                    // denial.
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    // The loop covers every online player, the clicker included,
                                    // and changes only what the clicker sees, not how others see
                                    // the clicker.
                                    for (Player all : Bukkit.getOnlinePlayers()) {
                                        // Hiding everyone first and then re-showing the allowed
                                        // ones leaves players without rank hidden whatever their
                                        // earlier state was.
                                        player.hidePlayer(all);
                                        // A player counts as ranked if op or holding
                                        // VenientOptions.visibility.rank. Example: with three
                                        // others online, one op, one with the rank node and one
                                        // with neither, only the third stays hidden.
                                        if (all.isOp() || all.hasPermission("VenientOptions.visibility.rank")) {
                                            player.showPlayer(all);
                                        }
                                    }
                                    break;
                                }
                                // Only-ranked becomes nobody: the Disable item replaces the Rank
                                // item and every online player is hidden from the clicker.
                                case ONLY_RANGES: {
                                    // DISABLED is the next state in the cycle; the following click
                                    // will return the player to ACTIVATED.
                                    userProvider.setTypeState(TypeEnum.DISABLED);
                                    cache.setVisibility(TypeEnum.DISABLED);
                                    // The indicator is built from the ToggleItem.Disable section
                                    // of the menu file: material, amount, name and lore, with name
                                    // and lore passed through parseColor for this player.
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Disable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.loreItem"), player));
                                    // The Disable item lands in the same indicator slot the Rank
                                    // item used, replacing it.
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.Visibility.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    // No exceptions in this state: ops and ranked players are
                                    // hidden as well.
                                    for (Player all : Bukkit.getOnlinePlayers()) {
                                        player.hidePlayer(all);
                                    }
                                    break;
                                }
                                // The cycle closes here: showPlayer is called for everyone,
                                // undoing both the ranked-only and the hide-all states.
                                case DISABLED: {
                                    // ACTIVATED is the state the first case above reacts to, so
                                    // the next click restarts the cycle.
                                    userProvider.setTypeState(TypeEnum.ACTIVATED);
                                    cache.setVisibility(TypeEnum.ACTIVATED);
                                    // The Enable item comes from the ToggleItem.Enable section,
                                    // the same section every two-state option uses for its on
                                    // state.
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Enable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.loreItem"), player));
                                    // The Enable item takes the indicator slot previously holding
                                    // the Disable item.
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.Visibility.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    // Every online player is shown again, including those hidden
                                    // by the ranked-only state two clicks earlier.
                                    for (Player all : Bukkit.getOnlinePlayers()) {
                                        player.showPlayer(all);
                                    }
                                    break;
                                }
                            }
                        }
                    } else {
                        // Operator copy of the visibility toggle: same provider, same cycle and
                        // same effects, with no permission check before it.
                        UserProvider userProvider = plugin.visibilityListProvider.getUserProvider(player);
                        if (userProvider != null) {
                            // Trace for an op clicking three times from ACTIVATED: the first click
                            // shows only ranked players, the second hides all, the third shows all
                            // again, and the indicator goes Rank, Disable, Enable.
                            switch (userProvider.getTypeState()) {
                                case ACTIVATED: {
                                    // As in the non-op copy, the provider and the Cache both move
                                    // to ONLY_RANGES together.
                                    userProvider.setTypeState(TypeEnum.ONLY_RANGES);
                                    cache.setVisibility(TypeEnum.ONLY_RANGES);
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Rank.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Rank.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Rank.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Rank.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Rank.loreItem"), player));
                                    // The indicator slot is again Visibility slotItem + 9.
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.Visibility.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    // Being op does not let the clicker see everyone in this
                                    // state; the same ranked test applies to the op as to anyone
                                    // else.
                                    for (Player all : Bukkit.getOnlinePlayers()) {
                                        player.hidePlayer(all);
                                        if (all.isOp() || all.hasPermission("VenientOptions.visibility.rank")) {
                                            player.showPlayer(all);
                                        }
                                    }
                                    break;
                                }
                                case ONLY_RANGES: {
                                    // Both stores move to DISABLED, the hide-all state.
                                    userProvider.setTypeState(TypeEnum.DISABLED);
                                    cache.setVisibility(TypeEnum.DISABLED);
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Disable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.loreItem"), player));
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.Visibility.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    // All online players are hidden from the op, ranked ones
                                    // included.
                                    for (Player all : Bukkit.getOnlinePlayers()) {
                                        player.hidePlayer(all);
                                    }
                                    break;
                                }
                                case DISABLED: {
                                    // Back to ACTIVATED, so the op's next click again produces the
                                    // ranked-only view.
                                    userProvider.setTypeState(TypeEnum.ACTIVATED);
                                    cache.setVisibility(TypeEnum.ACTIVATED);
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Enable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.loreItem"), player));
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.Visibility.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    // showPlayer for every online player ends the hidden states
                                    // for the op.
                                    for (Player all : Bukkit.getOnlinePlayers()) {
                                        player.showPlayer(all);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            } else if (event.getSlot() == plugin.getFileManager().getMenu().getInt("Menu.Options.Chat.slotItem")) {
                // Chat button, gated by Settings.Options.Chat. Unlike visibility and fly, nothing
                // is applied to the player at once; only the provider, the Cache and the indicator
                // change.
                if (plugin.getConfig().getBoolean("Settings.Options.Chat")) {
                    if (!player.isOp()) {
                        // VenientOptions.chat is required for non-ops; denial closes the menu and
                        // plays the no-permission sound.
                        if (!player.hasPermission("VenientOptions.chat")) {
                            player.sendMessage(plugin.getFileManager().getLang().parseColor(plugin.getFileManager().getLang().getString("Lang.Messages.No_Permission").replaceAll("%prefix%", plugin.getPrefix()), player));
                            player.closeInventory();
                            player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-NoPermission")).Sound(), 2, 10);
                            return;
                        }
                        // Chat state is read from chatListProvider, a separate store from the
                        // visibility one; a missing entry means the click does nothing.
                        UserProvider userProvider = plugin.chatListProvider.getUserProvider(player);
                        if (userProvider != null) {
                            // Chat has two states only; ONLY_RANGES or any other value matches no
                            // case, so such a click changes nothing and plays no sound.
                            switch (userProvider.getTypeState()) {
                                case ACTIVATED: {
                                    // ACTIVATED flips to DISABLED and the Disable item appears
                                    // below the Chat button.
                                    userProvider.setTypeState(TypeEnum.DISABLED);
                                    // The Cache field for chat is setChat, kept equal to the
                                    // provider state.
                                    cache.setChat(TypeEnum.DISABLED);
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Disable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.loreItem"), player));
                                    // Chat's indicator slot is Menu.Options.Chat.slotItem + 9; for
                                    // slotItem 11 that is slot 20.
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.Chat.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    break;
                                }
                                case DISABLED: {
                                    // DISABLED flips to ACTIVATED, so two clicks always return
                                    // chat to its starting state.
                                    userProvider.setTypeState(TypeEnum.ACTIVATED);
                                    cache.setChat(TypeEnum.ACTIVATED);
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Enable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.loreItem"), player));
                                    // The Enable item replaces the Disable item under the Chat
                                    // button.
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.Chat.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    break;
                                }
                            }
                        }
                    } else {
                        // Operator copy of the chat toggle; it repeats the same two-state flip
                        // without the permission check.
                        UserProvider userProvider = plugin.chatListProvider.getUserProvider(player);
                        if (userProvider != null) {
                            // Same two cases as the non-op copy, so a state other than ACTIVATED
                            // or DISABLED is left as it is for ops too.
                            switch (userProvider.getTypeState()) {
                                case ACTIVATED: {
                                    // Turning chat off for an op writes DISABLED to both stores.
                                    userProvider.setTypeState(TypeEnum.DISABLED);
                                    cache.setChat(TypeEnum.DISABLED);
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Disable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.loreItem"), player));
                                    // The indicator slot is read again from
                                    // Menu.Options.Chat.slotItem for the op copy.
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.Chat.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    break;
                                }
                                case DISABLED: {
                                    // Turning chat back on for an op writes ACTIVATED to both
                                    // stores.
                                    userProvider.setTypeState(TypeEnum.ACTIVATED);
                                    cache.setChat(TypeEnum.ACTIVATED);
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Enable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.loreItem"), player));
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.Chat.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    break;
                                }
                            }
                        }
                    }
                }
            } else if (event.getSlot() == plugin.getFileManager().getMenu().getInt("Menu.Options.DoubleJump.slotItem")) {
                // Double-jump button, gated by Settings.Options.DoubleJump; switching it off is
                // always allowed, switching it on depends on the fly state.
                if (plugin.getConfig().getBoolean("Settings.Options.DoubleJump")) {
                    if (!player.isOp()) {
                        // VenientOptions.doubleJump is the node for non-ops.
                        if (!player.hasPermission("VenientOptions.doubleJump")) {
                            player.sendMessage(plugin.getFileManager().getLang().parseColor(plugin.getFileManager().getLang().getString("Lang.Messages.No_Permission").replaceAll("%prefix%", plugin.getPrefix()), player));
                            player.closeInventory();
                            player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-NoPermission")).Sound(), 2, 10);
                            return;
                        }
                        // Double-jump state comes from doubleJumpListProvider, the same provider
                        // the fly branch consults before enabling fly.
                        UserProvider userProvider = plugin.doubleJumpListProvider.getUserProvider(player);
                        if (userProvider != null) {
                            switch (userProvider.getTypeState()) {
                                case ACTIVATED: {
                                    // Switching double jump off needs no check against fly.
                                    userProvider.setTypeState(TypeEnum.DISABLED);
                                    cache.setDoubleJump(TypeEnum.DISABLED);
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Disable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.loreItem"), player));
                                    // The Disable item is placed at
                                    // Menu.Options.DoubleJump.slotItem + 9.
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.DoubleJump.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    break;
                                }
                                case DISABLED: {
                                    // Before enabling, the fly provider is consulted: while fly is
                                    // ACTIVATED, the Not_Enable_Fly message is sent and nothing
                                    // changes.
                                    if (plugin.flyListProvider.getUserProvider(player).getTypeState().equals(TypeEnum.ACTIVATED)) {
                                        player.sendMessage(plugin.getFileManager().getLang().parseColor(plugin.getFileManager().getLang().getString("Lang.Messages.DoubleJump.Not_Enable_Fly").replaceAll("%prefix%", plugin.getPrefix()), player));
                                        // Returning here skips both state updates, the indicator
                                        // and the sound, and leaves the menu open; the click is
                                        // still cancelled, so the player must switch fly off
                                        // before double jump can be switched on.
                                        return;
                                    }
                                    // Only reached once fly is not ACTIVATED, so this never turns
                                    // on double jump while fly is on.
                                    userProvider.setTypeState(TypeEnum.ACTIVATED);
                                    cache.setDoubleJump(TypeEnum.ACTIVATED);
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Enable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.loreItem"), player));
                                    // The Enable item is placed under the double-jump button only
                                    // after the fly check has passed.
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.DoubleJump.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    break;
                                }
                            }
                        }
                    } else {
                        // Operator copy of the double-jump toggle; ops skip only the permission
                        // test.
                        UserProvider userProvider = plugin.doubleJumpListProvider.getUserProvider(player);
                        if (userProvider != null) {
                            switch (userProvider.getTypeState()) {
                                case ACTIVATED: {
                                    // Turning double jump off for an op behaves as for anyone
                                    // else.
                                    userProvider.setTypeState(TypeEnum.DISABLED);
                                    cache.setDoubleJump(TypeEnum.DISABLED);
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Disable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.loreItem"), player));
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.DoubleJump.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    break;
                                }
                                case DISABLED: {
                                    // Ops are held to the same fly exclusion; being op bypasses
                                    // only the permission check, not this rule.
                                    if (plugin.flyListProvider.getUserProvider(player).getTypeState().equals(TypeEnum.ACTIVATED)) {
                                        player.sendMessage(plugin.getFileManager().getLang().parseColor(plugin.getFileManager().getLang().getString("Lang.Messages.DoubleJump.Not_Enable_Fly").replaceAll("%prefix%", plugin.getPrefix()), player));
                                        // The op sees the same Not_Enable_Fly message and no state
                                        // change.
                                        return;
                                    }
                                    // The op's double jump is switched on only once fly is not
                                    // ACTIVATED.
                                    userProvider.setTypeState(TypeEnum.ACTIVATED);
                                    cache.setDoubleJump(TypeEnum.ACTIVATED);
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Enable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.loreItem"), player));
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.DoubleJump.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    break;
                                }
                            }
                        }
                    }
                }
            } else if (event.getSlot() == plugin.getFileManager().getMenu().getInt("Menu.Options.Mount.slotItem")) {
                // Mount button, gated by Settings.Options.Mount: a plain two-state flip stored in
                // mountListProvider and Cache.setMount, with nothing applied to the player here.
                if (plugin.getConfig().getBoolean("Settings.Options.Mount")) {
                    if (!player.isOp()) {
                        // VenientOptions.mount is the node checked for non-ops.
                        if (!player.hasPermission("VenientOptions.mount")) {
                            player.sendMessage(plugin.getFileManager().getLang().parseColor(plugin.getFileManager().getLang().getString("Lang.Messages.No_Permission").replaceAll("%prefix%", plugin.getPrefix()), player));
                            player.closeInventory();
                            player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-NoPermission")).Sound(), 2, 10);
                            return;
                        }
                        // A player with no mount entry in the provider gets no change and no
                        // feedback.
                        UserProvider userProvider = plugin.mountListProvider.getUserProvider(player);
                        if (userProvider != null) {
                            switch (userProvider.getTypeState()) {
                                case ACTIVATED: {
                                    // ACTIVATED becomes DISABLED for mount, in both stores.
                                    userProvider.setTypeState(TypeEnum.DISABLED);
                                    cache.setMount(TypeEnum.DISABLED);
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Disable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.loreItem"), player));
                                    // Mount's indicator goes to Menu.Options.Mount.slotItem + 9.
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.Mount.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    break;
                                }
                                case DISABLED: {
                                    // DISABLED becomes ACTIVATED for mount; no other option is
                                    // checked first.
                                    userProvider.setTypeState(TypeEnum.ACTIVATED);
                                    cache.setMount(TypeEnum.ACTIVATED);
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Enable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.loreItem"), player));
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.Mount.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    break;
                                }
                            }
                        }
                    } else {
                        // Operator copy of the mount toggle, identical apart from the missing
                        // permission check.
                        UserProvider userProvider = plugin.mountListProvider.getUserProvider(player);
                        if (userProvider != null) {
                            switch (userProvider.getTypeState()) {
                                case ACTIVATED: {
                                    // An op's mount switches off in the provider and the Cache
                                    // alike.
                                    userProvider.setTypeState(TypeEnum.DISABLED);
                                    cache.setMount(TypeEnum.DISABLED);
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Disable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.loreItem"), player));
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.Mount.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    break;
                                }
                                case DISABLED: {
                                    // An op's mount switches on in the provider and the Cache
                                    // alike.
                                    userProvider.setTypeState(TypeEnum.ACTIVATED);
                                    cache.setMount(TypeEnum.ACTIVATED);
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Enable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.loreItem"), player));
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.Mount.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    break;
                                }
                            }
                        }
                    }
                }
            } else if (event.getSlot() == plugin.getFileManager().getMenu().getInt("Menu.Options.Fly.slotItem")) {
                // Fly button, gated by Settings.Options.Fly. This is the only toggle in the menu
                // that changes the player's own flight flags at once.
                if (plugin.getConfig().getBoolean("Settings.Options.Fly")) {
                    if (!player.isOp()) {
                        // VenientOptions.fly is required for non-ops.
                        if (!player.hasPermission("VenientOptions.fly")) {
                            player.sendMessage(plugin.getFileManager().getLang().parseColor(plugin.getFileManager().getLang().getString("Lang.Messages.No_Permission").replaceAll("%prefix%", plugin.getPrefix()), player));
                            player.closeInventory();
                            player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-NoPermission")).Sound(), 2, 10);
                            return;
                        }
                        // Fly state comes from flyListProvider, which the double-jump branch also
                        // reads before it enables double jump.
                        UserProvider userProvider = plugin.flyListProvider.getUserProvider(player);
                        if (userProvider != null) {
                            switch (userProvider.getTypeState()) {
                                case ACTIVATED: {
                                    // Switching fly off is always allowed; double jump is not
                                    // consulted.
                                    userProvider.setTypeState(TypeEnum.DISABLED);
                                    cache.setFly(TypeEnum.DISABLED);
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Disable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.loreItem"), player));
                                    // The Disable item goes under the Fly button at its slotItem +
                                    // 9.
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.Fly.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    // Turning fly off clears both flags, so the player can neither
                                    // start nor keep flying after the click.
                                    player.setAllowFlight(false);
                                    player.setFlying(false);
                                    break;
                                }
                                case DISABLED: {
                                    // Enabling fly is refused while double jump is ACTIVATED,
                                    // mirroring the check in the double-jump branch; the
                                    // Not_Enable_DoubleJump message is sent instead.
                                    if (plugin.doubleJumpListProvider.getUserProvider(player).getTypeState().equals(TypeEnum.ACTIVATED)) {
                                        player.sendMessage(plugin.getFileManager().getLang().parseColor(plugin.getFileManager().getLang().getString("Lang.Messages.Fly.Not_Enable_DoubleJump").replaceAll("%prefix%", plugin.getPrefix()), player));
                                        // Returning leaves fly DISABLED, the flight flags
                                        // untouched, the menu open and no sound played.
                                        return;
                                    }
                                    // Reached only when double jump is not ACTIVATED, so fly and
                                    // double jump are not switched on together from this menu.
                                    userProvider.setTypeState(TypeEnum.ACTIVATED);
                                    cache.setFly(TypeEnum.ACTIVATED);
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Enable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.loreItem"), player));
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.Fly.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    // allowFlight is set before setFlying(true) because Bukkit
                                    // rejects setFlying(true) with an IllegalArgumentException
                                    // while flight is not allowed.
                                    player.setAllowFlight(true);
                                    // The player is put into flight at once, not merely allowed to
                                    // fly.
                                    player.setFlying(true);
                                    break;
                                }
                            }
                        }
                    } else {
                        // Operator copy of the fly toggle; it changes the same flags and respects
                        // the same double-jump rule.
                        UserProvider userProvider = plugin.flyListProvider.getUserProvider(player);
                        if (userProvider != null) {
                            switch (userProvider.getTypeState()) {
                                case ACTIVATED: {
                                    userProvider.setTypeState(TypeEnum.DISABLED);
                                    cache.setFly(TypeEnum.DISABLED);
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Disable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.loreItem"), player));
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.Fly.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    // Turning fly off for an op also clears allowFlight and flying
                                    // together.
                                    player.setAllowFlight(false);
                                    player.setFlying(false);
                                    break;
                                }
                                case DISABLED: {
                                    // An op with double jump ACTIVATED cannot turn fly on either.
                                    if (plugin.doubleJumpListProvider.getUserProvider(player).getTypeState().equals(TypeEnum.ACTIVATED)) {
                                        player.sendMessage(plugin.getFileManager().getLang().parseColor(plugin.getFileManager().getLang().getString("Lang.Messages.Fly.Not_Enable_DoubleJump").replaceAll("%prefix%", plugin.getPrefix()), player));
                                        return;
                                    }
                                    userProvider.setTypeState(TypeEnum.ACTIVATED);
                                    cache.setFly(TypeEnum.ACTIVATED);
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Enable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.loreItem"), player));
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.Fly.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    // As above, flight must be allowed before it is started, so
                                    // these two calls keep this order.
                                    player.setAllowFlight(true);
                                    player.setFlying(true);
                                    break;
                                }
                            }
                        }
                    }
                }
            } else if (event.getSlot() == plugin.getFileManager().getMenu().getInt("Menu.Options.MessageJoin.slotItem")) {
                // Join-message button, gated by Settings.Options.MessageJoin: another two-state
                // flip stored in messageJoinListProvider and Cache.setMessageJoin.
                if (plugin.getConfig().getBoolean("Settings.Options.MessageJoin")) {
                    if (!player.isOp()) {
                        // VenientOptions.messageJoin is the node for non-ops.
                        if (!player.hasPermission("VenientOptions.messageJoin")) {
                            player.sendMessage(plugin.getFileManager().getLang().parseColor(plugin.getFileManager().getLang().getString("Lang.Messages.No_Permission").replaceAll("%prefix%", plugin.getPrefix()), player));
                            player.closeInventory();
                            player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-NoPermission")).Sound(), 2, 10);
                            return;
                        }
                        // A player with no join-message entry in the provider gets no change.
                        UserProvider userProvider = plugin.messageJoinListProvider.getUserProvider(player);
                        if (userProvider != null) {
                            switch (userProvider.getTypeState()) {
                                case ACTIVATED: {
                                    // ACTIVATED becomes DISABLED for the join message, in both
                                    // stores.
                                    userProvider.setTypeState(TypeEnum.DISABLED);
                                    cache.setMessageJoin(TypeEnum.DISABLED);
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Disable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.loreItem"), player));
                                    // The indicator is placed at Menu.Options.MessageJoin.slotItem
                                    // + 9.
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.MessageJoin.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    break;
                                }
                                case DISABLED: {
                                    // DISABLED becomes ACTIVATED for the join message; no other
                                    // option is consulted.
                                    userProvider.setTypeState(TypeEnum.ACTIVATED);
                                    cache.setMessageJoin(TypeEnum.ACTIVATED);
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Enable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.loreItem"), player));
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.MessageJoin.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    break;
                                }
                            }
                        }
                    } else {
                        // Operator copy of the join-message toggle.
                        UserProvider userProvider = plugin.messageJoinListProvider.getUserProvider(player);
                        if (userProvider != null) {
                            switch (userProvider.getTypeState()) {
                                case ACTIVATED: {
                                    // An op's join message switches off in both stores.
                                    userProvider.setTypeState(TypeEnum.DISABLED);
                                    cache.setMessageJoin(TypeEnum.DISABLED);
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Disable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.loreItem"), player));
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.MessageJoin.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    break;
                                }
                                case DISABLED: {
                                    // An op's join message switches on in both stores.
                                    userProvider.setTypeState(TypeEnum.ACTIVATED);
                                    cache.setMessageJoin(TypeEnum.ACTIVATED);
                                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).parseMaterial(),
                                            plugin.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Enable.amountItem"),
                                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial")).getData(),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.nameItem"), player),
                                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.loreItem"), player));
                                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.Options.MessageJoin.slotItem")+9, itemStack);
                                    player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
                                    break;
                                }
                            }
                        }
                    }
                }
            } else if (event.getSlot() == plugin.getFileManager().getMenu().getInt("Menu.Options.EffectsJoin.slotItem")) {
                // Effects button opens a submenu instead of flipping a state; it is gated by
                // Settings.Options.EffectsJoin and, for non-ops, by
                // VenientOptions.effectsJoin.menu.
                if (plugin.getConfig().getBoolean("Settings.Options.EffectsJoin")) {
                    if (!player.isOp()) {
                        // The node for opening the menu differs from the per-effect nodes checked
                        // inside it, so a player may open the menu yet be unable to pick some
                        // effects.
                        if (!player.hasPermission("VenientOptions.effectsJoin.menu")) {
                            player.sendMessage(plugin.getFileManager().getLang().parseColor(plugin.getFileManager().getLang().getString("Lang.Messages.No_Permission").replaceAll("%prefix%", plugin.getPrefix()), player));
                            player.closeInventory();
                            player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-NoPermission")).Sound(), 2, 10);
                            return;
                        }
                    }
                    // An MEffects is built with the size and title from the menu file and not kept
                    // here; its title has to equal Menu.EffectsJoin.Title after parseColor,
                    // because that is how inventoryClickMenuEffects recognises later clicks.
                    new MEffects(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Size"), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Title"), player), player);
                }
            } else if (event.getSlot() == plugin.getFileManager().getMenu().getInt("Menu.Options.Close.slotItem")) {
                // The Close button has no config flag or permission check and only closes the
                // inventory.
                player.closeInventory();
            }
        }
    }

    /**
     * Drives the join-effects menu with the same guards and cancellation as the options menu, then
     * handles at most one effect slot per click. A click on a locked effect sends the player back
     * to the options menu, a click on the current effect only sends a message, and any other
     * effect click becomes the new selection.
     */
    @SuppressWarnings("deprecation")
    @EventHandler
    public void inventoryClickMenuEffects(InventoryClickEvent event) {
        // Same Player cast as in the options handler; it throws ClassCastException for another
        // kind of HumanEntity.
        Player player = (Player) event.getWhoClicked();
        // The Cache is looked up here too before the title test, on every click in any inventory.
        Cache cache = plugin.getDbm().getCache(player);

        // Only the parsed Menu.EffectsJoin.Title picks this handler; if it equals the parsed
        // options title, both handlers run on the same click.
        if (event.getView().getTitle().equalsIgnoreCase(plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.Title"), player))) {

            // Empty, untyped or AIR clicks are cancelled and ignored, as in the options menu.
            if (event.getCurrentItem() == null ||
                    event.getSlotType() == null ||
                    event.getCurrentItem().getType() == XMaterial.AIR.parseMaterial()) {
                event.setCancelled(true);
                return;
            }

            // Items without meta are not buttons here either.
            if (!event.getCurrentItem().hasItemMeta()) {
                event.setCancelled(true);
                return;
            }

            // The player's join-effect entry comes from effectsJoinListManager; it is fetched
            // before the slot checks, so clicks on the Return button look it up too.
            EffectsJoinImplementation effectsJoinImplementation = plugin.effectsJoinListManager.getUserProvider(player);


            // Every remaining click in this menu is cancelled, whatever slot it hits.
            event.setCancelled(true);

            // Default button. DEFAULT is the only choice that writes no Enable item; every effect
            // flag is passed as true, so all seven effects get the Disable item and none shows as
            // chosen.
            if (event.getSlot() == plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Default.slotItem")) {
                // Unlike the options menu, a denied effect click reopens the options menu by
                // building a new MOptions and plays the no-permission sound, with no chat message.
                if (!player.isOp()) {
                    if (!player.hasPermission("VenientOptions.effect.default")) {
                        new MOptions(plugin.getFileManager().getMenu().getInt("Menu.Options.Size"), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.Title"), player), player);
                        player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-NoPermission")).Sound(), 2, 10);
                        return;
                    }
                }
                // Effects are compared by enum identity; choosing the effect already stored sends
                // Select_Already_Effect and leaves every item as it is.
                if (effectsJoinImplementation.getEffectsJoin() != EffectsJoinEnum.DEFAULT) {
                    effectsJoinImplementation.setEffectsJoin(EffectsJoinEnum.DEFAULT);
                    // The Cache gets the same effect as the in-memory entry so both stores agree.
                    cache.setEffectsJoin(EffectsJoinEnum.DEFAULT);
                    replaceItemDisable( player,  event.getInventory(), true, true, true, true, true, true, true, true);
                } else {
                    // Here replace is literal, so the prefix is inserted as-is, unlike the
                    // replaceAll used in the options menu.
                    player.sendMessage(plugin.getFileManager().getLang().parseColor(plugin.getFileManager().getLang().getString("Lang.Messages.EffectsJoin.Default.Select_Already_Effect").replace("%prefix%", plugin.getPrefix()), player));
                }
                // The inventory sound plays whether or not the selection changed.
                player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
            } else if (event.getSlot() == plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Firework.slotItem")) {
                if (!player.isOp()) {
                    if (!player.hasPermission("VenientOptions.effect.firework")) {
                        new MOptions(plugin.getFileManager().getMenu().getInt("Menu.Options.Size"), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.Title"), player), player);
                        player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-NoPermission")).Sound(), 2, 10);
                        return;
                    }
                }
                // Selecting Firework when another effect, or DEFAULT, is active stores FIREWORK
                // and redraws the row of indicators.
                if (effectsJoinImplementation.getEffectsJoin() != EffectsJoinEnum.FIREWORK) {
                    effectsJoinImplementation.setEffectsJoin(EffectsJoinEnum.FIREWORK);
                    cache.setEffectsJoin(EffectsJoinEnum.FIREWORK);
                    // The chosen effect's item comes from the EffectsJoin.ToggleItem.Enable
                    // section, separate from the options menu's ToggleItem sections.
                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).parseMaterial(),
                            plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Enable.amountItem"),
                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).getData(),
                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.nameItem"), player),
                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.loreItem"), player));
                    // Enable goes under Firework at its slotItem + 9; with slotItem 10 that is
                    // slot 19.
                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Firework.slotItem")+9,itemStack);
                    // Arguments follow defaults, firework, zeus, vulcanWool, sheeps, chickens,
                    // notes, bats; only firework is false, so the six other effects get Disable
                    // and the fresh Enable item under Firework is not overwritten.
                    replaceItemDisable( player,  event.getInventory(), true, false, true, true, true, true, true, true);
                } else {
                    player.sendMessage(plugin.getFileManager().getLang().parseColor(plugin.getFileManager().getLang().getString("Lang.Messages.EffectsJoin.Firework.Select_Already_Effect").replace("%prefix%", plugin.getPrefix()), player));
                }
                player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
            } else if (event.getSlot() == plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Zeus.slotItem")) {
                // VenientOptions.effect.zeus is needed by non-ops to pick Zeus.
                if (!player.isOp()) {
                    if (!player.hasPermission("VenientOptions.effect.zeus")) {
                        new MOptions(plugin.getFileManager().getMenu().getInt("Menu.Options.Size"), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.Title"), player), player);
                        player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-NoPermission")).Sound(), 2, 10);
                        return;
                    }
                }
                // Zeus replaces whichever effect was stored before, including DEFAULT.
                if (effectsJoinImplementation.getEffectsJoin() != EffectsJoinEnum.ZEUS) {
                    effectsJoinImplementation.setEffectsJoin(EffectsJoinEnum.ZEUS);
                    cache.setEffectsJoin(EffectsJoinEnum.ZEUS);
                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).parseMaterial(),
                            plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Enable.amountItem"),
                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).getData(),
                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.nameItem"), player),
                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.loreItem"), player));
                    // The Enable item is placed under the Zeus button at
                    // Menu.EffectsJoin.Zeus.slotItem + 9.
                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Zeus.slotItem")+9,itemStack);
                    // Third argument false spares the Zeus slot; Firework and the other five get
                    // Disable.
                    replaceItemDisable( player,  event.getInventory(), true, true, false, true, true, true, true, true);
                } else {
                    player.sendMessage(plugin.getFileManager().getLang().parseColor(plugin.getFileManager().getLang().getString("Lang.Messages.EffectsJoin.Zeus.Select_Already_Effect").replace("%prefix%", plugin.getPrefix()), player));
                }
                player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
            } else if (event.getSlot() == plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.VulcanWool.slotItem")) {
                // VulcanWool requires VenientOptions.effect.vulcanwool for non-ops.
                if (!player.isOp()) {
                    if (!player.hasPermission("VenientOptions.effect.vulcanwool")) {
                        new MOptions(plugin.getFileManager().getMenu().getInt("Menu.Options.Size"), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.Title"), player), player);
                        player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-NoPermission")).Sound(), 2, 10);
                        return;
                    }
                }
                // A different stored effect is replaced by VULCANWOOL; the same one only triggers
                // the already-selected message.
                if (effectsJoinImplementation.getEffectsJoin() != EffectsJoinEnum.VULCANWOOL) {
                    effectsJoinImplementation.setEffectsJoin(EffectsJoinEnum.VULCANWOOL);
                    cache.setEffectsJoin(EffectsJoinEnum.VULCANWOOL);
                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).parseMaterial(),
                            plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Enable.amountItem"),
                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).getData(),
                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.nameItem"), player),
                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.loreItem"), player));
                    // Enable lands under VulcanWool at its slotItem + 9.
                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.VulcanWool.slotItem")+9,itemStack);
                    // Fourth argument false protects the VulcanWool slot from being repainted with
                    // Disable.
                    replaceItemDisable( player,  event.getInventory(), true, true, true, false, true, true, true, true);
                } else {
                    player.sendMessage(plugin.getFileManager().getLang().parseColor(plugin.getFileManager().getLang().getString("Lang.Messages.EffectsJoin.VulcanWool.Select_Already_Effect").replace("%prefix%", plugin.getPrefix()), player));
                }
                player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
            } else if (event.getSlot() == plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Sheeps.slotItem")) {
                // Sheeps requires VenientOptions.effect.sheeps for non-ops.
                if (!player.isOp()) {
                    if (!player.hasPermission("VenientOptions.effect.sheeps")) {
                        new MOptions(plugin.getFileManager().getMenu().getInt("Menu.Options.Size"), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.Title"), player), player);
                        player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-NoPermission")).Sound(), 2, 10);
                        return;
                    }
                }
                // Selecting Sheeps stores SHEEPS in the entry and the Cache.
                if (effectsJoinImplementation.getEffectsJoin() != EffectsJoinEnum.SHEEPS) {
                    effectsJoinImplementation.setEffectsJoin(EffectsJoinEnum.SHEEPS);
                    cache.setEffectsJoin(EffectsJoinEnum.SHEEPS);
                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).parseMaterial(),
                            plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Enable.amountItem"),
                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).getData(),
                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.nameItem"), player),
                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.loreItem"), player));
                    // Enable goes under the Sheeps button.
                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Sheeps.slotItem")+9,itemStack);
                    // Fifth argument false: every effect except Sheeps shows Disable after this
                    // call.
                    replaceItemDisable( player,  event.getInventory(), true, true, true, true, false, true, true, true);
                } else {
                    player.sendMessage(plugin.getFileManager().getLang().parseColor(plugin.getFileManager().getLang().getString("Lang.Messages.EffectsJoin.Sheeps.Select_Already_Effect").replace("%prefix%", plugin.getPrefix()), player));
                }
                player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
            } else if (event.getSlot() == plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Chickens.slotItem")) {
                // Chickens requires VenientOptions.effect.chickens for non-ops.
                if (!player.isOp()) {
                    if (!player.hasPermission("VenientOptions.effect.chickens")) {
                        new MOptions(plugin.getFileManager().getMenu().getInt("Menu.Options.Size"), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.Title"), player), player);
                        player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-NoPermission")).Sound(), 2, 10);
                        return;
                    }
                }
                // Selecting Chickens stores CHICKENS in the entry and the Cache.
                if (effectsJoinImplementation.getEffectsJoin() != EffectsJoinEnum.CHICKENS) {
                    effectsJoinImplementation.setEffectsJoin(EffectsJoinEnum.CHICKENS);
                    cache.setEffectsJoin(EffectsJoinEnum.CHICKENS);
                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).parseMaterial(),
                            plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Enable.amountItem"),
                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).getData(),
                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.nameItem"), player),
                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.loreItem"), player));
                    // Enable goes under the Chickens button at its slotItem + 9.
                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Chickens.slotItem")+9,itemStack);
                    // Sixth argument false keeps the Chickens Enable item in place.
                    replaceItemDisable( player,  event.getInventory(), true, true, true, true, true, false, true, true);
                } else {
                    player.sendMessage(plugin.getFileManager().getLang().parseColor(plugin.getFileManager().getLang().getString("Lang.Messages.EffectsJoin.Chickens.Select_Already_Effect").replace("%prefix%", plugin.getPrefix()), player));
                }
                player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
            } else if (event.getSlot() == plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Notes.slotItem")) {
                // Notes requires VenientOptions.effect.notes for non-ops.
                if (!player.isOp()) {
                    if (!player.hasPermission("VenientOptions.effect.notes")) {
                        new MOptions(plugin.getFileManager().getMenu().getInt("Menu.Options.Size"), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.Title"), player), player);
                        player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-NoPermission")).Sound(), 2, 10);
                        return;
                    }
                }
                // Selecting Notes stores NOTES in the entry and the Cache.
                if (effectsJoinImplementation.getEffectsJoin() != EffectsJoinEnum.NOTES) {
                    effectsJoinImplementation.setEffectsJoin(EffectsJoinEnum.NOTES);
                    cache.setEffectsJoin(EffectsJoinEnum.NOTES);
                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).parseMaterial(),
                            plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Enable.amountItem"),
                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).getData(),
                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.nameItem"), player),
                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.loreItem"), player));
                    // Enable goes under the Notes button.
                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Notes.slotItem")+9,itemStack);
                    // Seventh argument false: Notes keeps Enable while the other six effects get
                    // Disable.
                    replaceItemDisable( player,  event.getInventory(), true, true, true, true, true, true, false, true);
                } else {
                    player.sendMessage(plugin.getFileManager().getLang().parseColor(plugin.getFileManager().getLang().getString("Lang.Messages.EffectsJoin.Notes.Select_Already_Effect").replace("%prefix%", plugin.getPrefix()), player));
                }
                player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
            } else if (event.getSlot() == plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Bats.slotItem")) {
                // Bats requires VenientOptions.effect.bats for non-ops.
                if (!player.isOp()) {
                    if (!player.hasPermission("VenientOptions.effect.bats")) {
                        new MOptions(plugin.getFileManager().getMenu().getInt("Menu.Options.Size"), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.Title"), player), player);
                        player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-NoPermission")).Sound(), 2, 10);
                        return;
                    }
                }
                // Selecting Bats stores BATS in the entry and the Cache.
                if (effectsJoinImplementation.getEffectsJoin() != EffectsJoinEnum.BATS) {
                    effectsJoinImplementation.setEffectsJoin(EffectsJoinEnum.BATS);
                    cache.setEffectsJoin(EffectsJoinEnum.BATS);
                    ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).parseMaterial(),
                            plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Enable.amountItem"),
                            XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.itemMaterial")).getData(),
                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.nameItem"), player),
                            plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Enable.loreItem"), player));
                    // Enable goes under the Bats button at its slotItem + 9.
                    event.getInventory().setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Bats.slotItem")+9,itemStack);
                    // Last argument false spares Bats; the six effects before it get Disable.
                    replaceItemDisable( player,  event.getInventory(), true, true, true, true, true, true, true, false);
                } else {
                    player.sendMessage(plugin.getFileManager().getLang().parseColor(plugin.getFileManager().getLang().getString("Lang.Messages.EffectsJoin.Bats.Select_Already_Effect").replace("%prefix%", plugin.getPrefix()), player));
                }
                player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.Sounds-Inventory")).Sound(), 2, 10);
            } else if (event.getSlot() == plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Return.slotItem")) {
                // Return opens the options menu with its configured size and title, without a
                // permission check or sound.
                new MOptions(plugin.getFileManager().getMenu().getInt("Menu.Options.Size"), plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.Title"), player), player);
            }
        }
    }

    // Puts the "disabled" toggle item in the row below every effect whose flag is true
    public void replaceItemDisable(Player player, Inventory inventory, boolean defaults, boolean firework, boolean zeus, boolean vulcanWool, boolean sheeps, boolean chickens, boolean notes, boolean bats) {
        // Each flag is handled on its own, so any mix is accepted; all true repaints every effect
        // with Disable, as the Default button does, and the first parameter is not read in this
        // body.
        if (firework) {
            // A new Disable item is built for each true flag, so its name and lore pass through
            // parseColor for this player each time.
            ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).parseMaterial(),
                    plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Disable.amountItem"),
                    XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).getData(),
                    plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.nameItem"), player),
                    plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.loreItem"), player));
            // Firework's indicator slot is its slotItem + 9; with slotItem 10 the Disable item
            // lands in slot 19.
            inventory.setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Firework.slotItem")+9,itemStack);
        }
        if (zeus) {
            ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).parseMaterial(),
                    plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Disable.amountItem"),
                    XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).getData(),
                    plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.nameItem"), player),
                    plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.loreItem"), player));
            // Zeus's Disable item goes one row below the Zeus button.
            inventory.setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Zeus.slotItem")+9,itemStack);
        }
        if (vulcanWool) {
            ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).parseMaterial(),
                    plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Disable.amountItem"),
                    XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).getData(),
                    plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.nameItem"), player),
                    plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.loreItem"), player));
            // VulcanWool's Disable item goes one row below its button.
            inventory.setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.VulcanWool.slotItem")+9,itemStack);
        }
        if (sheeps) {
            ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).parseMaterial(),
                    plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Disable.amountItem"),
                    XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).getData(),
                    plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.nameItem"), player),
                    plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.loreItem"), player));
            // Sheeps's Disable item goes one row below its button.
            inventory.setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Sheeps.slotItem")+9,itemStack);
        }
        if (chickens) {
            ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).parseMaterial(),
                    plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Disable.amountItem"),
                    XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).getData(),
                    plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.nameItem"), player),
                    plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.loreItem"), player));
            // Chickens's Disable item goes one row below its button.
            inventory.setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Chickens.slotItem")+9,itemStack);
        }
        if (notes) {
            ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).parseMaterial(),
                    plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Disable.amountItem"),
                    XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).getData(),
                    plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.nameItem"), player),
                    plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.loreItem"), player));
            // Notes's Disable item goes one row below its button.
            inventory.setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Notes.slotItem")+9,itemStack);
        }
        if (bats) {
            ItemStack itemStack = ItemBuilder.item(XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).parseMaterial(),
                    plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.ToggleItem.Disable.amountItem"),
                    XMaterial.valueOf(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.itemMaterial")).getData(),
                    plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.nameItem"), player),
                    plugin.getFileManager().getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.EffectsJoin.ToggleItem.Disable.loreItem"), player));
            // Bats's Disable item goes one row below its button; with every flag true, seven slots
            // are rewritten in one call.
            inventory.setItem(plugin.getFileManager().getMenu().getInt("Menu.EffectsJoin.Bats.slotItem")+9,itemStack);
        }
    }
}
