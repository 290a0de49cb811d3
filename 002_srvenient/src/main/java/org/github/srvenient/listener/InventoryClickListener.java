/*
 * Turns clicks in three configurable chest menus into chat-colour, name-colour and chat-symbol
 * choices for the clicking player. Each of the three handlers receives every InventoryClickEvent
 * and keeps only clicks whose view title matches its own menu title from the plugin's menu config.
 * It cancels those clicks and maps the clicked top-inventory slot to an option by comparing it
 * with per-option slot numbers from the same config. For a chosen option it checks permissions and
 * reads the player's current value from the store that plugin.isMysql() selects: Database when
 * true, ServerDatabase otherwise. It then either reports that the value is already set, or fires
 * the matching ChatColorEvent, NameColorEvent or SymbolsEvent and confirms by chat message and
 * action bar, closing the menu after any matched slot.
 */
package org.github.srvenient.listener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.github.srvenient.BeautifulChat;
import org.github.srvenient.api.Database;
import org.github.srvenient.api.ServerDatabase;
import org.github.srvenient.enums.ColorEnum;
import org.github.srvenient.event.ChatColorEvent;
import org.github.srvenient.event.NameColorEvent;
import org.github.srvenient.event.SymbolsEvent;

import static org.github.srvenient.lib.ActionbarLib.sendActionBar;

/**
 * Holds no state of its own apart from the plugin handle, and the three handler methods share
 * nothing between clicks. Every call builds fresh store objects, so a remembered choice lives only
 * in what Database or ServerDatabase return and in whatever the fired events lead to. None of the
 * handlers sets ignoreCancelled, so once the listener is registered all three still run on a click
 * that another handler has already cancelled, and each filters by its own menu title.
 */
public class InventoryClickListener implements Listener {

    /**
     * Gives access to the menu config (titles and slot numbers), the language config (message
     * texts), the chat prefix and the isMysql switch. All of these are fetched through this handle
     * on every click rather than cached in the listener, so each click sees whatever the plugin
     * returns at that moment.
     */
    private final BeautifulChat plugin;

    /**
     * Keeps the plugin passed in. The handlers dereference it as soon as a click in a chest view
     * reaches the title comparison, so it must not be null.
     */
    public InventoryClickListener(BeautifulChat plugin) {
        this.plugin = plugin;
    }

    /**
     * Handles clicks in the chat-colour menu. A click passes a chest-type check, a non-null title,
     * the clicked-inventory test and an exact title match; it is then cancelled, dropped if it
     * landed outside the top inventory, and matched against configured slots. For each colour the
     * handler checks the permission, reads the stored chat colour, and either refuses a repeat
     * choice or fires ChatColorEvent. Thirteen colour slots and one RESET slot are tested in a
     * fixed order.
     */
    @EventHandler
    public void clickToMenuChatColor(InventoryClickEvent event) {

        // The cast to Player runs before any menu check, so it is applied to every inventory click
        // this handler receives, not only to clicks in this menu.
        final Player player = (Player) event.getWhoClicked();
        // Both store objects are constructed on each call, ahead of the filters below, so clicks
        // in unrelated inventories construct them too; at most one of them is read later,
        // depending on plugin.isMysql().
        final Database database = new Database();
        // This is the store read when plugin.isMysql() returns false; the Database object above is
        // read when it returns true.
        final ServerDatabase serverDatabase = new ServerDatabase();

        // event.getInventory() is the top inventory of the open view, so this passes only while a
        // chest-type window is open; clicks with any other container, or with just the player's
        // own inventory, end here with the event left as it was.
        if (event.getInventory().getType() == InventoryType.CHEST) {
            // The title must be non-null before equalsIgnoreCase is called on it in the title
            // comparison below.
            if (event.getView().getTitle() != null) {
                // The clicked inventory itself must also be a chest. A click outside the window
                // (no clicked inventory) or a plain click in an inventory of another type falls
                // outside this handler entirely and is not cancelled by it; a shift-click there
                // goes on and is cancelled, so it cannot move the item into the menu.
                if (event.getClickedInventory() != null && (event.getClickedInventory().getType() == InventoryType.CHEST || event.isShiftClick())) {
                    // Only a view whose title equals the configured Menus.ChatColor.Title,
                    // ignoring case, is treated as this menu. For example, a configured title of
                    // Chat Colors also matches a window titled CHAT COLORS, so any other chest
                    // window given that title would be handled as this menu too.
                    if (event.getView().getTitle().equalsIgnoreCase(
                            plugin.getMenu().getString("Menus.ChatColor.Title", player))) {
                        // A click with no current item is cancelled here, but control does not
                        // stop; it falls through to the slot-type test below.
                        if (event.getCurrentItem() == null) {
                            event.setCancelled(true);
                        }
                        // Whichever branch of this if/else runs, the event ends up cancelled. So
                        // once the title matches, no click in this view moves items, whether it
                        // hits an option, a filler slot or an empty slot.
                        if (event.getSlotType() == null) {
                            event.setCancelled(true);
                        } else {
                            // Cancelling before any option is handled means the clicked item never
                            // leaves the menu, even when the player lacks permission or the slot
                            // matches no option at all.
                            event.setCancelled(true);
                            // The clicked inventory differs from the top inventory only when a
                            // shift-click in the player's own inventory got past the earlier test.
                            // That click has already been cancelled and ends here, so the slot
                            // numbers compared below are positions in the menu's own grid.
                            if (!player.getOpenInventory().getTopInventory().equals(event.getClickedInventory())) {
                                return;
                            } else {
                                // Slots are matched in a fixed else-if order: RED, GOLD, YELLOW,
                                // GREEN, BLUE, DARK_AQUA, LIGHT_PURPLE, AQUA, DARK_RED,
                                // DARK_GREEN, DARK_PURPLE, GRAY, BLACK, then RESET. If two entries
                                // in the menu config share a slot number, only the earlier one is
                                // reachable; for example, with RED and GOLD both at 10, a click on
                                // 10 picks RED. A slot that matches none of them leaves the menu
                                // open with the click cancelled.
                                if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.RED.slotItem")) {
                                    // Access is refused only when all three conditions fail: the
                                    // player is not an operator, lacks the colour's own node and
                                    // lacks the shared beautifulchat.chatcolor.admin node. Any one
                                    // of the three is enough to go on.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.chatcolor.red") && !player.hasPermission("beautifulchat.chatcolor.admin")) {
                                        // A refused player gets the shared Messages.No_Permissions
                                        // text with %prefix% and %color% filled in. Nothing is
                                        // read from a store and no event fires, but the menu is
                                        // still closed after this branch.
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RED"));
                                    } else {
                                        // The store is chosen per click from plugin.isMysql():
                                        // false reads ServerDatabase, true reads Database. Both
                                        // branches below make the same comparisons and send the
                                        // same messages, so a change to one outcome has to be made
                                        // in both to keep the two storage modes consistent.
                                        if (!plugin.isMysql()) {
                                            // An empty stored string counts as no colour chosen
                                            // and goes straight to the success path. A non-empty
                                            // value is then compared with RED's code; the store is
                                            // queried once for this test and again for that
                                            // comparison.
                                            if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")) {
                                                // The comparison uses the string
                                                // ColorEnum.convertColorCode gives for RED, which is
                                                // also the value later handed to ChatColorEvent. So
                                                // a repeat choice is detected only if the store
                                                // returns exactly that string; String.equals is
                                                // case-sensitive.
                                                if (serverDatabase.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("RED"))) {
                                                    // Picking the colour that is already stored sends
                                                    // the RED Invalid_Select_Color text and fires
                                                    // nothing. No action-bar message is shown on this
                                                    // path.
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.RED.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RED"));
                                                } else {
                                                    // Firing ChatColorEvent is the only step here that
                                                    // can change the player's colour, because this
                                                    // handler writes to neither store itself. The
                                                    // confirmation messages are sent right after
                                                    // callEvent returns, without looking at the event
                                                    // again.
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("RED")));
                                                    // replaceAll treats its second argument as a regex
                                                    // replacement string, so a backslash or dollar sign
                                                    // in the prefix is interpreted rather than copied.
                                                    // %color% is filled with replace, which inserts its
                                                    // text literally.
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.RED.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RED"));
                                                    // The action-bar text comes from its own key, and
                                                    // only %color% is filled in; a %prefix% in that text
                                                    // is left as written.
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.RED.Successful_Select_Color_ActionBar", player).replace("%color%", "RED"));
                                                }
                                            } else {
                                                // Reached when the stored chat colour reads as an
                                                // empty string, that is, no colour chosen yet. The
                                                // same event and two messages as the change path
                                                // run, with no repeat check needed.
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("RED")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.RED.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RED"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.RED.Successful_Select_Color_ActionBar", player).replace("%color%", "RED"));
                                            }
                                        } else {
                                            // With isMysql true, the Database branch gives the
                                            // same three outcomes as the ServerDatabase branch: a
                                            // refusal message when RED's code is already stored,
                                            // and otherwise the event plus both confirmation
                                            // messages.
                                            if (!database.getChatColor(player.getUniqueId()).equals("")) {
                                                if (database.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("RED"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.RED.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RED"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("RED")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.RED.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RED"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.RED.Successful_Select_Color_ActionBar", player).replace("%color%", "RED"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("RED")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.RED.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RED"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.RED.Successful_Select_Color_ActionBar", player).replace("%color%", "RED"));
                                            }
                                        }
                                    }

                                    // The menu closes after every outcome of the RED branch,
                                    // including a permission refusal and the already-selected
                                    // case. The player therefore reads the result with the menu
                                    // closed and must reopen it to choose again.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.GOLD.slotItem")) {
                                    // The GOLD node beautifulchat.chatcolor.gold is checked on its
                                    // own, so within this check a player holding only the RED node
                                    // is refused here, with %color% set to GOLD in the message.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.chatcolor.gold") && !player.hasPermission("beautifulchat.chatcolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GOLD"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")) {
                                                // A player whose stored chat colour is RED's code
                                                // takes the change path here and switches to GOLD.
                                                // Only a stored GOLD code produces the
                                                // Invalid_Select_Color reply.
                                                if (serverDatabase.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("GOLD"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GOLD.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GOLD"));
                                                } else {
                                                    // The event carries GOLD's code, the same string the
                                                    // repeat check above compares against, so after a
                                                    // successful change a second GOLD click is refused
                                                    // if the store then returns that code.
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("GOLD")));
                                                    // Each colour has its own Successful_Select_Color
                                                    // key under Messages.ChatColor, so the confirmation
                                                    // wording can differ per colour in the language
                                                    // config.
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GOLD.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GOLD"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.GOLD.Successful_Select_Color_ActionBar", player).replace("%color%", "GOLD"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("GOLD")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GOLD.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GOLD"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.GOLD.Successful_Select_Color_ActionBar", player).replace("%color%", "GOLD"));
                                            }
                                        } else {
                                            // The Database read for GOLD has the same rule: empty
                                            // means first choice, GOLD's code means repeat, and
                                            // anything else means change.
                                            if (!database.getChatColor(player.getUniqueId()).equals("")) {
                                                if (database.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("GOLD"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GOLD.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GOLD"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("GOLD")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GOLD.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GOLD"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.GOLD.Successful_Select_Color_ActionBar", player).replace("%color%", "GOLD"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("GOLD")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GOLD.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GOLD"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.GOLD.Successful_Select_Color_ActionBar", player).replace("%color%", "GOLD"));
                                            }
                                        }
                                    }
                                    // Closing after the GOLD branch, whatever its outcome, mirrors
                                    // the RED branch; every matched colour slot ends with the menu
                                    // closed.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.YELLOW.slotItem")) {
                                    // Operators pass through isOp() even without the YELLOW node
                                    // or the admin node; the refusal needs all three tests to be
                                    // false.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.chatcolor.yellow") && !player.hasPermission("beautifulchat.chatcolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "YELLOW"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")) {
                                                // Compares the stored value with YELLOW's code. A
                                                // stored GOLD or RED code counts as a change, not a
                                                // repeat, so the player may move straight from one
                                                // colour to another without resetting first.
                                                if (serverDatabase.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("YELLOW"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.YELLOW.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "YELLOW"));
                                                } else {
                                                    // This event is fired only on the change path and
                                                    // the first-choice path; the Invalid_Select_Color
                                                    // path fires nothing, so listeners never see a
                                                    // choice equal to the stored one from this branch
                                                    // when the store reports it correctly.
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("YELLOW")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.YELLOW.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "YELLOW"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.YELLOW.Successful_Select_Color_ActionBar", player).replace("%color%", "YELLOW"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("YELLOW")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.YELLOW.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "YELLOW"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.YELLOW.Successful_Select_Color_ActionBar", player).replace("%color%", "YELLOW"));
                                            }
                                        } else {
                                            if (!database.getChatColor(player.getUniqueId()).equals("")) {
                                                if (database.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("YELLOW"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.YELLOW.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "YELLOW"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("YELLOW")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.YELLOW.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "YELLOW"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.YELLOW.Successful_Select_Color_ActionBar", player).replace("%color%", "YELLOW"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("YELLOW")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.YELLOW.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "YELLOW"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.YELLOW.Successful_Select_Color_ActionBar", player).replace("%color%", "YELLOW"));
                                            }
                                        }
                                    }
                                    // The menu closes for YELLOW in all outcomes, so a refused
                                    // player cannot retry another colour without reopening the
                                    // menu.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.GREEN.slotItem")) {
                                    // The node is beautifulchat.chatcolor.green; the shared admin
                                    // node beautifulchat.chatcolor.admin also grants it, as it
                                    // does for every colour in this menu, but not RESET, which has
                                    // no check.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.chatcolor.green") && !player.hasPermission("beautifulchat.chatcolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GREEN"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            // On the ServerDatabase path the stored chat colour is
                                            // fetched once for the emptiness test and, if
                                            // non-empty, again for the GREEN comparison. For
                                            // example, a stored GREEN code gives non-empty, then
                                            // equal, and ends with the refusal message.
                                            if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")) {
                                                if (serverDatabase.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("GREEN"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GREEN.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GREEN"));
                                                } else {
                                                    // ChatColorEvent gets the player and GREEN's code.
                                                    // Any saving of the choice has to come from whatever
                                                    // reacts to this event, because nothing here writes
                                                    // it.
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("GREEN")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GREEN.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GREEN"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.GREEN.Successful_Select_Color_ActionBar", player).replace("%color%", "GREEN"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("GREEN")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GREEN.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GREEN"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.GREEN.Successful_Select_Color_ActionBar", player).replace("%color%", "GREEN"));
                                            }
                                        } else {
                                            // The Database path for GREEN mirrors the
                                            // ServerDatabase path; for example, a stored empty
                                            // string skips the comparison and goes straight to the
                                            // event and confirmations.
                                            if (!database.getChatColor(player.getUniqueId()).equals("")) {
                                                if (database.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("GREEN"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GREEN.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GREEN"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("GREEN")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GREEN.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GREEN"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.GREEN.Successful_Select_Color_ActionBar", player).replace("%color%", "GREEN"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("GREEN")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GREEN.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GREEN"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.GREEN.Successful_Select_Color_ActionBar", player).replace("%color%", "GREEN"));
                                            }
                                        }
                                    }
                                    // Closing also covers the refusal path, so a player without
                                    // the GREEN node sees only the No_Permissions message and a
                                    // closed menu.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.BLUE.slotItem")) {
                                    // A player with beautifulchat.chatcolor.admin but no BLUE node
                                    // passes, as does an operator with neither node; everyone else
                                    // gets the No_Permissions text with %color% set to BLUE.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.chatcolor.blue") && !player.hasPermission("beautifulchat.chatcolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLUE"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            // Trace for a player with a stored RED code who picks
                                            // BLUE: non-empty, not equal to BLUE's code, so
                                            // ChatColorEvent fires with BLUE's code and both BLUE
                                            // confirmation messages are sent.
                                            if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")) {
                                                if (serverDatabase.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("BLUE"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.BLUE.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLUE"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("BLUE")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.BLUE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLUE"));
                                                    // BLUE's action-bar text is taken from
                                                    // Successful_Select_Color_ActionBar and sent through
                                                    // sendActionBar, separately from the chat message
                                                    // sent just before it.
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.BLUE.Successful_Select_Color_ActionBar", player).replace("%color%", "BLUE"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("BLUE")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.BLUE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLUE"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.BLUE.Successful_Select_Color_ActionBar", player).replace("%color%", "BLUE"));
                                            }
                                        } else {
                                            if (!database.getChatColor(player.getUniqueId()).equals("")) {
                                                if (database.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("BLUE"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.BLUE.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLUE"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("BLUE")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.BLUE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLUE"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.BLUE.Successful_Select_Color_ActionBar", player).replace("%color%", "BLUE"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("BLUE")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.BLUE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLUE"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.BLUE.Successful_Select_Color_ActionBar", player).replace("%color%", "BLUE"));
                                            }
                                        }
                                    }
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.DARK_AQUA.slotItem")) {
                                    // The DARK_AQUA node and the AQUA node are separate strings,
                                    // so within this check holding one does not grant the other.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.chatcolor.dark_aqua") && !player.hasPermission("beautifulchat.chatcolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_AQUA"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")) {
                                                // The repeat check compares only with DARK_AQUA's
                                                // own code; whatever other colour is stored, the
                                                // branch takes the change path.
                                                if (serverDatabase.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("DARK_AQUA"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_AQUA.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_AQUA"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("DARK_AQUA")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_AQUA.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_AQUA"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.DARK_AQUA.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_AQUA"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("DARK_AQUA")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_AQUA.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_AQUA"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.DARK_AQUA.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_AQUA"));
                                            }
                                        } else {
                                            if (!database.getChatColor(player.getUniqueId()).equals("")) {
                                                if (database.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("DARK_AQUA"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_AQUA.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_AQUA"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("DARK_AQUA")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_AQUA.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_AQUA"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.DARK_AQUA.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_AQUA"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("DARK_AQUA")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_AQUA.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_AQUA"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.DARK_AQUA.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_AQUA"));
                                            }
                                        }
                                    }
                                    // The menu closes after DARK_AQUA as after the other colours.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.LIGHT_PURPLE.slotItem")) {
                                    // The node for this colour is
                                    // beautifulchat.chatcolor.light_purple, the lower-case form of
                                    // the name with its underscore kept.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.chatcolor.light_purple") && !player.hasPermission("beautifulchat.chatcolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "LIGHT_PURPLE"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            // With isMysql false, LIGHT_PURPLE follows the same
                                            // three-way choice: empty leads to the first choice,
                                            // LIGHT_PURPLE's code to a refusal, and any other
                                            // value to a change.
                                            if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")) {
                                                if (serverDatabase.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("LIGHT_PURPLE"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.LIGHT_PURPLE.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "LIGHT_PURPLE"));
                                                } else {
                                                    // ChatColorEvent is fired synchronously through the
                                                    // plugin manager, so its listeners have run before
                                                    // the confirmation text is sent to the player.
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("LIGHT_PURPLE")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.LIGHT_PURPLE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "LIGHT_PURPLE"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.LIGHT_PURPLE.Successful_Select_Color_ActionBar", player).replace("%color%", "LIGHT_PURPLE"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("LIGHT_PURPLE")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.LIGHT_PURPLE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "LIGHT_PURPLE"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.LIGHT_PURPLE.Successful_Select_Color_ActionBar", player).replace("%color%", "LIGHT_PURPLE"));
                                            }
                                        } else {
                                            if (!database.getChatColor(player.getUniqueId()).equals("")) {
                                                if (database.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("LIGHT_PURPLE"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.LIGHT_PURPLE.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "LIGHT_PURPLE"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("LIGHT_PURPLE")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.LIGHT_PURPLE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "LIGHT_PURPLE"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.LIGHT_PURPLE.Successful_Select_Color_ActionBar", player).replace("%color%", "LIGHT_PURPLE"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("LIGHT_PURPLE")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.LIGHT_PURPLE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "LIGHT_PURPLE"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.LIGHT_PURPLE.Successful_Select_Color_ActionBar", player).replace("%color%", "LIGHT_PURPLE"));
                                            }
                                        }
                                    }
                                    // The menu closes after LIGHT_PURPLE whatever the outcome.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.AQUA.slotItem")) {
                                    // An operator passes even without
                                    // beautifulchat.chatcolor.aqua; a non-operator needs that node
                                    // or the chat-colour admin node.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.chatcolor.aqua") && !player.hasPermission("beautifulchat.chatcolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "AQUA"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            // Trace for a player whose stored value is AQUA's
                                            // code: non-empty and equal, so only the AQUA
                                            // Invalid_Select_Color message is sent and the menu
                                            // then closes with nothing changed.
                                            if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")) {
                                                if (serverDatabase.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("AQUA"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.AQUA.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "AQUA"));
                                                } else {
                                                    // The change path for AQUA fires the event before
                                                    // sending the two confirmations; reordering them
                                                    // would show the confirmation before listeners have
                                                    // seen the choice.
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("AQUA")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.AQUA.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "AQUA"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.AQUA.Successful_Select_Color_ActionBar", player).replace("%color%", "AQUA"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("AQUA")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.AQUA.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "AQUA"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.AQUA.Successful_Select_Color_ActionBar", player).replace("%color%", "AQUA"));
                                            }
                                        } else {
                                            if (!database.getChatColor(player.getUniqueId()).equals("")) {
                                                if (database.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("AQUA"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.AQUA.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "AQUA"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("AQUA")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.AQUA.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "AQUA"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.AQUA.Successful_Select_Color_ActionBar", player).replace("%color%", "AQUA"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("AQUA")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.AQUA.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "AQUA"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.AQUA.Successful_Select_Color_ActionBar", player).replace("%color%", "AQUA"));
                                            }
                                        }
                                    }
                                    // The menu closes after AQUA as after the other colours.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.DARK_RED.slotItem")) {
                                    // The node checked is beautifulchat.chatcolor.dark_red; the
                                    // refusal message names DARK_RED through %color%.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.chatcolor.dark_red") && !player.hasPermission("beautifulchat.chatcolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_RED"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            // Whether a stored value counts as empty is decided by
                                            // String.equals on the empty string, so a value made
                                            // only of spaces counts as a colour already chosen.
                                            if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")) {
                                                if (serverDatabase.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("DARK_RED"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_RED.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_RED"));
                                                } else {
                                                    // The event carries DARK_RED's code as returned by
                                                    // ColorEnum.convertColorCode at click time.
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("DARK_RED")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_RED.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_RED"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.DARK_RED.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_RED"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("DARK_RED")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_RED.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_RED"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.DARK_RED.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_RED"));
                                            }
                                        } else {
                                            if (!database.getChatColor(player.getUniqueId()).equals("")) {
                                                if (database.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("DARK_RED"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_RED.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_RED"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("DARK_RED")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_RED.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_RED"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.DARK_RED.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_RED"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("DARK_RED")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_RED.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_RED"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.DARK_RED.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_RED"));
                                            }
                                        }
                                    }
                                    // The menu closes after the DARK_RED branch in every outcome.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.DARK_GREEN.slotItem")) {
                                    // The refusal for DARK_GREEN uses the same No_Permissions key
                                    // as every other colour, with only %color% differing.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.chatcolor.dark_green") && !player.hasPermission("beautifulchat.chatcolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_GREEN"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            // With a stored DARK_GREEN code this branch ends in
                                            // the refusal message; with an empty value or any
                                            // other code it fires the event and confirms.
                                            if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")) {
                                                if (serverDatabase.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("DARK_GREEN"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_GREEN.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_GREEN"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("DARK_GREEN")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_GREEN.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_GREEN"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.DARK_GREEN.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_GREEN"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("DARK_GREEN")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_GREEN.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_GREEN"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.DARK_GREEN.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_GREEN"));
                                            }
                                        } else {
                                            if (!database.getChatColor(player.getUniqueId()).equals("")) {
                                                if (database.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("DARK_GREEN"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_GREEN.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_GREEN"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("DARK_GREEN")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_GREEN.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_GREEN"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.DARK_GREEN.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_GREEN"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("DARK_GREEN")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_GREEN.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_GREEN"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.DARK_GREEN.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_GREEN"));
                                            }
                                        }
                                    }
                                    // The menu closes after DARK_GREEN in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.DARK_PURPLE.slotItem")) {
                                    // The node beautifulchat.chatcolor.dark_purple or the
                                    // chat-colour admin node is needed by any non-operator.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.chatcolor.dark_purple") && !player.hasPermission("beautifulchat.chatcolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_PURPLE"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")) {
                                                if (serverDatabase.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("DARK_PURPLE"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_PURPLE.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_PURPLE"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("DARK_PURPLE")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_PURPLE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_PURPLE"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.DARK_PURPLE.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_PURPLE"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("DARK_PURPLE")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_PURPLE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_PURPLE"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.DARK_PURPLE.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_PURPLE"));
                                            }
                                        } else {
                                            // The Database branch for DARK_PURPLE runs only while
                                            // plugin.isMysql() is true, and the ServerDatabase
                                            // branch only while it is false, so exactly one store
                                            // is consulted per click.
                                            if (!database.getChatColor(player.getUniqueId()).equals("")) {
                                                if (database.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("DARK_PURPLE"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_PURPLE.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_PURPLE"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("DARK_PURPLE")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_PURPLE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_PURPLE"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.DARK_PURPLE.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_PURPLE"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("DARK_PURPLE")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_PURPLE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_PURPLE"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.DARK_PURPLE.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_PURPLE"));
                                            }
                                        }
                                    }
                                    // The menu closes after DARK_PURPLE in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.GRAY.slotItem")) {
                                    // The node for this colour is beautifulchat.chatcolor.gray,
                                    // spelled as in the %color% text but in lower case.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.chatcolor.gray") && !player.hasPermission("beautifulchat.chatcolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GRAY"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")) {
                                                // A stored GRAY code leads to the refusal; an empty
                                                // value or any other code goes on to the event and
                                                // the GRAY confirmations.
                                                if (serverDatabase.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("GRAY"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GRAY.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GRAY"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("GRAY")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GRAY.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GRAY"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.GRAY.Successful_Select_Color_ActionBar", player).replace("%color%", "GRAY"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("GRAY")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GRAY.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GRAY"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.GRAY.Successful_Select_Color_ActionBar", player).replace("%color%", "GRAY"));
                                            }
                                        } else {
                                            if (!database.getChatColor(player.getUniqueId()).equals("")) {
                                                if (database.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("GRAY"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GRAY.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GRAY"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("GRAY")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GRAY.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GRAY"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.GRAY.Successful_Select_Color_ActionBar", player).replace("%color%", "GRAY"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("GRAY")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GRAY.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GRAY"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.GRAY.Successful_Select_Color_ActionBar", player).replace("%color%", "GRAY"));
                                            }
                                        }
                                    }
                                    // The menu closes after GRAY in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.BLACK.slotItem")) {
                                    // The node checked is beautifulchat.chatcolor.black, alongside
                                    // the operator flag and the chat-colour admin node.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.chatcolor.black") && !player.hasPermission("beautifulchat.chatcolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLACK"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            // Same rule as for every colour: empty means first
                                            // choice, BLACK's code means repeat, and anything else
                                            // means change.
                                            if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")) {
                                                if (serverDatabase.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("BLACK"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.BLACK.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLACK"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("BLACK")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.BLACK.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLACK"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.BLACK.Successful_Select_Color_ActionBar", player).replace("%color%", "BLACK"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("BLACK")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.BLACK.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLACK"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.BLACK.Successful_Select_Color_ActionBar", player).replace("%color%", "BLACK"));
                                            }
                                        } else {
                                            if (!database.getChatColor(player.getUniqueId()).equals("")) {
                                                if (database.getChatColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("BLACK"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.BLACK.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLACK"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("BLACK")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.ChatColor.BLACK.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLACK"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.BLACK.Successful_Select_Color_ActionBar", player).replace("%color%", "BLACK"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ColorEnum.convertColorCode("BLACK")));
                                                player.sendMessage(plugin.getLang().getString("Messages.ChatColor.BLACK.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLACK"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.BLACK.Successful_Select_Color_ActionBar", player).replace("%color%", "BLACK"));
                                            }
                                        }
                                    }
                                    // The menu closes after BLACK in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.RESET.slotItem")) {
                                    if (!plugin.isMysql()) {
                                        // With nothing stored there is nothing to remove, so only
                                        // Invalid_Remove_Color is sent and no event fires;
                                        // otherwise the event with an empty string and both remove
                                        // messages follow.
                                        if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")) {
                                            // Clearing is requested through the same event type as
                                            // choosing, with the empty string as the value; no
                                            // separate clear event is used here.
                                            Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ""));
                                            // The remove texts come from Successful_Remove_Color
                                            // keys under Messages.ChatColor.RESET, and %color% is
                                            // filled with the literal word RESET.
                                            player.sendMessage(plugin.getLang().getString("Messages.ChatColor.RESET.Successful_Remove_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RESET"));
                                            sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.RESET.Successful_Remove_Color_ActionBar", player).replace("%color%", "RESET"));
                                        } else {
                                            player.sendMessage(plugin.getLang().getString("Messages.ChatColor.RESET.Invalid_Remove_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RESET"));
                                        }
                                    } else {
                                        // The Database branch applies the same rule: a non-empty
                                        // stored chat colour is cleared through the event, and an
                                        // empty one is answered with Invalid_Remove_Color.
                                        if (!database.getChatColor(player.getUniqueId()).equals("")) {
                                            Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ""));
                                            player.sendMessage(plugin.getLang().getString("Messages.ChatColor.RESET.Successful_Remove_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RESET"));
                                            sendActionBar(player, plugin.getLang().getString("Messages.ChatColor.RESET.Successful_Remove_Color_ActionBar", player).replace("%color%", "RESET"));
                                        } else {
                                            player.sendMessage(plugin.getLang().getString("Messages.ChatColor.RESET.Invalid_Remove_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RESET"));
                                        }
                                    }
                                    // The menu closes after RESET whether or not anything was
                                    // cleared.
                                    player.closeInventory();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the name-colour menu through the same pipeline as the chat-colour handler, with
     * Menus.NameColor keys, nodes under beautifulchat.namecolor, stored values from getNameColor
     * and NameColorEvent as the fired event. Chat colour and name colour are read and changed
     * separately, so a choice here fires only NameColorEvent and leaves the chat-colour event
     * unfired.
     */
    @EventHandler
    public void clickToMenuNameColor(InventoryClickEvent event) {

        // As in the chat-colour handler, the cast happens for every click this handler receives,
        // before the menu is identified.
        final Player player = (Player) event.getWhoClicked();
        // A new Database and ServerDatabase are built on every call, even for clicks that the
        // title check will reject a moment later.
        final Database database = new Database();
        final ServerDatabase serverDatabase = new ServerDatabase();

        // Only views whose top inventory is a chest are considered; a name-colour menu built on
        // another inventory type would never be recognised.
        if (event.getInventory().getType() == InventoryType.CHEST) {
            // The title is checked for null before it is compared below.
            if (event.getView().getTitle() != null) {
                // The clicked inventory must be a chest too; any other clicked inventory is
                // ignored here and not cancelled, unless the click is a shift-click.
                if (event.getClickedInventory() != null && (event.getClickedInventory().getType() == InventoryType.CHEST || event.isShiftClick())) {
                    // The view title must equal Menus.NameColor.Title ignoring case. If that title
                    // were configured the same as Menus.ChatColor.Title, both handlers would act
                    // on one click, and two events and two sets of messages would result.
                    if (event.getView().getTitle().equalsIgnoreCase(plugin.getMenu().getString("Menus.NameColor.Title", player))) {
                        // A click with no current item is cancelled, and control continues to the
                        // slot-type test.
                        if (event.getCurrentItem() == null) {
                            event.setCancelled(true);
                        }

                        // Every branch of this if/else cancels, so all clicks in a recognised
                        // name-colour menu are blocked from moving items.
                        if (event.getSlotType() == null) {
                            event.setCancelled(true);

                        } else {
                            // Cancelling happens before any option logic, so even a refused or
                            // unmatched click leaves the menu's items in place.
                            event.setCancelled(true);
                            // A shift-click made in the player's own inventory reaches this point,
                            // is already cancelled, and stops here; only clicks in the menu grid
                            // are matched against slots.
                            if (!player.getOpenInventory().getTopInventory().equals(event.getClickedInventory())) {
                                return;
                            } else {
                                // Name colours are matched in the same order as chat colours: RED,
                                // GOLD, YELLOW, GREEN, BLUE, DARK_AQUA, LIGHT_PURPLE, AQUA,
                                // DARK_RED, DARK_GREEN, DARK_PURPLE, GRAY, BLACK, then RESET. Slot
                                // numbers come from Menus.NameColor, so this menu's layout can
                                // differ from the chat-colour menu's.
                                if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.RED.slotItem")) {
                                    // The name-colour nodes are separate from the chat-colour
                                    // ones; within this check, beautifulchat.chatcolor.red or
                                    // beautifulchat.chatcolor.admin does not grant RED here, while
                                    // beautifulchat.namecolor.admin does.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.namecolor.red") && !player.hasPermission("beautifulchat.namecolor.admin")) {
                                        // The refusal uses the same Messages.No_Permissions key as
                                        // the chat-colour menu, so both menus show the same
                                        // wording apart from the %color% value.
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RED"));
                                    } else {
                                        // plugin.isMysql() picks the store per click, exactly as
                                        // in the chat-colour handler.
                                        if (!plugin.isMysql()) {
                                            // Reads the stored name colour, not the chat colour.
                                            // For example, a player with RED as chat colour and an
                                            // empty name colour goes straight to the success path
                                            // here.
                                            if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")) {
                                                // A repeat is detected by comparing the stored name
                                                // colour with RED's code from
                                                // ColorEnum.convertColorCode, the same conversion
                                                // the chat-colour menu uses.
                                                if (serverDatabase.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("RED"))) {
                                                    // The refusal text for an already-chosen name colour
                                                    // comes from Messages.NameColor.RED, separate from
                                                    // the chat-colour keys, so the two menus can word it
                                                    // differently.
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.RED.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RED"));
                                                } else {
                                                    // NameColorEvent gets the player and RED's code;
                                                    // this handler writes nothing to the stores itself.
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("RED")));
                                                    // %prefix% is filled through regex replacement and
                                                    // %color% literally, as in the chat-colour messages.
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.RED.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RED"));
                                                    // Only %color% is filled in the action-bar text.
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.RED.Successful_Select_Color_ActionBar", player).replace("%color%", "RED"));
                                                }
                                            } else {
                                                // With no stored name colour, the event and both
                                                // confirmations run with no repeat check.
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("RED")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.RED.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RED"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.RED.Successful_Select_Color_ActionBar", player).replace("%color%", "RED"));
                                            }
                                        } else {
                                            // With isMysql true, the stored name colour comes from
                                            // Database; the three outcomes are the same as on the
                                            // ServerDatabase path.
                                            if (!database.getNameColor(player.getUniqueId()).equals("")) {
                                                if (database.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("RED"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.RED.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RED"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("RED")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.RED.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RED"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.RED.Successful_Select_Color_ActionBar", player).replace("%color%", "RED"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("RED")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.RED.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RED"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.RED.Successful_Select_Color_ActionBar", player).replace("%color%", "RED"));
                                            }
                                        }
                                    }
                                    // The menu closes after the RED name-colour branch in every
                                    // outcome, including refusal.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.GOLD.slotItem")) {
                                    // The node checked is beautifulchat.namecolor.gold, or the
                                    // name-colour admin node.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.namecolor.gold") && !player.hasPermission("beautifulchat.namecolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GOLD"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")) {
                                                // A stored RED name colour counts as a change when
                                                // GOLD is picked; only a stored GOLD code is
                                                // refused.
                                                if (serverDatabase.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("GOLD"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.GOLD.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GOLD"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("GOLD")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.GOLD.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GOLD"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.GOLD.Successful_Select_Color_ActionBar", player).replace("%color%", "GOLD"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("GOLD")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.GOLD.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GOLD"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.GOLD.Successful_Select_Color_ActionBar", player).replace("%color%", "GOLD"));
                                            }
                                        } else {
                                            if (!database.getNameColor(player.getUniqueId()).equals("")) {
                                                if (database.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("GOLD"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.GOLD.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GOLD"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("GOLD")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.GOLD.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GOLD"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.GOLD.Successful_Select_Color_ActionBar", player).replace("%color%", "GOLD"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("GOLD")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.GOLD.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GOLD"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.GOLD.Successful_Select_Color_ActionBar", player).replace("%color%", "GOLD"));
                                            }
                                        }
                                    }
                                    // The menu closes after GOLD in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.YELLOW.slotItem")) {
                                    // Operators pass without the YELLOW node; others need
                                    // beautifulchat.namecolor.yellow or the name-colour admin
                                    // node.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.namecolor.yellow") && !player.hasPermission("beautifulchat.namecolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "YELLOW"));
                                    } else {

                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")) {
                                                // The YELLOW repeat check compares only the
                                                // name-colour value; the player's chat colour plays
                                                // no part.
                                                if (serverDatabase.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("YELLOW"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.YELLOW.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "YELLOW"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("YELLOW")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.YELLOW.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "YELLOW"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.YELLOW.Successful_Select_Color_ActionBar", player).replace("%color%", "YELLOW"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("YELLOW")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.YELLOW.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "YELLOW"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.YELLOW.Successful_Select_Color_ActionBar", player).replace("%color%", "YELLOW"));
                                            }
                                        } else {
                                            if (!database.getNameColor(player.getUniqueId()).equals("")) {
                                                if (database.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("YELLOW"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.YELLOW.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "YELLOW"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("YELLOW")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.YELLOW.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "YELLOW"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.YELLOW.Successful_Select_Color_ActionBar", player).replace("%color%", "YELLOW"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("YELLOW")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.YELLOW.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "YELLOW"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.YELLOW.Successful_Select_Color_ActionBar", player).replace("%color%", "YELLOW"));
                                            }
                                        }
                                    }
                                    // The menu closes after YELLOW in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.GREEN.slotItem")) {
                                    // The refusal message fills %color% with GREEN.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.namecolor.green") && !player.hasPermission("beautifulchat.namecolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GREEN"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")) {
                                                // A stored GREEN code is refused; an empty value or
                                                // any other code goes on to fire NameColorEvent with
                                                // GREEN's code.
                                                if (serverDatabase.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("GREEN"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.GREEN.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GREEN"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("GREEN")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.GREEN.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GREEN"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.GREEN.Successful_Select_Color_ActionBar", player).replace("%color%", "GREEN"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("GREEN")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.GREEN.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GREEN"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.GREEN.Successful_Select_Color_ActionBar", player).replace("%color%", "GREEN"));
                                            }
                                        } else {
                                            if (!database.getNameColor(player.getUniqueId()).equals("")) {
                                                if (database.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("GREEN"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.GREEN.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GREEN"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("GREEN")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.GREEN.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GREEN"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.GREEN.Successful_Select_Color_ActionBar", player).replace("%color%", "GREEN"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("GREEN")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.GREEN.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GREEN"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.GREEN.Successful_Select_Color_ActionBar", player).replace("%color%", "GREEN"));
                                            }
                                        }
                                    }
                                    // The menu closes after GREEN in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.BLUE.slotItem")) {
                                    // The node is beautifulchat.namecolor.blue; the chat-colour
                                    // BLUE node is not consulted in this check.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.namecolor.blue") && !player.hasPermission("beautifulchat.namecolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLUE"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")) {
                                                // Trace for a stored GOLD name colour when BLUE is
                                                // clicked: non-empty, not equal to BLUE's code, so
                                                // NameColorEvent fires with BLUE's code and both
                                                // BLUE confirmations are sent.
                                                if (serverDatabase.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("BLUE"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.BLUE.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLUE"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("BLUE")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.BLUE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLUE"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.BLUE.Successful_Select_Color_ActionBar", player).replace("%color%", "BLUE"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("BLUE")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.BLUE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLUE"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.BLUE.Successful_Select_Color_ActionBar", player).replace("%color%", "BLUE"));
                                            }
                                        } else {
                                            if (!database.getNameColor(player.getUniqueId()).equals("")) {
                                                if (database.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("BLUE"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.BLUE.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLUE"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("BLUE")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.BLUE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLUE"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.BLUE.Successful_Select_Color_ActionBar", player).replace("%color%", "BLUE"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("BLUE")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.BLUE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLUE"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.BLUE.Successful_Select_Color_ActionBar", player).replace("%color%", "BLUE"));
                                            }
                                        }
                                    }
                                    // The menu closes after BLUE in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.DARK_AQUA.slotItem")) {
                                    // An operator, a holder of the DARK_AQUA name-colour node, or
                                    // a holder of the name-colour admin node is let through.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.namecolor.dark_aqua") && !player.hasPermission("beautifulchat.namecolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_AQUA"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")) {
                                                // Only DARK_AQUA's own code counts as a repeat; a
                                                // stored AQUA code is a change.
                                                if (serverDatabase.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("DARK_AQUA"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_AQUA.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_AQUA"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("DARK_AQUA")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_AQUA.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_AQUA"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.DARK_AQUA.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_AQUA"));

                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("DARK_AQUA")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_AQUA.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_AQUA"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.DARK_AQUA.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_AQUA"));
                                            }
                                        } else {
                                            if (!database.getNameColor(player.getUniqueId()).equals("")) {
                                                if (database.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("DARK_AQUA"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_AQUA.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_AQUA"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("DARK_AQUA")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_AQUA.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_AQUA"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.DARK_AQUA.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_AQUA"));

                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("DARK_AQUA")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_AQUA.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_AQUA"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.DARK_AQUA.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_AQUA"));
                                            }
                                        }
                                    }
                                    // The menu closes after DARK_AQUA in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.LIGHT_PURPLE.slotItem")) {
                                    // The node checked is beautifulchat.namecolor.light_purple.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.namecolor.light_purple") && !player.hasPermission("beautifulchat.namecolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "LIGHT_PURPLE"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")) {
                                                // A stored LIGHT_PURPLE code leads to the refusal
                                                // message and nothing else; any other value leads to
                                                // the event and confirmations.
                                                if (serverDatabase.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("LIGHT_PURPLE"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.LIGHT_PURPLE.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "LIGHT_PURPLE"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("LIGHT_PURPLE")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.LIGHT_PURPLE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "LIGHT_PURPLE"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.LIGHT_PURPLE.Successful_Select_Color_ActionBar", player).replace("%color%", "LIGHT_PURPLE"));

                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("LIGHT_PURPLE")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.LIGHT_PURPLE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "LIGHT_PURPLE"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.LIGHT_PURPLE.Successful_Select_Color_ActionBar", player).replace("%color%", "LIGHT_PURPLE"));

                                            }
                                        } else {
                                            if (!database.getNameColor(player.getUniqueId()).equals("")) {
                                                if (database.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("LIGHT_PURPLE"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.LIGHT_PURPLE.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "LIGHT_PURPLE"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("LIGHT_PURPLE")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.LIGHT_PURPLE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "LIGHT_PURPLE"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.LIGHT_PURPLE.Successful_Select_Color_ActionBar", player).replace("%color%", "LIGHT_PURPLE"));

                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("LIGHT_PURPLE")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.LIGHT_PURPLE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "LIGHT_PURPLE"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.LIGHT_PURPLE.Successful_Select_Color_ActionBar", player).replace("%color%", "LIGHT_PURPLE"));
                                            }
                                        }
                                    }
                                    // The menu closes after LIGHT_PURPLE in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.AQUA.slotItem")) {
                                    // Operators pass without the AQUA node; other players need
                                    // beautifulchat.namecolor.aqua or the admin node.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.namecolor.aqua") && !player.hasPermission("beautifulchat.namecolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "AQUA"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")) {
                                                // The same three-way choice applies: empty leads to
                                                // the first choice, AQUA's code to a refusal, and
                                                // anything else to a change.
                                                if (serverDatabase.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("AQUA"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.AQUA.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "AQUA"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("AQUA")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.AQUA.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "AQUA"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.AQUA.Successful_Select_Color_ActionBar", player).replace("%color%", "AQUA"));

                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("AQUA")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.AQUA.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "AQUA"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.AQUA.Successful_Select_Color_ActionBar", player).replace("%color%", "AQUA"));

                                            }
                                        } else {
                                            if (!database.getNameColor(player.getUniqueId()).equals("")) {
                                                if (database.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("AQUA"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.AQUA.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "AQUA"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("AQUA")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.AQUA.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "AQUA"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.AQUA.Successful_Select_Color_ActionBar", player).replace("%color%", "AQUA"));

                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("AQUA")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.AQUA.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "AQUA"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.AQUA.Successful_Select_Color_ActionBar", player).replace("%color%", "AQUA"));

                                            }
                                        }
                                    }
                                    // The menu closes after AQUA in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.DARK_RED.slotItem")) {
                                    // The node checked is beautifulchat.namecolor.dark_red.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.namecolor.dark_red") && !player.hasPermission("beautifulchat.namecolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_RED"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")) {
                                                // The stored name colour is read twice when
                                                // non-empty, once for emptiness and once for the
                                                // DARK_RED comparison, from the same store.
                                                if (serverDatabase.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("DARK_RED"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_RED.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_RED"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("DARK_RED")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_RED.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_RED"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.DARK_RED.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_RED"));

                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("DARK_RED")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_RED.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_RED"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.DARK_RED.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_RED"));

                                            }
                                        } else {
                                            if (!database.getNameColor(player.getUniqueId()).equals("")) {
                                                if (database.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("DARK_RED"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_RED.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_RED"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("DARK_RED")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_RED.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_RED"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.DARK_RED.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_RED"));

                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("DARK_RED")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_RED.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_RED"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.DARK_RED.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_RED"));

                                            }
                                        }
                                    }

                                    // The menu closes after DARK_RED in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.DARK_GREEN.slotItem")) {
                                    // The refusal for DARK_GREEN shares the No_Permissions key,
                                    // with %color% set to DARK_GREEN.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.namecolor.dark_green") && !player.hasPermission("beautifulchat.namecolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_GREEN"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")) {
                                                // A stored DARK_GREEN code is refused; otherwise
                                                // NameColorEvent fires with DARK_GREEN's code.
                                                if (serverDatabase.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("DARK_GREEN"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_GREEN.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_GREEN"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("DARK_GREEN")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_GREEN.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_GREEN"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.DARK_GREEN.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_GREEN"));

                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("DARK_GREEN")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_GREEN.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_GREEN"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.DARK_GREEN.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_GREEN"));

                                            }
                                        } else {
                                            if (!database.getNameColor(player.getUniqueId()).equals("")) {
                                                if (database.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("DARK_GREEN"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_GREEN.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_GREEN"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("DARK_GREEN")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_GREEN.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_GREEN"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.DARK_GREEN.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_GREEN"));

                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("DARK_GREEN")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_GREEN.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_GREEN"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.DARK_GREEN.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_GREEN"));

                                            }
                                        }
                                    }
                                    // The menu closes after DARK_GREEN in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.DARK_PURPLE.slotItem")) {
                                    // The node checked is beautifulchat.namecolor.dark_purple.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.namecolor.dark_purple") && !player.hasPermission("beautifulchat.namecolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_PURPLE"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")) {
                                                if (serverDatabase.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("DARK_PURPLE"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_PURPLE.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_PURPLE"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("DARK_PURPLE")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_PURPLE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_PURPLE"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.DARK_PURPLE.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_PURPLE"));

                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("DARK_PURPLE")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_PURPLE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_PURPLE"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.DARK_PURPLE.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_PURPLE"));

                                            }
                                        } else {
                                            // Only the Database branch is used while
                                            // plugin.isMysql() is true; the ServerDatabase branch
                                            // above is skipped entirely.
                                            if (!database.getNameColor(player.getUniqueId()).equals("")) {
                                                if (database.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("DARK_PURPLE"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_PURPLE.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_PURPLE"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("DARK_PURPLE")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_PURPLE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_PURPLE"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.DARK_PURPLE.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_PURPLE"));

                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("DARK_PURPLE")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_PURPLE.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "DARK_PURPLE"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.DARK_PURPLE.Successful_Select_Color_ActionBar", player).replace("%color%", "DARK_PURPLE"));

                                            }
                                        }
                                    }
                                    // The menu closes after DARK_PURPLE in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.GRAY.slotItem")) {
                                    // The node checked is beautifulchat.namecolor.gray.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.namecolor.gray") && !player.hasPermission("beautifulchat.namecolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GRAY"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")) {
                                                // A stored GRAY code is refused; an empty value or
                                                // another code leads to the GRAY event and
                                                // confirmations.
                                                if (serverDatabase.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("GRAY"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.GRAY.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GRAY"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("GRAY")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.GRAY.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GRAY"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.GRAY.Successful_Select_Color_ActionBar", player).replace("%color%", "GRAY"));

                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("GRAY")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.GRAY.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GRAY"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.GRAY.Successful_Select_Color_ActionBar", player).replace("%color%", "GRAY"));

                                            }
                                        } else {
                                            if (!database.getNameColor(player.getUniqueId()).equals("")) {
                                                if (database.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("GRAY"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.GRAY.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GRAY"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("GRAY")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.GRAY.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GRAY"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.GRAY.Successful_Select_Color_ActionBar", player).replace("%color%", "GRAY"));

                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("GRAY")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.GRAY.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "GRAY"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.GRAY.Successful_Select_Color_ActionBar", player).replace("%color%", "GRAY"));

                                            }
                                        }
                                    }
                                    // The menu closes after GRAY in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.BLACK.slotItem")) {
                                    // The node checked is beautifulchat.namecolor.black.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.namecolor.black") && !player.hasPermission("beautifulchat.namecolor.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLACK"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")) {
                                                // The same rule applies to BLACK: empty means first
                                                // choice, BLACK's code means repeat, and anything
                                                // else means change.
                                                if (serverDatabase.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("BLACK"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.BLACK.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLACK"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("BLACK")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.BLACK.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLACK"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.BLACK.Successful_Select_Color_ActionBar", player).replace("%color%", "BLACK"));

                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("BLACK")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.BLACK.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLACK"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.BLACK.Successful_Select_Color_ActionBar", player).replace("%color%", "BLACK"));

                                            }
                                        } else {
                                            if (!database.getNameColor(player.getUniqueId()).equals("")) {
                                                if (database.getNameColor(player.getUniqueId()).equals(ColorEnum.convertColorCode("BLACK"))) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.BLACK.Invalid_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLACK"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("BLACK")));
                                                    player.sendMessage(plugin.getLang().getString("Messages.NameColor.BLACK.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLACK"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.NameColor.BLACK.Successful_Select_Color_ActionBar", player).replace("%color%", "BLACK"));

                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ColorEnum.convertColorCode("BLACK")));
                                                player.sendMessage(plugin.getLang().getString("Messages.NameColor.BLACK.Successful_Select_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "BLACK"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.NameColor.BLACK.Successful_Select_Color_ActionBar", player).replace("%color%", "BLACK"));

                                            }
                                        }
                                    }
                                    // The menu closes after BLACK in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.RESET.slotItem")) {
                                    if (!plugin.isMysql()) {
                                        // With an empty stored name colour there is nothing to
                                        // clear, so only Invalid_Remove_Color is sent; otherwise
                                        // the empty-string event and both remove messages follow.
                                        if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")) {
                                            // The empty string passed here is the same value the
                                            // checks above treat as no name colour chosen.
                                            Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ""));
                                            player.sendMessage(plugin.getLang().getString("Messages.NameColor.RESET.Successful_Remove_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RESET"));
                                            sendActionBar(player, plugin.getLang().getString("Messages.NameColor.RESET.Successful_Remove_Color_ActionBar", player).replace("%color%", "RESET"));

                                        } else {
                                            player.sendMessage(plugin.getLang().getString("Messages.NameColor.RESET.Invalid_Remove_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RESET"));
                                        }
                                    } else {
                                        // The Database branch follows the same clear-or-refuse
                                        // rule, reading the name colour from Database.
                                        if (!database.getNameColor(player.getUniqueId()).equals("")) {
                                            Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ""));
                                            player.sendMessage(plugin.getLang().getString("Messages.NameColor.RESET.Successful_Remove_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RESET"));
                                            sendActionBar(player, plugin.getLang().getString("Messages.NameColor.RESET.Successful_Remove_Color_ActionBar", player).replace("%color%", "RESET"));
                                        } else {
                                            player.sendMessage(plugin.getLang().getString("Messages.NameColor.RESET.Invalid_Remove_Color", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RESET"));
                                        }
                                    }
                                    // The menu closes after RESET whether or not anything was
                                    // cleared.
                                    player.closeInventory();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the symbol menu. It uses the same filtering, cancelling and slot matching as the
     * colour menus, with fourteen symbol slots and a RESET slot under Menus.Symbols and nodes
     * under beautifulchat.symbols. Stored symbols are compared with the plain option name rather
     * than a converted code, SymbolsEvent receives that name, and the messages fill %symbol%
     * instead of %color%.
     */
    @EventHandler
    public void clickToMenuSymbols(InventoryClickEvent event) {

        // The cast to Player runs for every click this handler receives, before the symbol menu is
        // identified.
        final Player player = (Player) event.getWhoClicked();
        // Both store objects are built on every call, before any filter, as in the colour
        // handlers.
        final Database database = new Database();
        final ServerDatabase serverDatabase = new ServerDatabase();
        // Only chest-type top inventories can be the symbol menu.
        if (event.getInventory().getType() == InventoryType.CHEST) {
            // The title is checked for null before the comparison below uses it.
            if (event.getView().getTitle() != null) {
                // The clicked inventory must be a chest as well; other clicks, but for shift-clicks,
                // are not touched or cancelled here.
                if (event.getClickedInventory() != null && (event.getClickedInventory().getType() == InventoryType.CHEST || event.isShiftClick())) {
                    // The view title must equal Menus.Symbols.Title ignoring case; a colour menu
                    // configured with the same title would make both handlers act on one click.
                    if (event.getView().getTitle().equalsIgnoreCase(plugin.getMenu().getString("Menus.Symbols.Title", player))) {

                        // A click with no current item is cancelled, and control continues to the
                        // slot-type test.
                        if (event.getCurrentItem() == null) {
                            event.setCancelled(true);
                        }
                        // Every branch of this if/else cancels, so no click in the symbol menu
                        // moves items.
                        if (event.getSlotType() == null) {
                            event.setCancelled(true);
                        } else {
                            // The click is cancelled before option handling, so refused or
                            // unmatched clicks leave the menu as it was.
                            event.setCancelled(true);
                            // Shift-clicks from the player's own inventory are cancelled and stop
                            // here; only menu-grid slots are matched below.
                            if (!player.getOpenInventory().getTopInventory().equals(event.getClickedInventory())) {
                                return;
                            } else {
                                // Symbols are matched in a fixed order: STAR, FLOWER, CLOUD, SUN,
                                // HORSE, AVION, COOL, POINT, HEART, JAVA, UMBRELLA, PENCIL,
                                // SCISSORS, CLOVER, then RESET. That makes fifteen slot look-ups
                                // for a RESET click, and an earlier entry wins when two share a
                                // slot number.
                                if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.STAR.slotItem")) {
                                    // A non-operator needs beautifulchat.symbols.star or the
                                    // symbols admin node; the colour admin nodes are not checked
                                    // here.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.symbols.star") && !player.hasPermission("beautifulchat.symbols.admin")) {
                                        // The shared No_Permissions text gets %symbol% filled
                                        // here, whereas the colour menus fill %color%. Whichever
                                        // placeholder the text uses, the other is left as written,
                                        // so one wording cannot name both a colour and a symbol.
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "STAR"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            // An empty stored symbol counts as none chosen and
                                            // goes straight to the success path.
                                            if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")) {
                                                // Unlike the colour menus, the stored symbol is
                                                // compared with the option name itself, STAR, with
                                                // no conversion, and that same name is what
                                                // SymbolsEvent receives. A store that returned a
                                                // different form, such as a lower-case name, would
                                                // never match, and every click would count as a
                                                // change.
                                                if (serverDatabase.getSymbols(player.getUniqueId()).equals("STAR")) {
                                                    // Picking the symbol already stored sends
                                                    // Invalid_Select_Symbol from Messages.Symbols.STAR
                                                    // and fires nothing.
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.STAR.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "STAR"));
                                                } else {
                                                    // SymbolsEvent carries the player and the option
                                                    // name; this handler writes nothing to the stores
                                                    // itself.
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "STAR"));
                                                    // %prefix% goes through regex replacement, while
                                                    // %symbol% is filled literally with STAR.
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.STAR.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "STAR"));
                                                    // The action-bar text fills only %symbol%.
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.STAR.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "STAR"));

                                                }
                                            } else {
                                                // With no symbol stored, the event and both
                                                // confirmations run without a repeat check.
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "STAR"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.STAR.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "STAR"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.STAR.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "STAR"));
                                            }
                                        } else {
                                            // With isMysql true, the stored symbol comes from
                                            // Database; the outcomes match the ServerDatabase
                                            // path.
                                            if (!database.getSymbols(player.getUniqueId()).equals("")) {
                                                if (database.getSymbols(player.getUniqueId()).equals("STAR")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.STAR.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "STAR"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "STAR"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.STAR.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "STAR"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.STAR.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "STAR"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "STAR"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.STAR.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "STAR"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.STAR.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "STAR"));
                                            }
                                        }
                                    }
                                    // The menu closes after STAR in every outcome, including
                                    // refusal.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.FLOWER.slotItem")) {
                                    // The node checked is beautifulchat.symbols.flower.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.symbols.flower") && !player.hasPermission("beautifulchat.symbols.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "FLOWER"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")) {
                                                // A stored STAR counts as a change when FLOWER is
                                                // picked; only a stored FLOWER is refused.
                                                if (serverDatabase.getSymbols(player.getUniqueId()).equals("FLOWER")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.FLOWER.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "FLOWER"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "FLOWER"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.FLOWER.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "FLOWER"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.FLOWER.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "FLOWER"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "FLOWER"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.FLOWER.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "FLOWER"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.FLOWER.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "FLOWER"));
                                            }
                                        } else {
                                            if (!database.getSymbols(player.getUniqueId()).equals("")) {
                                                if (database.getSymbols(player.getUniqueId()).equals("FLOWER")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.FLOWER.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "FLOWER"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "FLOWER"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.FLOWER.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "FLOWER"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.FLOWER.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "FLOWER"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "FLOWER"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.FLOWER.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "FLOWER"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.FLOWER.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "FLOWER"));
                                            }
                                        }
                                    }
                                    // The menu closes after FLOWER in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.CLOUD.slotItem")) {
                                    // Operators pass without the CLOUD node; others need
                                    // beautifulchat.symbols.cloud or the symbols admin node.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.symbols.cloud") && !player.hasPermission("beautifulchat.symbols.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "CLOUD"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")) {
                                                // The comparison is case-sensitive String.equals
                                                // against CLOUD.
                                                if (serverDatabase.getSymbols(player.getUniqueId()).equals("CLOUD")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.CLOUD.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "CLOUD"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "CLOUD"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.CLOUD.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "CLOUD"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.CLOUD.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "CLOUD"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "CLOUD"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.CLOUD.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "CLOUD"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.CLOUD.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "CLOUD"));
                                            }
                                        } else {
                                            if (!database.getSymbols(player.getUniqueId()).equals("")) {
                                                if (database.getSymbols(player.getUniqueId()).equals("CLOUD")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.CLOUD.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "CLOUD"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "CLOUD"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.CLOUD.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "CLOUD"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.CLOUD.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "CLOUD"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "CLOUD"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.CLOUD.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "CLOUD"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.CLOUD.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "CLOUD"));
                                            }
                                        }
                                    }
                                    // The menu closes after CLOUD in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.SUN.slotItem")) {
                                    // The node checked is beautifulchat.symbols.sun.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.symbols.sun") && !player.hasPermission("beautifulchat.symbols.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "SUN"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")) {
                                                // A stored SUN is refused; an empty value or any
                                                // other name leads to the SUN event and
                                                // confirmations.
                                                if (serverDatabase.getSymbols(player.getUniqueId()).equals("SUN")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.SUN.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "SUN"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "SUN"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.SUN.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "SUN"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.SUN.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "SUN"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "SUN"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.SUN.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "SUN"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.SUN.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "SUN"));
                                            }
                                        } else {
                                            if (!database.getSymbols(player.getUniqueId()).equals("")) {
                                                if (database.getSymbols(player.getUniqueId()).equals("SUN")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.SUN.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "SUN"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "SUN"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.SUN.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "SUN"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.SUN.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "SUN"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "SUN"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.SUN.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "SUN"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.SUN.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "SUN"));
                                            }
                                        }
                                    }
                                    // The menu closes after SUN in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.HORSE.slotItem")) {
                                    // The node checked is beautifulchat.symbols.horse.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.symbols.horse") && !player.hasPermission("beautifulchat.symbols.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "HORSE"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")) {
                                                // Trace for a stored SUN when HORSE is clicked:
                                                // non-empty, not HORSE, so SymbolsEvent fires with
                                                // HORSE and both HORSE confirmations are sent.
                                                if (serverDatabase.getSymbols(player.getUniqueId()).equals("HORSE")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.HORSE.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "HORSE"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "HORSE"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.HORSE.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "HORSE"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.HORSE.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "HORSE"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "HORSE"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.HORSE.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "HORSE"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.HORSE.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "HORSE"));
                                            }
                                        } else {
                                            if (!database.getSymbols(player.getUniqueId()).equals("")) {
                                                if (database.getSymbols(player.getUniqueId()).equals("HORSE")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.HORSE.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "HORSE"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "HORSE"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.HORSE.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "HORSE"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.HORSE.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "HORSE"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "HORSE"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.HORSE.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "HORSE"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.HORSE.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "HORSE"));
                                            }
                                        }
                                    }
                                    // The menu closes after HORSE in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.AVION.slotItem")) {
                                    // The node checked is beautifulchat.symbols.avion.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.symbols.avion") && !player.hasPermission("beautifulchat.symbols.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "AVION"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")) {
                                                // A stored AVION is refused; any other non-empty
                                                // name, or an empty value, leads to the event.
                                                if (serverDatabase.getSymbols(player.getUniqueId()).equals("AVION")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.AVION.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "AVION"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "AVION"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.AVION.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "AVION"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.AVION.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "AVION"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "AVION"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.AVION.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "AVION"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.AVION.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "AVION"));
                                            }
                                        } else {
                                            if (!database.getSymbols(player.getUniqueId()).equals("")) {
                                                if (database.getSymbols(player.getUniqueId()).equals("AVION")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.AVION.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "AVION"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "AVION"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.AVION.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "AVION"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.AVION.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "AVION"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "AVION"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.AVION.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "AVION"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.AVION.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "AVION"));
                                            }
                                        }
                                    }
                                    // The menu closes after AVION in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.COOL.slotItem")) {
                                    // The node checked is beautifulchat.symbols.cool.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.symbols.cool") && !player.hasPermission("beautifulchat.symbols.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "COOL"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")) {
                                                // The same three-way choice applies: empty leads to
                                                // the first choice, COOL to a refusal, and anything
                                                // else to a change.
                                                if (serverDatabase.getSymbols(player.getUniqueId()).equals("COOL")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.COOL.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "COOL"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "COOL"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.COOL.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "COOL"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.COOL.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "COOL"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "COOL"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.COOL.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "COOL"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.COOL.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "COOL"));
                                            }
                                        } else {
                                            if (!database.getSymbols(player.getUniqueId()).equals("")) {
                                                if (database.getSymbols(player.getUniqueId()).equals("COOL")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.COOL.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "COOL"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "COOL"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.COOL.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "COOL"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.COOL.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "COOL"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "COOL"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.COOL.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "COOL"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.COOL.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "COOL"));
                                            }
                                        }
                                    }
                                    // The menu closes after COOL in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.POINT.slotItem")) {
                                    // The node checked is beautifulchat.symbols.point.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.symbols.point") && !player.hasPermission("beautifulchat.symbols.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "POINT"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")) {
                                                // A stored POINT is refused; otherwise SymbolsEvent
                                                // fires with POINT.
                                                if (serverDatabase.getSymbols(player.getUniqueId()).equals("POINT")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.POINT.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "POINT"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "POINT"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.POINT.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "POINT"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.POINT.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "POINT"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "POINT"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.POINT.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "POINT"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.POINT.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "POINT"));
                                            }
                                        } else {
                                            if (!database.getSymbols(player.getUniqueId()).equals("")) {
                                                if (database.getSymbols(player.getUniqueId()).equals("POINT")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.POINT.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "POINT"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "POINT"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.POINT.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "POINT"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.POINT.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "POINT"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "POINT"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.POINT.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "POINT"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.POINT.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "POINT"));
                                            }
                                        }
                                    }
                                    // The menu closes after POINT in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.HEART.slotItem")) {
                                    // The node checked is beautifulchat.symbols.heart.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.symbols.heart") && !player.hasPermission("beautifulchat.symbols.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "HEART"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")) {
                                                // When non-empty, the stored symbol is read twice
                                                // from the same store, once for emptiness and once
                                                // for this comparison.
                                                if (serverDatabase.getSymbols(player.getUniqueId()).equals("HEART")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.HEART.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "HEART"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "HEART"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.HEART.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "HEART"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.HEART.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "HEART"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "HEART"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.HEART.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "HEART"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.HEART.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "HEART"));
                                            }
                                        } else {
                                            if (!database.getSymbols(player.getUniqueId()).equals("")) {
                                                if (database.getSymbols(player.getUniqueId()).equals("HEART")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.HEART.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "HEART"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "HEART"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.HEART.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "HEART"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.HEART.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "HEART"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "HEART"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.HEART.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "HEART"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.HEART.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "HEART"));
                                            }
                                        }
                                    }
                                    // The menu closes after HEART in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.JAVA.slotItem")) {
                                    // The node checked is beautifulchat.symbols.java.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.symbols.java") && !player.hasPermission("beautifulchat.symbols.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "JAVA"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")) {
                                                // A stored JAVA is refused; an empty value or
                                                // another name leads to the JAVA event.
                                                if (serverDatabase.getSymbols(player.getUniqueId()).equals("JAVA")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.JAVA.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "JAVA"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "JAVA"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.JAVA.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "JAVA"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.JAVA.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "JAVA"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "JAVA"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.JAVA.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "JAVA"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.JAVA.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "JAVA"));
                                            }
                                        } else {
                                            if (!database.getSymbols(player.getUniqueId()).equals("")) {
                                                if (database.getSymbols(player.getUniqueId()).equals("JAVA")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.JAVA.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "JAVA"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "JAVA"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.JAVA.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "JAVA"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.JAVA.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "JAVA"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "JAVA"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.JAVA.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "JAVA"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.JAVA.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "JAVA"));
                                            }
                                        }
                                    }
                                    // The menu closes after JAVA in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.UMBRELLA.slotItem")) {
                                    // The node checked is beautifulchat.symbols.umbrella.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.symbols.umbrella") && !player.hasPermission("beautifulchat.symbols.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "UMBRELLA"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")) {
                                                // The same rule applies: empty means first choice,
                                                // UMBRELLA means repeat, and anything else means
                                                // change.
                                                if (serverDatabase.getSymbols(player.getUniqueId()).equals("UMBRELLA")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.UMBRELLA.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "UMBRELLA"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "UMBRELLA"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.UMBRELLA.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "UMBRELLA"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.UMBRELLA.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "UMBRELLA"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "UMBRELLA"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.UMBRELLA.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "UMBRELLA"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.UMBRELLA.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "UMBRELLA"));
                                            }
                                        } else {
                                            if (!database.getSymbols(player.getUniqueId()).equals("")) {
                                                if (database.getSymbols(player.getUniqueId()).equals("UMBRELLA")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.UMBRELLA.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "UMBRELLA"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "UMBRELLA"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.UMBRELLA.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "UMBRELLA"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.UMBRELLA.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "UMBRELLA"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "UMBRELLA"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.UMBRELLA.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "UMBRELLA"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.UMBRELLA.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "UMBRELLA"));
                                            }
                                        }
                                    }
                                    // The menu closes after UMBRELLA in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.PENCIL.slotItem")) {
                                    // The node checked is beautifulchat.symbols.pencil.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.symbols.pencil") && !player.hasPermission("beautifulchat.symbols.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "PENCIL"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")) {
                                                // A stored PENCIL is refused; otherwise SymbolsEvent
                                                // fires with PENCIL.
                                                if (serverDatabase.getSymbols(player.getUniqueId()).equals("PENCIL")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.PENCIL.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "PENCIL"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "PENCIL"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.PENCIL.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "PENCIL"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.PENCIL.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "PENCIL"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "PENCIL"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.PENCIL.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "PENCIL"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.PENCIL.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "PENCIL"));
                                            }
                                        } else {
                                            if (!database.getSymbols(player.getUniqueId()).equals("")) {
                                                if (database.getSymbols(player.getUniqueId()).equals("PENCIL")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.PENCIL.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "PENCIL"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "PENCIL"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.PENCIL.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "PENCIL"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.PENCIL.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "PENCIL"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "PENCIL"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.PENCIL.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "PENCIL"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.PENCIL.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "PENCIL"));
                                            }
                                        }
                                    }
                                    // The menu closes after PENCIL in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.SCISSORS.slotItem")) {
                                    // The node checked is beautifulchat.symbols.scissors.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.symbols.scissors") && !player.hasPermission("beautifulchat.symbols.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "SCISSORS"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")) {
                                                // A stored SCISSORS is refused; an empty value or
                                                // another name leads to the event.
                                                if (serverDatabase.getSymbols(player.getUniqueId()).equals("SCISSORS")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.SCISSORS.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "SCISSORS"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "SCISSORS"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.SCISSORS.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "SCISSORS"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.SCISSORS.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "SCISSORS"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "SCISSORS"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.SCISSORS.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "SCISSORS"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.SCISSORS.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "SCISSORS"));
                                            }
                                        } else {
                                            if (!database.getSymbols(player.getUniqueId()).equals("")) {
                                                if (database.getSymbols(player.getUniqueId()).equals("SCISSORS")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.SCISSORS.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "SCISSORS"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "SCISSORS"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.SCISSORS.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "SCISSORS"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.SCISSORS.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "SCISSORS"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "SCISSORS"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.SCISSORS.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "SCISSORS"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.SCISSORS.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "SCISSORS"));
                                            }
                                        }
                                    }
                                    // The menu closes after SCISSORS in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.CLOVER.slotItem")) {
                                    // The node checked is beautifulchat.symbols.clover.
                                    if (!player.isOp() && !player.hasPermission("beautifulchat.symbols.clover") && !player.hasPermission("beautifulchat.symbols.admin")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "CLOVER"));
                                    } else {
                                        if (!plugin.isMysql()) {
                                            if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")) {
                                                // A stored CLOVER is refused; otherwise SymbolsEvent
                                                // fires with CLOVER.
                                                if (serverDatabase.getSymbols(player.getUniqueId()).equals("CLOVER")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.CLOVER.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "CLOVER"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "CLOVER"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.CLOVER.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "CLOVER"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.CLOVER.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "CLOVER"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "CLOVER"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.CLOVER.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "CLOVER"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.CLOVER.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "CLOVER"));
                                            }
                                        } else {
                                            if (!database.getSymbols(player.getUniqueId()).equals("")) {
                                                if (database.getSymbols(player.getUniqueId()).equals("CLOVER")) {
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.CLOVER.Invalid_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "CLOVER"));
                                                } else {
                                                    Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "CLOVER"));
                                                    player.sendMessage(plugin.getLang().getString("Messages.Symbols.CLOVER.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "CLOVER"));
                                                    sendActionBar(player, plugin.getLang().getString("Messages.Symbols.CLOVER.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "CLOVER"));
                                                }
                                            } else {
                                                Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "CLOVER"));
                                                player.sendMessage(plugin.getLang().getString("Messages.Symbols.CLOVER.Successful_Select_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%symbol%", "CLOVER"));
                                                sendActionBar(player, plugin.getLang().getString("Messages.Symbols.CLOVER.Successful_Select_Symbol_ActionBar", player).replace("%symbol%", "CLOVER"));
                                            }
                                        }
                                    }
                                    // The menu closes after CLOVER in all outcomes.
                                    player.closeInventory();
                                } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.RESET.slotItem")) {
                                    if (!plugin.isMysql()) {
                                        // With an empty stored symbol only Invalid_Remove_Symbol
                                        // is sent; otherwise the empty-string event and both
                                        // remove messages follow.
                                        if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")) {
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, ""));
                                            // These reset messages fill %color%, not %symbol%,
                                            // with the word RESET, so the Symbols.RESET texts must
                                            // use %color% for that word to appear.
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.RESET.Successful_Remove_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RESET"));
                                            sendActionBar(player, plugin.getLang().getString("Messages.Symbols.RESET.Successful_Remove_Symbol_ActionBar", player).replace("%color%", "RESET"));
                                        } else {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.RESET.Invalid_Remove_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RESET"));
                                        }
                                    } else {
                                        // The Database branch applies the same clear-or-refuse
                                        // rule to the symbol read from Database.
                                        if (!database.getSymbols(player.getUniqueId()).equals("")) {
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, ""));
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.RESET.Successful_Remove_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RESET"));
                                            sendActionBar(player, plugin.getLang().getString("Messages.Symbols.RESET.Successful_Remove_Symbol_ActionBar", player).replace("%color%", "RESET"));
                                        } else {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.RESET.Invalid_Remove_Symbol", player).replaceAll("%prefix%", plugin.getPrefix()).replace("%color%", "RESET"));
                                        }
                                    }
                                    // The menu closes after RESET whether or not a symbol was
                                    // cleared.
                                    player.closeInventory();
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
