/*
 * Turns clicks in three chest menus into a player's choice of chat color, name color or chat
 * symbol. Each of the three handlers below receives the same InventoryClickEvent. Each one
 * compares the view title with its own title from the menu configuration and cancels the click so
 * the menu's items cannot move. It then compares the clicked slot with each entry's configured
 * slot in a fixed order. For a matching entry it checks permission and reads the player's current
 * value from one of two stores, chosen by plugin.isMysql(). It then either refuses a repeat of
 * that value or fires a ChatColorEvent, NameColorEvent or SymbolsEvent that carries the new value,
 * sends texts from the language configuration with placeholders filled in, and closes the menu.
 * The handlers share only the plugin reference and keep no state between clicks.
 */
package org.github.srvenient.listener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.github.srvenient.BeautifulChat;
import org.github.srvenient.api.Database;
import org.github.srvenient.api.ServerDatabase;
import org.github.srvenient.event.ChatColorEvent;
import org.github.srvenient.event.NameColorEvent;
import org.github.srvenient.event.SymbolsEvent;
import org.github.srvenient.lib.ActionbarLib;

/**
 * Once registered as a Bukkit listener, its three handler methods all receive the same click at
 * the default priority and decide on their own whether it belongs to their menu. The three
 * configured titles therefore need to differ even when case is ignored. If the chat color and name
 * color titles were equal, a click on a slot configured in both menus would fire both events and
 * close the inventory twice.
 */
public class InventoryClickListener implements Listener {

    /**
     * The only state the class holds. The menu and language configurations, the message prefix and
     * the isMysql() switch are all fetched through it on every click rather than copied into
     * fields here.
     */
    private final BeautifulChat plugin;

    /**
     * Only stores the plugin and reads nothing from it yet; the first configuration reads happen
     * when a click arrives.
     */
    public InventoryClickListener(BeautifulChat plugin) {
        this.plugin = plugin;
    }

    /**
     * Handles the chat color menu. Once the click passes the gate and the title test it is always
     * cancelled, and only a click inside the menu's own slots can pick an entry. Entries are
     * tested in a fixed order: thirteen ChatColor constants, then RAINBOW, then RESET, each
     * against its Menus.ChatColor entry's slotItem value. The first equal slot wins, so if two
     * entries share a slot number only the earlier one can ever be reached. A slot that matches no
     * entry is cancelled, stays open and gets no message.
     */
    @EventHandler
    public void clickToMenuChatColor(InventoryClickEvent event) {
        // The clicking entity is cast to Player because the permission checks, the messages and
        // the UUID lookups below all need a Player. The cast runs before any test, so it happens
        // for every click that reaches this handler, not only clicks in this menu.
        Player player = (Player) event.getWhoClicked();
        // A new Database is built on every click, before it is known whether the click concerns
        // this menu. In this method it is read only when plugin.isMysql() is true, and nothing
        // here writes to it.
        Database database = new Database();
        // Likewise a new ServerDatabase is built per click; it is the store consulted when
        // plugin.isMysql() is false. This class keeps neither object after the call returns.
        ServerDatabase serverDatabase = new ServerDatabase();

        // Any click in a view whose top inventory is a chest reaches this test. A click outside
        // the window has no clicked inventory and is ignored. The clicked inventory must also be a
        // chest, so a plain click in the player's own inventory in the lower half of the view
        // fails here and this method does nothing with it; a shift-click there goes on, so that
        // it is cancelled below and cannot move the item into the menu.
        if (event.getInventory().getType() == InventoryType.CHEST
                && event.getView().getTitle() != null
                && event.getClickedInventory() != null
                && (event.getClickedInventory().getType() == InventoryType.CHEST || event.isShiftClick())) {
            // Only the chat color menu passes: the view title is compared, ignoring case, with
            // Menus.ChatColor.Title, looked up with the player passed along. For example a view
            // titled "Chat Colors" matches a configured "chat colors". If the lookup yields null,
            // equalsIgnoreCase returns false and this handler leaves the click alone.
            if (event.getView().getTitle().equalsIgnoreCase(plugin.getMenu().getString("Menus.ChatColor.Title", player))) {
                // A click on an empty slot is cancelled here. The cancellations below cover the
                // same case again, so a click on an empty slot and a click on an item are both
                // stopped.
                if (event.getCurrentItem() == null) {
                    event.setCancelled(true);
                }
                // With no slot type the click is cancelled and handling ends: no entry is chosen
                // and the menu stays open.
                if (event.getSlotType() == null) {
                    event.setCancelled(true);
                } else {
                    // Every remaining click in this menu is cancelled before any entry is looked
                    // at. So even a refused or unmatched click neither takes an item out of the
                    // menu nor puts one into it.
                    event.setCancelled(true);
                    // Shift-clicks from the player's own inventory got past the gate only so that
                    // they could be cancelled above; this equality test stops them here. As a
                    // result getSlot() below is always an index into the menu itself. Without the
                    // test, a shift-click on slot 3 of the player's inventory would be read as the
                    // menu entry configured at slot 3.
                    if (player.getOpenInventory().getTopInventory().equals(event.getClickedInventory())) {

                        // ##### CHAT COLOR: RED #####
                        if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.RED.slotItem")) {
                            // RED is granted to operators, to holders of
                            // beautifulchat.chatcolor.red, or to holders of the shared
                            // beautifulchat.chatcolor.admin node; any one of the three is enough.
                            // The node ends in the color name in lower case, and every color entry
                            // below follows that pattern.
                            if (player.isOp() || player.hasPermission("beautifulchat.chatcolor.red") || player.hasPermission("beautifulchat.chatcolor.admin")) {
                                // The store is chosen on each click from plugin.isMysql(): false
                                // reads the ServerDatabase and true reads the Database. The two
                                // branches below differ only in that store; texts, event and
                                // action bar are the same, so a change to one branch must also be
                                // made in its twin.
                                if (!plugin.isMysql()) {
                                    // The stored chat color is compared with the enum name, and
                                    // ChatColor.RED.name() is "RED". A player whose stored value
                                    // is "RED" gets the refusal; a stored "GOLD" or an empty value
                                    // goes on to the event. The comparison is case-sensitive, so a
                                    // stored "red" does not count as already selected. The getter
                                    // is called twice, which means two reads of the store.
                                    if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getChatColor(player.getUniqueId()).equals(ChatColor.RED.name())) {
                                        // Refusal text for choosing the color the player already
                                        // has. %prefix% and %color% are filled in, the event is
                                        // not fired and no action bar text is sent, but the menu
                                        // is still closed further down.
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.RED.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.RED.name()));
                                    } else {
                                        // No store is written in this method; the new value
                                        // travels only inside the ChatColorEvent, so anything that
                                        // saves it must do so by listening for that event.
                                        // Bukkit's callEvent runs those listeners before it
                                        // returns, and nothing here looks at the event afterwards.
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.RED.name()));
                                        // The text key depends on the color, here
                                        // Messages.ChatColor.RED.Successful_Select_Color.
                                        // replaceAll reads its first argument as a regular
                                        // expression, which "%prefix%" matches literally, and its
                                        // second as a replacement string, in which $ and backslash
                                        // have special meaning. replace, used for %color%,
                                        // substitutes literally; here %color% becomes "RED".
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.RED.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.RED.name()));
                                        // The action bar text has only %color% replaced. A
                                        // %prefix% written into this key would stay as written,
                                        // because the prefix is substituted only into the chat
                                        // messages.
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.RED.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.RED.name()));
                                    }
                                } else {
                                    // The same already-selected test, run against the Database
                                    // store. For example, a stored "RED" sends the Invalid text,
                                    // while a stored "BLUE" or an empty value goes on to fire the
                                    // event.
                                    if (!database.getChatColor(player.getUniqueId()).equals("")
                                            && database.getChatColor(player.getUniqueId()).equals(ChatColor.RED.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.RED.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.RED.name()));
                                    } else {
                                        // This event is the same as the one fired in the other
                                        // store's branch, so listeners receive "RED" with nothing
                                        // showing which store was read.
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.RED.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.RED.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.RED.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.RED.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.RED.name()));
                                    }
                                }
                            } else {
                                // Without permission the shared Messages.No_Permissions text is
                                // sent, with %color% set to "RED" so one text can name whichever
                                // entry was refused. No store is read on this path and no event
                                // fires.
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.RED.name()));
                            }
                            // The menu closes after every outcome of the RED entry: success,
                            // already selected, or no permission. Only clicks on slots that match
                            // no entry leave it open.
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.GOLD.slotItem")) {
                            // ##### CHAT COLOR: GOLD #####
                            if (player.isOp() || player.hasPermission("beautifulchat.chatcolor.gold") || player.hasPermission("beautifulchat.chatcolor.admin")) {
                                // Reached only when the clicked slot is not RED's and equals the
                                // GOLD entry's slotItem, so two getInt lookups come before it.
                                // Operator status, beautifulchat.chatcolor.gold or the admin node
                                // grants the entry, and the store is then chosen exactly as for
                                // RED.
                                if (!plugin.isMysql()) {
                                    // Here already selected means the ServerDatabase returns
                                    // exactly "GOLD". A player moving from "RED" to gold fails
                                    // this test and goes on to the event.
                                    if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getChatColor(player.getUniqueId()).equals(ChatColor.GOLD.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GOLD.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GOLD.name()));
                                    } else {
                                        // The event carries "GOLD", the same string the test above
                                        // compares with. So a value saved from this event would be
                                        // treated as a repeat on the player's next click on gold.
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.GOLD.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GOLD.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GOLD.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.GOLD.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.GOLD.name()));
                                    }
                                } else {
                                    // Twin of the gold test for the Database store. The getter is
                                    // called twice here as well, so each click on gold while
                                    // isMysql() is true reads the player's chat color two times
                                    // before deciding.
                                    if (!database.getChatColor(player.getUniqueId()).equals("")
                                            && database.getChatColor(player.getUniqueId()).equals(ChatColor.GOLD.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GOLD.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GOLD.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.GOLD.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GOLD.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GOLD.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.GOLD.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.GOLD.name()));
                                    }
                                }
                            } else {
                                // Messages.No_Permissions is shared by every entry that checks
                                // permission in all three menus; here its %color% becomes "GOLD".
                                // A text containing %symbol% instead would keep that placeholder
                                // unreplaced in this menu.
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.GOLD.name()));
                            }
                            // Closing also follows the permission branch, so a player without the
                            // gold node is sent the refusal and loses the open menu as well.
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.YELLOW.slotItem")) {
                            // ##### CHAT COLOR: YELLOW #####
                            if (player.isOp() || player.hasPermission("beautifulchat.chatcolor.yellow") || player.hasPermission("beautifulchat.chatcolor.admin")) {
                                // Third entry in the chain: a click on the yellow slot is
                                // recognised only after the RED and GOLD lookups fail. The
                                // permission node is beautifulchat.chatcolor.yellow, or the admin
                                // node, or operator status.
                                if (!plugin.isMysql()) {
                                    // A stored "YELLOW" sends the YELLOW Invalid_Select_Color
                                    // text; any other stored value, empty included, lets the
                                    // choice go ahead.
                                    if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getChatColor(player.getUniqueId()).equals(ChatColor.YELLOW.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.YELLOW.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.YELLOW.name()));
                                    } else {
                                        // callEvent returns once every listener has run. The
                                        // success message and action bar below are sent whatever
                                        // those listeners did with the event.
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.YELLOW.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.YELLOW.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.YELLOW.name()));
                                        // Uses the YELLOW entry's
                                        // Successful_Select_Color_ActionBar key; only %color% is
                                        // replaced, with "YELLOW".
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.YELLOW.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.YELLOW.name()));
                                    }
                                } else {
                                    // Database-side check for yellow, with the same result rule as
                                    // the ServerDatabase check above.
                                    if (!database.getChatColor(player.getUniqueId()).equals("")
                                            && database.getChatColor(player.getUniqueId()).equals(ChatColor.YELLOW.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.YELLOW.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.YELLOW.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.YELLOW.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.YELLOW.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.YELLOW.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.YELLOW.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.YELLOW.name()));
                                    }
                                }
                            } else {
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.YELLOW.name()));
                            }
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.GREEN.slotItem")) {
                            // ##### CHAT COLOR: GREEN #####
                            if (player.isOp() || player.hasPermission("beautifulchat.chatcolor.green") || player.hasPermission("beautifulchat.chatcolor.admin")) {
                                // Fourth in order, after RED, GOLD and YELLOW fail to match. If
                                // GREEN's slotItem were set equal to one of theirs, this branch
                                // could never be reached, since the first equal slot wins.
                                if (!plugin.isMysql()) {
                                    // Reads the player's chat color from the ServerDatabase by
                                    // UUID. "GREEN" means there is nothing to change, so the
                                    // player gets a refusal.
                                    if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getChatColor(player.getUniqueId()).equals(ChatColor.GREEN.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GREEN.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GREEN.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.GREEN.name()));
                                        // The success text comes from the GREEN entry's
                                        // Successful_Select_Color key, with %prefix% taken from
                                        // plugin.getPrefix() and %color% set to "GREEN".
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GREEN.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GREEN.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.GREEN.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.GREEN.name()));
                                    }
                                } else {
                                    // Database branch of the green entry. The rule is the same: a
                                    // stored "GREEN" refuses and anything else fires the event.
                                    if (!database.getChatColor(player.getUniqueId()).equals("")
                                            && database.getChatColor(player.getUniqueId()).equals(ChatColor.GREEN.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GREEN.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GREEN.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.GREEN.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GREEN.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GREEN.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.GREEN.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.GREEN.name()));
                                    }
                                }
                            } else {
                                // Sent when none of operator status, beautifulchat.chatcolor.green
                                // or beautifulchat.chatcolor.admin applies. Neither store is read
                                // on this path.
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.GREEN.name()));
                            }
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.BLUE.slotItem")) {
                            // ##### CHAT COLOR: BLUE #####
                            if (player.isOp() || player.hasPermission("beautifulchat.chatcolor.blue") || player.hasPermission("beautifulchat.chatcolor.admin")) {
                                // Fifth slot test, for blue; four getInt lookups have already
                                // failed by the time it runs. The permission follows the
                                // lower-case pattern: beautifulchat.chatcolor.blue.
                                if (!plugin.isMysql()) {
                                    // For example, a stored "BLUE" refuses, while a stored "GREEN"
                                    // leads to a ChatColorEvent carrying "BLUE".
                                    if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getChatColor(player.getUniqueId()).equals(ChatColor.BLUE.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.BLUE.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.BLUE.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.BLUE.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.BLUE.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.BLUE.name()));
                                        // Unlike the chat message just sent, the action bar text
                                        // for blue gets no prefix substitution.
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.BLUE.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.BLUE.name()));
                                    }
                                } else {
                                    // Database-side twin of the blue check; the store is chosen
                                    // once per click, so one click never reads both stores.
                                    if (!database.getChatColor(player.getUniqueId()).equals("")
                                            && database.getChatColor(player.getUniqueId()).equals(ChatColor.BLUE.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.BLUE.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.BLUE.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.BLUE.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.BLUE.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.BLUE.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.BLUE.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.BLUE.name()));
                                    }
                                }
                            } else {
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.BLUE.name()));
                            }
                            // The blue branch ends by closing the menu, so choosing another color
                            // means opening the menu again.
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.DARK_AQUA.slotItem")) {
                            // ##### CHAT COLOR: DARK_AQUA #####
                            if (player.isOp() || player.hasPermission("beautifulchat.chatcolor.dark_aqua") || player.hasPermission("beautifulchat.chatcolor.admin")) {
                                // Sixth entry. The permission node is the enum name in lower case
                                // with its underscore kept: beautifulchat.chatcolor.dark_aqua.
                                if (!plugin.isMysql()) {
                                    // ChatColor.DARK_AQUA.name() gives "DARK_AQUA", underscore
                                    // included, so the stored value must be exactly that text to
                                    // count as already selected.
                                    if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getChatColor(player.getUniqueId()).equals(ChatColor.DARK_AQUA.name())) {
                                        // The enum name is also a segment of the config key path,
                                        // as in Messages.ChatColor.DARK_AQUA.Invalid_Select_Color,
                                        // so the language file needs a section with that exact
                                        // name.
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_AQUA.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_AQUA.name()));
                                    } else {
                                        // Fires the event with "DARK_AQUA"; the same string is
                                        // also put into the success and action bar texts below.
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.DARK_AQUA.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_AQUA.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_AQUA.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.DARK_AQUA.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.DARK_AQUA.name()));
                                    }
                                } else {
                                    // The Database check for DARK_AQUA reads the store twice, like
                                    // every other entry.
                                    if (!database.getChatColor(player.getUniqueId()).equals("")
                                            && database.getChatColor(player.getUniqueId()).equals(ChatColor.DARK_AQUA.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_AQUA.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_AQUA.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.DARK_AQUA.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_AQUA.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_AQUA.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.DARK_AQUA.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.DARK_AQUA.name()));
                                    }
                                }
                            } else {
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.DARK_AQUA.name()));
                            }
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.LIGHT_PURPLE.slotItem")) {
                            // ##### CHAT COLOR: LIGHT_PURPLE #####
                            if (player.isOp() || player.hasPermission("beautifulchat.chatcolor.light_purple") || player.hasPermission("beautifulchat.chatcolor.admin")) {
                                // Seventh entry: LIGHT_PURPLE is reached after six slot lookups
                                // miss. It is granted by beautifulchat.chatcolor.light_purple, the
                                // admin node or operator status.
                                if (!plugin.isMysql()) {
                                    // The selection is refused only when the stored text equals
                                    // "LIGHT_PURPLE" exactly.
                                    if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getChatColor(player.getUniqueId()).equals(ChatColor.LIGHT_PURPLE.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.LIGHT_PURPLE.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.LIGHT_PURPLE.name()));
                                    } else {
                                        // The event value and the %color% text are both the enum
                                        // name "LIGHT_PURPLE", not a color code.
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.LIGHT_PURPLE.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.LIGHT_PURPLE.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.LIGHT_PURPLE.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.LIGHT_PURPLE.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.LIGHT_PURPLE.name()));
                                    }
                                } else {
                                    // Database branch: if the stored value is "LIGHT_PURPLE" the
                                    // player is refused, otherwise the event fires.
                                    if (!database.getChatColor(player.getUniqueId()).equals("")
                                            && database.getChatColor(player.getUniqueId()).equals(ChatColor.LIGHT_PURPLE.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.LIGHT_PURPLE.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.LIGHT_PURPLE.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.LIGHT_PURPLE.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.LIGHT_PURPLE.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.LIGHT_PURPLE.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.LIGHT_PURPLE.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.LIGHT_PURPLE.name()));
                                    }
                                }
                            } else {
                                // Refusal for a missing light purple permission; %color% becomes
                                // "LIGHT_PURPLE".
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.LIGHT_PURPLE.name()));
                            }
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.AQUA.slotItem")) {
                            // ##### CHAT COLOR: AQUA #####
                            if (player.isOp() || player.hasPermission("beautifulchat.chatcolor.aqua") || player.hasPermission("beautifulchat.chatcolor.admin")) {
                                // AQUA is tested after DARK_AQUA and LIGHT_PURPLE. This order only
                                // matters when configured slots coincide; otherwise the slot alone
                                // decides which entry a click reaches.
                                if (!plugin.isMysql()) {
                                    // "AQUA" and "DARK_AQUA" are different strings to equals. A
                                    // player holding DARK_AQUA who clicks AQUA therefore passes
                                    // this test and the event fires.
                                    if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getChatColor(player.getUniqueId()).equals(ChatColor.AQUA.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.AQUA.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.AQUA.name()));
                                    } else {
                                        // Fires the event with "AQUA"; the text keys used next sit
                                        // under the AQUA entry of Messages.ChatColor.
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.AQUA.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.AQUA.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.AQUA.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.AQUA.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.AQUA.name()));
                                    }
                                } else {
                                    if (!database.getChatColor(player.getUniqueId()).equals("")
                                            && database.getChatColor(player.getUniqueId()).equals(ChatColor.AQUA.name())) {
                                        // Same refusal text as in the other store's branch, for a
                                        // stored "AQUA".
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.AQUA.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.AQUA.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.AQUA.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.AQUA.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.AQUA.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.AQUA.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.AQUA.name()));
                                    }
                                }
                            } else {
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.AQUA.name()));
                            }
                            // The menu closes here after all three AQUA outcomes.
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.DARK_RED.slotItem")) {
                            // ##### CHAT COLOR: DARK_RED #####
                            if (player.isOp() || player.hasPermission("beautifulchat.chatcolor.dark_red") || player.hasPermission("beautifulchat.chatcolor.admin")) {
                                // Ninth entry: DARK_RED, granted by
                                // beautifulchat.chatcolor.dark_red, the admin node or operator
                                // status.
                                if (!plugin.isMysql()) {
                                    // A stored "DARK_RED" refuses. A stored "RED" does not,
                                    // because equals compares whole strings.
                                    if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getChatColor(player.getUniqueId()).equals(ChatColor.DARK_RED.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_RED.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_RED.name()));
                                    } else {
                                        // Fires a ChatColorEvent with "DARK_RED"; nothing in this
                                        // method writes that value to a store.
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.DARK_RED.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_RED.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_RED.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.DARK_RED.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.DARK_RED.name()));
                                    }
                                } else {
                                    // Database-side DARK_RED test; the store getter is called with
                                    // the same UUID both times.
                                    if (!database.getChatColor(player.getUniqueId()).equals("")
                                            && database.getChatColor(player.getUniqueId()).equals(ChatColor.DARK_RED.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_RED.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_RED.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.DARK_RED.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_RED.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_RED.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.DARK_RED.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.DARK_RED.name()));
                                    }
                                }
                            } else {
                                // No_Permissions text with %color% set to "DARK_RED".
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.DARK_RED.name()));
                            }
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.DARK_GREEN.slotItem")) {
                            // ##### CHAT COLOR: DARK_GREEN #####
                            if (player.isOp() || player.hasPermission("beautifulchat.chatcolor.dark_green") || player.hasPermission("beautifulchat.chatcolor.admin")) {
                                // Tenth entry, DARK_GREEN; nine slot lookups come before it.
                                if (!plugin.isMysql()) {
                                    // A stored "DARK_GREEN" refuses; "GREEN" and the empty value
                                    // do not.
                                    if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getChatColor(player.getUniqueId()).equals(ChatColor.DARK_GREEN.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_GREEN.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_GREEN.name()));
                                    } else {
                                        // Fires the event with "DARK_GREEN" and then sends the two
                                        // success texts.
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.DARK_GREEN.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_GREEN.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_GREEN.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.DARK_GREEN.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.DARK_GREEN.name()));
                                    }
                                } else {
                                    // Database check for DARK_GREEN, with the same outcome as the
                                    // ServerDatabase check above.
                                    if (!database.getChatColor(player.getUniqueId()).equals("")
                                            && database.getChatColor(player.getUniqueId()).equals(ChatColor.DARK_GREEN.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_GREEN.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_GREEN.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.DARK_GREEN.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_GREEN.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_GREEN.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.DARK_GREEN.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.DARK_GREEN.name()));
                                    }
                                }
                            } else {
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.DARK_GREEN.name()));
                            }
                            // The menu closes whichever path the DARK_GREEN entry took.
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.DARK_PURPLE.slotItem")) {
                            // ##### CHAT COLOR: DARK_PURPLE #####
                            if (player.isOp() || player.hasPermission("beautifulchat.chatcolor.dark_purple") || player.hasPermission("beautifulchat.chatcolor.admin")) {
                                // Eleventh entry, DARK_PURPLE, with node
                                // beautifulchat.chatcolor.dark_purple.
                                if (!plugin.isMysql()) {
                                    // Only a stored "DARK_PURPLE" counts as already chosen;
                                    // "LIGHT_PURPLE" does not block this entry.
                                    if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getChatColor(player.getUniqueId()).equals(ChatColor.DARK_PURPLE.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_PURPLE.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_PURPLE.name()));
                                    } else {
                                        // Fires the event with "DARK_PURPLE".
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.DARK_PURPLE.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_PURPLE.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_PURPLE.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.DARK_PURPLE.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.DARK_PURPLE.name()));
                                    }
                                } else {
                                    // Database branch for DARK_PURPLE; the refusal and success
                                    // texts are the same as in the other branch.
                                    if (!database.getChatColor(player.getUniqueId()).equals("")
                                            && database.getChatColor(player.getUniqueId()).equals(ChatColor.DARK_PURPLE.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_PURPLE.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_PURPLE.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.DARK_PURPLE.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.DARK_PURPLE.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_PURPLE.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.DARK_PURPLE.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.DARK_PURPLE.name()));
                                    }
                                }
                            } else {
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.DARK_PURPLE.name()));
                            }
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.GRAY.slotItem")) {
                            // ##### CHAT COLOR: GRAY #####
                            if (player.isOp() || player.hasPermission("beautifulchat.chatcolor.gray") || player.hasPermission("beautifulchat.chatcolor.admin")) {
                                // Twelfth entry, GRAY. The node uses the enum spelling,
                                // beautifulchat.chatcolor.gray.
                                if (!plugin.isMysql()) {
                                    // The comparison is with "GRAY", the enum name; a stored value
                                    // with any other spelling does not count as already selected.
                                    if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getChatColor(player.getUniqueId()).equals(ChatColor.GRAY.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GRAY.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GRAY.name()));
                                    } else {
                                        // Fires the event with "GRAY".
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.GRAY.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GRAY.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GRAY.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.GRAY.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.GRAY.name()));
                                    }
                                } else {
                                    // Database check for GRAY.
                                    if (!database.getChatColor(player.getUniqueId()).equals("")
                                            && database.getChatColor(player.getUniqueId()).equals(ChatColor.GRAY.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GRAY.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GRAY.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.GRAY.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.GRAY.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GRAY.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.GRAY.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.GRAY.name()));
                                    }
                                }
                            } else {
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.GRAY.name()));
                            }
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.BLACK.slotItem")) {
                            // ##### CHAT COLOR: BLACK #####
                            if (player.isOp() || player.hasPermission("beautifulchat.chatcolor.black") || player.hasPermission("beautifulchat.chatcolor.admin")) {
                                // Thirteenth entry and the last ChatColor constant in the chain.
                                // Twelve getInt lookups miss before a click on the black slot is
                                // recognised.
                                if (!plugin.isMysql()) {
                                    // A stored "BLACK" refuses; any other value goes on to the
                                    // event.
                                    if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getChatColor(player.getUniqueId()).equals(ChatColor.BLACK.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.BLACK.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.BLACK.name()));
                                    } else {
                                        // Fires the event with "BLACK".
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.BLACK.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.BLACK.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.BLACK.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.BLACK.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.BLACK.name()));
                                    }
                                } else {
                                    // Database check for BLACK.
                                    if (!database.getChatColor(player.getUniqueId()).equals("")
                                            && database.getChatColor(player.getUniqueId()).equals(ChatColor.BLACK.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.BLACK.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.BLACK.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ChatColor.BLACK.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.BLACK.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.BLACK.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.BLACK.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.BLACK.name()));
                                    }
                                }
                            } else {
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.BLACK.name()));
                            }
                            // Closing after BLACK, as after every other color entry.
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.RAINBOW.slotItem")) {
                            // ##### CHAT COLOR: RAINBOW #####
                            if (player.isOp() || player.hasPermission("beautifulchat.chatcolor.rainbow") || player.hasPermission("beautifulchat.chatcolor.admin")) {
                                // RAINBOW is not a ChatColor constant, so this entry uses the
                                // literal "RAINBOW" everywhere the others use name(). Its node is
                                // beautifulchat.chatcolor.rainbow.
                                if (!plugin.isMysql()) {
                                    // Already selected means the stored text is exactly "RAINBOW".
                                    if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getChatColor(player.getUniqueId()).equals("RAINBOW")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.RAINBOW.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", "RAINBOW"));
                                    } else {
                                        // The event carries "RAINBOW", a value with no matching
                                        // ChatColor constant, in the same argument the other
                                        // entries fill with enum names.
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, "RAINBOW"));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.RAINBOW.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", "RAINBOW"));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.RAINBOW.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", "RAINBOW"));
                                    }
                                } else {
                                    // Database check for RAINBOW; it compares with the same
                                    // literal.
                                    if (!database.getChatColor(player.getUniqueId()).equals("")
                                            && database.getChatColor(player.getUniqueId()).equals("RAINBOW")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.RAINBOW.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", "RAINBOW"));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, "RAINBOW"));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.RAINBOW.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", "RAINBOW"));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.RAINBOW.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", "RAINBOW"));
                                    }
                                }
                            } else {
                                // The No_Permissions %color% becomes "RAINBOW".
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", "RAINBOW"));
                            }
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.ChatColor.RESET.slotItem")) {
                            // ##### CHAT COLOR: RESET #####
                            {
                                // RESET has no permission check: anyone who can click in the chat
                                // color menu can clear their value. It is the last test, so it
                                // runs only after fourteen slot lookups miss.
                                if (!plugin.isMysql()) {
                                    // This works the other way round from the color entries: a
                                    // non-empty stored value is what allows the action. For
                                    // example, a stored "GOLD" fires the event with an empty
                                    // string, while a stored empty value sends
                                    // Invalid_Remove_Color.
                                    if (!serverDatabase.getChatColor(player.getUniqueId()).equals("")) {
                                        // The reset is sent as a ChatColorEvent carrying an empty
                                        // string, the same value the test above compares with. So
                                        // if that value were saved, a second click on reset would
                                        // send Invalid_Remove_Color.
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ""));
                                        // Remove texts use their own keys under the RESET entry of
                                        // Messages.ChatColor, and %color% becomes the word "RESET"
                                        // rather than a color name.
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.RESET.Successful_Remove_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", "RESET"));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.RESET.Successful_Remove_Color_ActionBar", player)
                                                        .replace("%color%", "RESET"));
                                    } else {
                                        // Sent when the stored value is already empty; no event
                                        // fires and only the chat message is sent, with no action
                                        // bar text.
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.RESET.Invalid_Remove_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", "RESET"));
                                    }
                                } else {
                                    // Database twin of the reset test; the getter is called once
                                    // here, unlike the two calls in the selection entries.
                                    if (!database.getChatColor(player.getUniqueId()).equals("")) {
                                        Bukkit.getPluginManager().callEvent(new ChatColorEvent(player, ""));
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.RESET.Successful_Remove_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", "RESET"));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.ChatColor.RESET.Successful_Remove_Color_ActionBar", player)
                                                        .replace("%color%", "RESET"));
                                    } else {
                                        player.sendMessage(plugin.getLang().getString("Messages.ChatColor.RESET.Invalid_Remove_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", "RESET"));
                                    }
                                }
                                // Sits inside the block after both store branches, so the menu
                                // closes whether or not anything was removed.
                                player.closeInventory();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the name color menu, titled by Menus.NameColor.Title. It repeats the chat color
     * handler's steps and entry order with three changes: getNameColor instead of getChatColor,
     * NameColorEvent instead of ChatColorEvent, and the Menus.NameColor and Messages.NameColor key
     * trees with beautifulchat.namecolor nodes. Name color and chat color are read apart, so one
     * color can be held in both without a refusal.
     */
    @EventHandler
    public void clickToMenuNameColor(InventoryClickEvent event) {
        // Cast again here; each handler works from the event alone and shares no local values with
        // the others.
        Player player = (Player) event.getWhoClicked();
        // Both stores are created here as in the chat color handler; which one is read depends on
        // isMysql() at the moment of this click.
        Database database = new Database();
        ServerDatabase serverDatabase = new ServerDatabase();

        // The same gate as the chat color handler. A plain click in the player's own inventory
        // fails the chest test and is not handled here; a shift-click there is cancelled.
        if (event.getInventory().getType() == InventoryType.CHEST
                && event.getView().getTitle() != null
                && event.getClickedInventory() != null
                && (event.getClickedInventory().getType() == InventoryType.CHEST || event.isShiftClick())) {
            // Matches Menus.NameColor.Title, again ignoring case. A click in the chat color menu
            // fails this test, and this handler does nothing with it.
            if (event.getView().getTitle().equalsIgnoreCase(plugin.getMenu().getString("Menus.NameColor.Title", player))) {
                if (event.getCurrentItem() == null) {
                    event.setCancelled(true);
                }
                if (event.getSlotType() == null) {
                    event.setCancelled(true);
                } else {
                    // As in the chat color menu, the click is cancelled before any entry is known.
                    event.setCancelled(true);
                    // Limits entry matching to the menu itself, so getSlot() is a menu index.
                    if (player.getOpenInventory().getTopInventory().equals(event.getClickedInventory())) {
                        // ##### NAME COLOR: RED #####
                        if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.RED.slotItem")) {
                            // Name color permissions are under beautifulchat.namecolor with their
                            // own admin node. This check does not look at
                            // beautifulchat.chatcolor.admin.
                            if (player.isOp() || player.hasPermission("beautifulchat.namecolor.red") || player.hasPermission("beautifulchat.namecolor.admin")) {
                                // The name color, not the chat color, is read from the store that
                                // isMysql() chooses.
                                if (!plugin.isMysql()) {
                                    // For example, a name color stored as "RED" refuses even if
                                    // the chat color is GOLD. A chat color of RED with some other
                                    // name color does not block this entry.
                                    if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getNameColor(player.getUniqueId()).equals(ChatColor.RED.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.RED.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.RED.name()));
                                    } else {
                                        // Fires a NameColorEvent carrying "RED"; this menu never
                                        // fires ChatColorEvent.
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.RED.name()));
                                        // Texts come from the RED entry of Messages.NameColor, a
                                        // separate tree from the chat color texts, so the two
                                        // menus can word their replies differently.
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.RED.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.RED.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.RED.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.RED.name()));
                                    }
                                } else {
                                    // Database twin for the name color RED test; it reads
                                    // getNameColor twice.
                                    if (!database.getNameColor(player.getUniqueId()).equals("")
                                            && database.getNameColor(player.getUniqueId()).equals(ChatColor.RED.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.RED.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.RED.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.RED.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.RED.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.RED.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.RED.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.RED.name()));
                                    }
                                }
                            } else {
                                // No_Permissions again, with %color% set to "RED"; the same key
                                // serves both color menus.
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.RED.name()));
                            }
                            // Closes after every outcome of the name color RED entry.
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.GOLD.slotItem")) {
                            // ##### NAME COLOR: GOLD #####
                            if (player.isOp() || player.hasPermission("beautifulchat.namecolor.gold") || player.hasPermission("beautifulchat.namecolor.admin")) {
                                // Second name color entry, GOLD, reached when RED's slot misses.
                                // The node is beautifulchat.namecolor.gold.
                                if (!plugin.isMysql()) {
                                    // A stored name color "GOLD" refuses; a chat color of "GOLD"
                                    // plays no part here.
                                    if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getNameColor(player.getUniqueId()).equals(ChatColor.GOLD.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.GOLD.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GOLD.name()));
                                    } else {
                                        // Fires a NameColorEvent with "GOLD".
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.GOLD.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.GOLD.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GOLD.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.GOLD.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.GOLD.name()));
                                    }
                                } else {
                                    // Database check for name color GOLD.
                                    if (!database.getNameColor(player.getUniqueId()).equals("")
                                            && database.getNameColor(player.getUniqueId()).equals(ChatColor.GOLD.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.GOLD.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GOLD.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.GOLD.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.GOLD.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GOLD.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.GOLD.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.GOLD.name()));
                                    }
                                }
                            } else {
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.GOLD.name()));
                            }
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.YELLOW.slotItem")) {
                            // ##### NAME COLOR: YELLOW #####
                            if (player.isOp() || player.hasPermission("beautifulchat.namecolor.yellow") || player.hasPermission("beautifulchat.namecolor.admin")) {
                                // YELLOW name color, third in the chain, with node
                                // beautifulchat.namecolor.yellow.
                                if (!plugin.isMysql()) {
                                    // Refuses only when the stored name color is exactly "YELLOW".
                                    if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getNameColor(player.getUniqueId()).equals(ChatColor.YELLOW.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.YELLOW.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.YELLOW.name()));
                                    } else {
                                        // Fires a NameColorEvent with "YELLOW" and then sends both
                                        // success texts.
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.YELLOW.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.YELLOW.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.YELLOW.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.YELLOW.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.YELLOW.name()));
                                    }
                                } else {
                                    // Database check for name color YELLOW.
                                    if (!database.getNameColor(player.getUniqueId()).equals("")
                                            && database.getNameColor(player.getUniqueId()).equals(ChatColor.YELLOW.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.YELLOW.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.YELLOW.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.YELLOW.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.YELLOW.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.YELLOW.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.YELLOW.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.YELLOW.name()));
                                    }
                                }
                            } else {
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.YELLOW.name()));
                            }
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.GREEN.slotItem")) {
                            // ##### NAME COLOR: GREEN #####
                            if (player.isOp() || player.hasPermission("beautifulchat.namecolor.green") || player.hasPermission("beautifulchat.namecolor.admin")) {
                                // GREEN name color, fourth in the chain. The slot comes from the
                                // NameColor tree, so it can differ from the chat color menu's
                                // GREEN slot.
                                if (!plugin.isMysql()) {
                                    // A stored name color "GREEN" refuses.
                                    if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getNameColor(player.getUniqueId()).equals(ChatColor.GREEN.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.GREEN.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GREEN.name()));
                                    } else {
                                        // Fires a NameColorEvent with "GREEN".
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.GREEN.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.GREEN.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GREEN.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.GREEN.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.GREEN.name()));
                                    }
                                } else {
                                    // Database check for name color GREEN.
                                    if (!database.getNameColor(player.getUniqueId()).equals("")
                                            && database.getNameColor(player.getUniqueId()).equals(ChatColor.GREEN.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.GREEN.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GREEN.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.GREEN.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.GREEN.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GREEN.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.GREEN.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.GREEN.name()));
                                    }
                                }
                            } else {
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.GREEN.name()));
                            }
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.BLUE.slotItem")) {
                            // ##### NAME COLOR: BLUE #####
                            if (player.isOp() || player.hasPermission("beautifulchat.namecolor.blue") || player.hasPermission("beautifulchat.namecolor.admin")) {
                                // BLUE name color, fifth in the chain, with node
                                // beautifulchat.namecolor.blue.
                                if (!plugin.isMysql()) {
                                    // Compares the stored name color with "BLUE".
                                    if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getNameColor(player.getUniqueId()).equals(ChatColor.BLUE.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.BLUE.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.BLUE.name()));
                                    } else {
                                        // Fires a NameColorEvent with "BLUE".
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.BLUE.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.BLUE.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.BLUE.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.BLUE.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.BLUE.name()));
                                    }
                                } else {
                                    // Database check for name color BLUE.
                                    if (!database.getNameColor(player.getUniqueId()).equals("")
                                            && database.getNameColor(player.getUniqueId()).equals(ChatColor.BLUE.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.BLUE.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.BLUE.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.BLUE.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.BLUE.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.BLUE.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.BLUE.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.BLUE.name()));
                                    }
                                }
                            } else {
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.BLUE.name()));
                            }
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.DARK_AQUA.slotItem")) {
                            // ##### NAME COLOR: DARK_AQUA #####
                            if (player.isOp() || player.hasPermission("beautifulchat.namecolor.dark_aqua") || player.hasPermission("beautifulchat.namecolor.admin")) {
                                // DARK_AQUA name color, sixth. The node keeps the underscore:
                                // beautifulchat.namecolor.dark_aqua.
                                if (!plugin.isMysql()) {
                                    // A stored "DARK_AQUA" refuses; "AQUA" does not.
                                    if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getNameColor(player.getUniqueId()).equals(ChatColor.DARK_AQUA.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_AQUA.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_AQUA.name()));
                                    } else {
                                        // Fires a NameColorEvent with "DARK_AQUA".
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.DARK_AQUA.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_AQUA.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_AQUA.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.DARK_AQUA.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.DARK_AQUA.name()));
                                    }
                                } else {
                                    // Database check for name color DARK_AQUA.
                                    if (!database.getNameColor(player.getUniqueId()).equals("")
                                            && database.getNameColor(player.getUniqueId()).equals(ChatColor.DARK_AQUA.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_AQUA.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_AQUA.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.DARK_AQUA.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_AQUA.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_AQUA.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.DARK_AQUA.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.DARK_AQUA.name()));
                                    }
                                }
                            } else {
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.DARK_AQUA.name()));
                            }
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.LIGHT_PURPLE.slotItem")) {
                            // ##### NAME COLOR: LIGHT_PURPLE #####
                            if (player.isOp() || player.hasPermission("beautifulchat.namecolor.light_purple") || player.hasPermission("beautifulchat.namecolor.admin")) {
                                // LIGHT_PURPLE name color, seventh, with node
                                // beautifulchat.namecolor.light_purple.
                                if (!plugin.isMysql()) {
                                    // Refuses on a stored "LIGHT_PURPLE".
                                    if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getNameColor(player.getUniqueId()).equals(ChatColor.LIGHT_PURPLE.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.LIGHT_PURPLE.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.LIGHT_PURPLE.name()));
                                    } else {
                                        // Fires a NameColorEvent with "LIGHT_PURPLE".
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.LIGHT_PURPLE.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.LIGHT_PURPLE.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.LIGHT_PURPLE.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.LIGHT_PURPLE.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.LIGHT_PURPLE.name()));
                                    }
                                } else {
                                    // Database check for name color LIGHT_PURPLE.
                                    if (!database.getNameColor(player.getUniqueId()).equals("")
                                            && database.getNameColor(player.getUniqueId()).equals(ChatColor.LIGHT_PURPLE.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.LIGHT_PURPLE.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.LIGHT_PURPLE.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.LIGHT_PURPLE.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.LIGHT_PURPLE.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.LIGHT_PURPLE.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.LIGHT_PURPLE.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.LIGHT_PURPLE.name()));
                                    }
                                }
                            } else {
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.LIGHT_PURPLE.name()));
                            }
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.AQUA.slotItem")) {
                            // ##### NAME COLOR: AQUA #####
                            if (player.isOp() || player.hasPermission("beautifulchat.namecolor.aqua") || player.hasPermission("beautifulchat.namecolor.admin")) {
                                // AQUA name color, eighth in the chain, with node
                                // beautifulchat.namecolor.aqua.
                                if (!plugin.isMysql()) {
                                    // A stored "AQUA" refuses.
                                    if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getNameColor(player.getUniqueId()).equals(ChatColor.AQUA.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.AQUA.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.AQUA.name()));
                                    } else {
                                        // Fires a NameColorEvent with "AQUA".
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.AQUA.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.AQUA.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.AQUA.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.AQUA.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.AQUA.name()));
                                    }
                                } else {
                                    // Database check for name color AQUA.
                                    if (!database.getNameColor(player.getUniqueId()).equals("")
                                            && database.getNameColor(player.getUniqueId()).equals(ChatColor.AQUA.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.AQUA.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.AQUA.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.AQUA.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.AQUA.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.AQUA.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.AQUA.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.AQUA.name()));
                                    }
                                }
                            } else {
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.AQUA.name()));
                            }
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.DARK_RED.slotItem")) {
                            // ##### NAME COLOR: DARK_RED #####
                            if (player.isOp() || player.hasPermission("beautifulchat.namecolor.dark_red") || player.hasPermission("beautifulchat.namecolor.admin")) {
                                // DARK_RED name color, ninth, with node
                                // beautifulchat.namecolor.dark_red.
                                if (!plugin.isMysql()) {
                                    // A stored "DARK_RED" refuses; "RED" does not.
                                    if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getNameColor(player.getUniqueId()).equals(ChatColor.DARK_RED.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_RED.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_RED.name()));
                                    } else {
                                        // Fires a NameColorEvent with "DARK_RED".
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.DARK_RED.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_RED.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_RED.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.DARK_RED.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.DARK_RED.name()));
                                    }
                                } else {
                                    // Database check for name color DARK_RED.
                                    if (!database.getNameColor(player.getUniqueId()).equals("")
                                            && database.getNameColor(player.getUniqueId()).equals(ChatColor.DARK_RED.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_RED.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_RED.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.DARK_RED.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_RED.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_RED.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.DARK_RED.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.DARK_RED.name()));
                                    }
                                }
                            } else {
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.DARK_RED.name()));
                            }
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.DARK_GREEN.slotItem")) {
                            // ##### NAME COLOR: DARK_GREEN #####
                            if (player.isOp() || player.hasPermission("beautifulchat.namecolor.dark_green") || player.hasPermission("beautifulchat.namecolor.admin")) {
                                // DARK_GREEN name color, tenth, with node
                                // beautifulchat.namecolor.dark_green.
                                if (!plugin.isMysql()) {
                                    // A stored "DARK_GREEN" refuses.
                                    if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getNameColor(player.getUniqueId()).equals(ChatColor.DARK_GREEN.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_GREEN.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_GREEN.name()));
                                    } else {
                                        // Fires a NameColorEvent with "DARK_GREEN".
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.DARK_GREEN.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_GREEN.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_GREEN.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.DARK_GREEN.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.DARK_GREEN.name()));
                                    }
                                } else {
                                    // Database check for name color DARK_GREEN.
                                    if (!database.getNameColor(player.getUniqueId()).equals("")
                                            && database.getNameColor(player.getUniqueId()).equals(ChatColor.DARK_GREEN.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_GREEN.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_GREEN.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.DARK_GREEN.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_GREEN.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_GREEN.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.DARK_GREEN.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.DARK_GREEN.name()));
                                    }
                                }
                            } else {
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.DARK_GREEN.name()));
                            }
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.DARK_PURPLE.slotItem")) {
                            // ##### NAME COLOR: DARK_PURPLE #####
                            if (player.isOp() || player.hasPermission("beautifulchat.namecolor.dark_purple") || player.hasPermission("beautifulchat.namecolor.admin")) {
                                // DARK_PURPLE name color, eleventh, with node
                                // beautifulchat.namecolor.dark_purple.
                                if (!plugin.isMysql()) {
                                    // A stored "DARK_PURPLE" refuses.
                                    if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getNameColor(player.getUniqueId()).equals(ChatColor.DARK_PURPLE.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_PURPLE.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_PURPLE.name()));
                                    } else {
                                        // Fires a NameColorEvent with "DARK_PURPLE".
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.DARK_PURPLE.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_PURPLE.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_PURPLE.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.DARK_PURPLE.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.DARK_PURPLE.name()));
                                    }
                                } else {
                                    // Database check for name color DARK_PURPLE.
                                    if (!database.getNameColor(player.getUniqueId()).equals("")
                                            && database.getNameColor(player.getUniqueId()).equals(ChatColor.DARK_PURPLE.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_PURPLE.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_PURPLE.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.DARK_PURPLE.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.DARK_PURPLE.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.DARK_PURPLE.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.DARK_PURPLE.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.DARK_PURPLE.name()));
                                    }
                                }
                            } else {
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.DARK_PURPLE.name()));
                            }
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.GRAY.slotItem")) {
                            // ##### NAME COLOR: GRAY #####
                            if (player.isOp() || player.hasPermission("beautifulchat.namecolor.gray") || player.hasPermission("beautifulchat.namecolor.admin")) {
                                // GRAY name color, twelfth, with node
                                // beautifulchat.namecolor.gray.
                                if (!plugin.isMysql()) {
                                    // A stored "GRAY" refuses.
                                    if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getNameColor(player.getUniqueId()).equals(ChatColor.GRAY.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.GRAY.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GRAY.name()));
                                    } else {
                                        // Fires a NameColorEvent with "GRAY".
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.GRAY.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.GRAY.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GRAY.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.GRAY.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.GRAY.name()));
                                    }
                                } else {
                                    // Database check for name color GRAY.
                                    if (!database.getNameColor(player.getUniqueId()).equals("")
                                            && database.getNameColor(player.getUniqueId()).equals(ChatColor.GRAY.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.GRAY.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GRAY.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.GRAY.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.GRAY.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.GRAY.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.GRAY.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.GRAY.name()));
                                    }
                                }
                            } else {
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.GRAY.name()));
                            }
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.BLACK.slotItem")) {
                            // ##### NAME COLOR: BLACK #####
                            if (player.isOp() || player.hasPermission("beautifulchat.namecolor.black") || player.hasPermission("beautifulchat.namecolor.admin")) {
                                // BLACK name color, thirteenth and the last enum entry, with node
                                // beautifulchat.namecolor.black.
                                if (!plugin.isMysql()) {
                                    // A stored "BLACK" refuses.
                                    if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getNameColor(player.getUniqueId()).equals(ChatColor.BLACK.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.BLACK.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.BLACK.name()));
                                    } else {
                                        // Fires a NameColorEvent with "BLACK".
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.BLACK.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.BLACK.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.BLACK.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.BLACK.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.BLACK.name()));
                                    }
                                } else {
                                    // Database check for name color BLACK.
                                    if (!database.getNameColor(player.getUniqueId()).equals("")
                                            && database.getNameColor(player.getUniqueId()).equals(ChatColor.BLACK.name())) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.BLACK.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.BLACK.name()));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ChatColor.BLACK.name()));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.BLACK.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", ChatColor.BLACK.name()));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.BLACK.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", ChatColor.BLACK.name()));
                                    }
                                }
                            } else {
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", ChatColor.BLACK.name()));
                            }
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.RAINBOW.slotItem")) {
                            // ##### NAME COLOR: RAINBOW #####
                            if (player.isOp() || player.hasPermission("beautifulchat.namecolor.rainbow") || player.hasPermission("beautifulchat.namecolor.admin")) {
                                // RAINBOW name color uses the literal "RAINBOW", as in the chat
                                // color menu, with node beautifulchat.namecolor.rainbow.
                                if (!plugin.isMysql()) {
                                    // A stored name color of "RAINBOW" refuses.
                                    if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")
                                            && serverDatabase.getNameColor(player.getUniqueId()).equals("RAINBOW")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.RAINBOW.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", "RAINBOW"));
                                    } else {
                                        // The NameColorEvent carries "RAINBOW", which matches no
                                        // ChatColor constant.
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, "RAINBOW"));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.RAINBOW.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", "RAINBOW"));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.RAINBOW.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", "RAINBOW"));
                                    }
                                } else {
                                    // Database check for name color RAINBOW.
                                    if (!database.getNameColor(player.getUniqueId()).equals("")
                                            && database.getNameColor(player.getUniqueId()).equals("RAINBOW")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.RAINBOW.Invalid_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", "RAINBOW"));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, "RAINBOW"));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.RAINBOW.Successful_Select_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", "RAINBOW"));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.RAINBOW.Successful_Select_Color_ActionBar", player)
                                                        .replace("%color%", "RAINBOW"));
                                    }
                                }
                            } else {
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%color%", "RAINBOW"));
                            }
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.NameColor.RESET.slotItem")) {
                            // ##### NAME COLOR: RESET #####
                            {
                                // Name color RESET has no permission check either, and it is
                                // tested last.
                                if (!plugin.isMysql()) {
                                    // A non-empty stored name color allows the reset; an empty one
                                    // sends Invalid_Remove_Color.
                                    if (!serverDatabase.getNameColor(player.getUniqueId()).equals("")) {
                                        // A NameColorEvent carrying an empty string announces the
                                        // reset.
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ""));
                                        // Remove texts sit under the RESET entry of
                                        // Messages.NameColor, with %color% set to "RESET".
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.RESET.Successful_Remove_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", "RESET"));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.RESET.Successful_Remove_Color_ActionBar", player)
                                                        .replace("%color%", "RESET"));
                                    } else {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.RESET.Invalid_Remove_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", "RESET"));
                                    }
                                } else {
                                    // Database twin of the name color reset test.
                                    if (!database.getNameColor(player.getUniqueId()).equals("")) {
                                        Bukkit.getPluginManager().callEvent(new NameColorEvent(player, ""));
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.RESET.Successful_Remove_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", "RESET"));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.NameColor.RESET.Successful_Remove_Color_ActionBar", player)
                                                        .replace("%color%", "RESET"));
                                    } else {
                                        player.sendMessage(plugin.getLang().getString("Messages.NameColor.RESET.Invalid_Remove_Color", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", "RESET"));
                                    }
                                }
                                // Closes the menu after either reset outcome.
                                player.closeInventory();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the symbols menu titled by Menus.Symbols.Title. Its entries are fourteen fixed
     * symbol names followed by RESET, each matched against that name's slotItem under
     * Menus.Symbols, in order. No ChatColor is involved, so every value is a string literal. The
     * selection, refusal and reset rules are those of the color menus, using getSymbols,
     * SymbolsEvent, beautifulchat.symbols nodes and a %symbol% placeholder in place of %color%.
     */
    @EventHandler
    public void clickToMenuSymbols(InventoryClickEvent event) {
        // Cast in the same way as in the other two handlers.
        Player player = (Player) event.getWhoClicked();
        // A fresh pair of stores for this click, as in the other handlers.
        Database database = new Database();
        ServerDatabase serverDatabase = new ServerDatabase();

        // Same chest gate as the other menus. Plain clicks in the player's own inventory are not
        // handled here; shift-clicks there are cancelled.
        if (event.getInventory().getType() == InventoryType.CHEST
                && event.getView().getTitle() != null
                && event.getClickedInventory() != null
                && (event.getClickedInventory().getType() == InventoryType.CHEST || event.isShiftClick())) {
            // Matches Menus.Symbols.Title, ignoring case.
            if (event.getView().getTitle().equalsIgnoreCase(plugin.getMenu().getString("Menus.Symbols.Title", player))) {
                if (event.getCurrentItem() == null) {
                    event.setCancelled(true);
                }
                if (event.getSlotType() == null) {
                    event.setCancelled(true);
                } else {
                    // Cancelled before any entry is known, as in the color menus.
                    event.setCancelled(true);
                    // Only clicks inside the menu reach the symbol entries.
                    if (player.getOpenInventory().getTopInventory().equals(event.getClickedInventory())) {

                        // ##### SYMBOLS: STAR #####
                        if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.STAR.slotItem")) {
                            // STAR is the first symbol tested. It is granted by
                            // beautifulchat.symbols.star, beautifulchat.symbols.admin or operator
                            // status.
                            if (player.isOp() || player.hasPermission("beautifulchat.symbols.star") || player.hasPermission("beautifulchat.symbols.admin")) {
                                // The store is chosen from isMysql(), as in the color menus.
                                if (!plugin.isMysql()) {
                                    // Compares the stored symbol with "STAR"; that exact text
                                    // refuses.
                                    if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")
                                            && serverDatabase.getSymbols(player.getUniqueId()).equals("STAR")) {
                                        // Symbol texts use %symbol% in place of %color%, here
                                        // replaced with "STAR".
                                        player.sendMessage(plugin.getLang().getString("Messages.Symbols.STAR.Invalid_Select_Symbol", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%symbol%", "STAR"));
                                    } else {
                                        // Fires a SymbolsEvent with "STAR"; no store is written
                                        // here.
                                        Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "STAR"));
                                        // The success key is the STAR entry's
                                        // Successful_Select_Symbol under Messages.Symbols.
                                        player.sendMessage(plugin.getLang().getString("Messages.Symbols.STAR.Successful_Select_Symbol", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%symbol%", "STAR"));
                                        // The action bar text has only %symbol% replaced.
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.Symbols.STAR.Successful_Select_Symbol_ActionBar", player)
                                                        .replace("%symbol%", "STAR"));
                                    }
                                } else {
                                    // Database check for STAR.
                                    if (!database.getSymbols(player.getUniqueId()).equals("")
                                            && database.getSymbols(player.getUniqueId()).equals("STAR")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.Symbols.STAR.Invalid_Select_Symbol", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%symbol%", "STAR"));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "STAR"));
                                        player.sendMessage(plugin.getLang().getString("Messages.Symbols.STAR.Successful_Select_Symbol", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%symbol%", "STAR"));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.Symbols.STAR.Successful_Select_Symbol_ActionBar", player)
                                                        .replace("%symbol%", "STAR"));
                                    }
                                }
                            } else {
                                // No_Permissions with %symbol% set to "STAR". The same key in the
                                // color menus gets %color% instead, so a single text can fill in
                                // only one of the two.
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%symbol%", "STAR"));
                            }
                            // Closes the menu after every STAR outcome.
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.FLOWER.slotItem")) {
                            // ##### SYMBOLS: FLOWER #####
                            if (player.isOp() || player.hasPermission("beautifulchat.symbols.flower") || player.hasPermission("beautifulchat.symbols.admin")) {
                                // FLOWER, second symbol, with node beautifulchat.symbols.flower.
                                if (!plugin.isMysql()) {
                                    // A stored "FLOWER" refuses.
                                    if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")
                                            && serverDatabase.getSymbols(player.getUniqueId()).equals("FLOWER")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.Symbols.FLOWER.Invalid_Select_Symbol", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%symbol%", "FLOWER"));
                                    } else {
                                        // Fires a SymbolsEvent with "FLOWER".
                                        Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "FLOWER"));
                                        player.sendMessage(plugin.getLang().getString("Messages.Symbols.FLOWER.Successful_Select_Symbol", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%symbol%", "FLOWER"));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.Symbols.FLOWER.Successful_Select_Symbol_ActionBar", player)
                                                        .replace("%symbol%", "FLOWER"));
                                    }
                                } else {
                                    // Database check for FLOWER.
                                    if (!database.getSymbols(player.getUniqueId()).equals("")
                                            && database.getSymbols(player.getUniqueId()).equals("FLOWER")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.Symbols.FLOWER.Invalid_Select_Symbol", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%symbol%", "FLOWER"));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "FLOWER"));
                                        player.sendMessage(plugin.getLang().getString("Messages.Symbols.FLOWER.Successful_Select_Symbol", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%symbol%", "FLOWER"));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.Symbols.FLOWER.Successful_Select_Symbol_ActionBar", player)
                                                        .replace("%symbol%", "FLOWER"));
                                    }
                                }
                            } else {
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%symbol%", "FLOWER"));
                            }
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.CLOUD.slotItem")) {
                            // ##### SYMBOLS: CLOUD #####
                            if (player.isOp() || player.hasPermission("beautifulchat.symbols.cloud") || player.hasPermission("beautifulchat.symbols.admin")) {
                                // CLOUD, third symbol, with node beautifulchat.symbols.cloud.
                                if (!plugin.isMysql()) {
                                    // A stored "CLOUD" refuses.
                                    if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")
                                            && serverDatabase.getSymbols(player.getUniqueId()).equals("CLOUD")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.Symbols.CLOUD.Invalid_Select_Symbol", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%symbol%", "CLOUD"));
                                    } else {
                                        // Fires a SymbolsEvent with "CLOUD".
                                        Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "CLOUD"));
                                        player.sendMessage(plugin.getLang().getString("Messages.Symbols.CLOUD.Successful_Select_Symbol", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%symbol%", "CLOUD"));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.Symbols.CLOUD.Successful_Select_Symbol_ActionBar", player)
                                                        .replace("%symbol%", "CLOUD"));
                                    }
                                } else {
                                    // Database check for CLOUD.
                                    if (!database.getSymbols(player.getUniqueId()).equals("")
                                            && database.getSymbols(player.getUniqueId()).equals("CLOUD")) {
                                        player.sendMessage(plugin.getLang().getString("Messages.Symbols.CLOUD.Invalid_Select_Symbol", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%symbol%", "CLOUD"));
                                    } else {
                                        Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "CLOUD"));
                                        player.sendMessage(plugin.getLang().getString("Messages.Symbols.CLOUD.Successful_Select_Symbol", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%symbol%", "CLOUD"));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.Symbols.CLOUD.Successful_Select_Symbol_ActionBar", player)
                                                        .replace("%symbol%", "CLOUD"));
                                    }
                                }
                            } else {
                                player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                        .replaceAll("%prefix%", plugin.getPrefix())
                                        .replace("%symbol%", "CLOUD"));
                            }
                            player.closeInventory();
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.SUN.slotItem")) {
                            // ##### SYMBOLS: SUN #####
                            {
                                // From SUN on, each entry's code sits inside an extra pair of
                                // braces. The block declares nothing, so it behaves the same as
                                // the entries above. The node here is beautifulchat.symbols.sun.
                                if (player.isOp() || player.hasPermission("beautifulchat.symbols.sun") || player.hasPermission("beautifulchat.symbols.admin")) {
                                    // The store is chosen inside the permission check, as
                                    // elsewhere.
                                    if (!plugin.isMysql()) {
                                        // A stored "SUN" refuses.
                                        if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")
                                                && serverDatabase.getSymbols(player.getUniqueId()).equals("SUN")) {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.SUN.Invalid_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "SUN"));
                                        } else {
                                            // Fires a SymbolsEvent with "SUN".
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "SUN"));
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.SUN.Successful_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "SUN"));
                                            ActionbarLib.sendActionBar(player,
                                                    plugin.getLang().getString("Messages.Symbols.SUN.Successful_Select_Symbol_ActionBar", player)
                                                            .replace("%symbol%", "SUN"));
                                        }
                                    } else {
                                        // Database check for SUN.
                                        if (!database.getSymbols(player.getUniqueId()).equals("")
                                                && database.getSymbols(player.getUniqueId()).equals("SUN")) {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.SUN.Invalid_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "SUN"));
                                        } else {
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "SUN"));
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.SUN.Successful_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "SUN"));
                                            ActionbarLib.sendActionBar(player,
                                                    plugin.getLang().getString("Messages.Symbols.SUN.Successful_Select_Symbol_ActionBar", player)
                                                            .replace("%symbol%", "SUN"));
                                        }
                                    }
                                } else {
                                    player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                            .replaceAll("%prefix%", plugin.getPrefix())
                                            .replace("%symbol%", "SUN"));
                                }
                                // Closing sits inside the extra block but still follows every SUN
                                // outcome.
                                player.closeInventory();
                            }
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.HORSE.slotItem")) {
                            // ##### SYMBOLS: HORSE #####
                            {
                                // HORSE, fifth symbol, with node beautifulchat.symbols.horse.
                                if (player.isOp() || player.hasPermission("beautifulchat.symbols.horse") || player.hasPermission("beautifulchat.symbols.admin")) {
                                    if (!plugin.isMysql()) {
                                        // A stored "HORSE" refuses.
                                        if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")
                                                && serverDatabase.getSymbols(player.getUniqueId()).equals("HORSE")) {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.HORSE.Invalid_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "HORSE"));
                                        } else {
                                            // Fires a SymbolsEvent with "HORSE".
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "HORSE"));
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.HORSE.Successful_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "HORSE"));
                                            ActionbarLib.sendActionBar(player,
                                                    plugin.getLang().getString("Messages.Symbols.HORSE.Successful_Select_Symbol_ActionBar", player)
                                                            .replace("%symbol%", "HORSE"));
                                        }
                                    } else {
                                        // Database check for HORSE.
                                        if (!database.getSymbols(player.getUniqueId()).equals("")
                                                && database.getSymbols(player.getUniqueId()).equals("HORSE")) {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.HORSE.Invalid_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "HORSE"));
                                        } else {
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "HORSE"));
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.HORSE.Successful_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "HORSE"));
                                            ActionbarLib.sendActionBar(player,
                                                    plugin.getLang().getString("Messages.Symbols.HORSE.Successful_Select_Symbol_ActionBar", player)
                                                            .replace("%symbol%", "HORSE"));
                                        }
                                    }
                                } else {
                                    player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                            .replaceAll("%prefix%", plugin.getPrefix())
                                            .replace("%symbol%", "HORSE"));
                                }
                                player.closeInventory();
                            }
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.AVION.slotItem")) {
                            // ##### SYMBOLS: AVION #####
                            {
                                // AVION, sixth symbol, with node beautifulchat.symbols.avion.
                                if (player.isOp() || player.hasPermission("beautifulchat.symbols.avion") || player.hasPermission("beautifulchat.symbols.admin")) {
                                    if (!plugin.isMysql()) {
                                        // A stored "AVION" refuses.
                                        if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")
                                                && serverDatabase.getSymbols(player.getUniqueId()).equals("AVION")) {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.AVION.Invalid_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "AVION"));
                                        } else {
                                            // Fires a SymbolsEvent with "AVION".
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "AVION"));
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.AVION.Successful_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "AVION"));
                                            ActionbarLib.sendActionBar(player,
                                                    plugin.getLang().getString("Messages.Symbols.AVION.Successful_Select_Symbol_ActionBar", player)
                                                            .replace("%symbol%", "AVION"));
                                        }
                                    } else {
                                        // Database check for AVION.
                                        if (!database.getSymbols(player.getUniqueId()).equals("")
                                                && database.getSymbols(player.getUniqueId()).equals("AVION")) {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.AVION.Invalid_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "AVION"));
                                        } else {
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "AVION"));
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.AVION.Successful_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "AVION"));
                                            ActionbarLib.sendActionBar(player,
                                                    plugin.getLang().getString("Messages.Symbols.AVION.Successful_Select_Symbol_ActionBar", player)
                                                            .replace("%symbol%", "AVION"));
                                        }
                                    }
                                } else {
                                    player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                            .replaceAll("%prefix%", plugin.getPrefix())
                                            .replace("%symbol%", "AVION"));
                                }
                                player.closeInventory();
                            }
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.COOL.slotItem")) {
                            // ##### SYMBOLS: COOL #####
                            {
                                // COOL, seventh symbol, with node beautifulchat.symbols.cool.
                                if (player.isOp() || player.hasPermission("beautifulchat.symbols.cool") || player.hasPermission("beautifulchat.symbols.admin")) {
                                    if (!plugin.isMysql()) {
                                        // A stored "COOL" refuses.
                                        if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")
                                                && serverDatabase.getSymbols(player.getUniqueId()).equals("COOL")) {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.COOL.Invalid_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "COOL"));
                                        } else {
                                            // Fires a SymbolsEvent with "COOL".
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "COOL"));
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.COOL.Successful_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "COOL"));
                                            ActionbarLib.sendActionBar(player,
                                                    plugin.getLang().getString("Messages.Symbols.COOL.Successful_Select_Symbol_ActionBar", player)
                                                            .replace("%symbol%", "COOL"));
                                        }
                                    } else {
                                        // Database check for COOL.
                                        if (!database.getSymbols(player.getUniqueId()).equals("")
                                                && database.getSymbols(player.getUniqueId()).equals("COOL")) {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.COOL.Invalid_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "COOL"));
                                        } else {
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "COOL"));
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.COOL.Successful_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "COOL"));
                                            ActionbarLib.sendActionBar(player,
                                                    plugin.getLang().getString("Messages.Symbols.COOL.Successful_Select_Symbol_ActionBar", player)
                                                            .replace("%symbol%", "COOL"));
                                        }
                                    }
                                } else {
                                    player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                            .replaceAll("%prefix%", plugin.getPrefix())
                                            .replace("%symbol%", "COOL"));
                                }
                                player.closeInventory();
                            }
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.POINT.slotItem")) {
                            // ##### SYMBOLS: POINT #####
                            {
                                // POINT, eighth symbol, with node beautifulchat.symbols.point.
                                if (player.isOp() || player.hasPermission("beautifulchat.symbols.point") || player.hasPermission("beautifulchat.symbols.admin")) {
                                    if (!plugin.isMysql()) {
                                        // A stored "POINT" refuses.
                                        if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")
                                                && serverDatabase.getSymbols(player.getUniqueId()).equals("POINT")) {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.POINT.Invalid_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "POINT"));
                                        } else {
                                            // Fires a SymbolsEvent with "POINT".
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "POINT"));
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.POINT.Successful_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "POINT"));
                                            ActionbarLib.sendActionBar(player,
                                                    plugin.getLang().getString("Messages.Symbols.POINT.Successful_Select_Symbol_ActionBar", player)
                                                            .replace("%symbol%", "POINT"));
                                        }
                                    } else {
                                        // Database check for POINT.
                                        if (!database.getSymbols(player.getUniqueId()).equals("")
                                                && database.getSymbols(player.getUniqueId()).equals("POINT")) {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.POINT.Invalid_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "POINT"));
                                        } else {
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "POINT"));
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.POINT.Successful_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "POINT"));
                                            ActionbarLib.sendActionBar(player,
                                                    plugin.getLang().getString("Messages.Symbols.POINT.Successful_Select_Symbol_ActionBar", player)
                                                            .replace("%symbol%", "POINT"));
                                        }
                                    }
                                } else {
                                    player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                            .replaceAll("%prefix%", plugin.getPrefix())
                                            .replace("%symbol%", "POINT"));
                                }
                                player.closeInventory();
                            }
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.HEART.slotItem")) {
                            // ##### SYMBOLS: HEART #####
                            {
                                // HEART, ninth symbol, with node beautifulchat.symbols.heart.
                                if (player.isOp() || player.hasPermission("beautifulchat.symbols.heart") || player.hasPermission("beautifulchat.symbols.admin")) {
                                    if (!plugin.isMysql()) {
                                        // A stored "HEART" refuses.
                                        if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")
                                                && serverDatabase.getSymbols(player.getUniqueId()).equals("HEART")) {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.HEART.Invalid_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "HEART"));
                                        } else {
                                            // Fires a SymbolsEvent with "HEART".
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "HEART"));
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.HEART.Successful_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "HEART"));
                                            ActionbarLib.sendActionBar(player,
                                                    plugin.getLang().getString("Messages.Symbols.HEART.Successful_Select_Symbol_ActionBar", player)
                                                            .replace("%symbol%", "HEART"));
                                        }
                                    } else {
                                        // Database check for HEART.
                                        if (!database.getSymbols(player.getUniqueId()).equals("")
                                                && database.getSymbols(player.getUniqueId()).equals("HEART")) {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.HEART.Invalid_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "HEART"));
                                        } else {
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "HEART"));
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.HEART.Successful_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "HEART"));
                                            ActionbarLib.sendActionBar(player,
                                                    plugin.getLang().getString("Messages.Symbols.HEART.Successful_Select_Symbol_ActionBar", player)
                                                            .replace("%symbol%", "HEART"));
                                        }
                                    }
                                } else {
                                    player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                            .replaceAll("%prefix%", plugin.getPrefix())
                                            .replace("%symbol%", "HEART"));
                                }
                                player.closeInventory();
                            }
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.JAVA.slotItem")) {
                            // ##### SYMBOLS: JAVA #####
                            {
                                // JAVA, tenth symbol, with node beautifulchat.symbols.java.
                                if (player.isOp() || player.hasPermission("beautifulchat.symbols.java") || player.hasPermission("beautifulchat.symbols.admin")) {
                                    if (!plugin.isMysql()) {
                                        // A stored "JAVA" refuses.
                                        if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")
                                                && serverDatabase.getSymbols(player.getUniqueId()).equals("JAVA")) {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.JAVA.Invalid_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "JAVA"));
                                        } else {
                                            // Fires a SymbolsEvent with "JAVA".
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "JAVA"));
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.JAVA.Successful_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "JAVA"));
                                            ActionbarLib.sendActionBar(player,
                                                    plugin.getLang().getString("Messages.Symbols.JAVA.Successful_Select_Symbol_ActionBar", player)
                                                            .replace("%symbol%", "JAVA"));
                                        }
                                    } else {
                                        // Database check for JAVA.
                                        if (!database.getSymbols(player.getUniqueId()).equals("")
                                                && database.getSymbols(player.getUniqueId()).equals("JAVA")) {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.JAVA.Invalid_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "JAVA"));
                                        } else {
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "JAVA"));
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.JAVA.Successful_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "JAVA"));
                                            ActionbarLib.sendActionBar(player,
                                                    plugin.getLang().getString("Messages.Symbols.JAVA.Successful_Select_Symbol_ActionBar", player)
                                                            .replace("%symbol%", "JAVA"));
                                        }
                                    }
                                } else {
                                    player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                            .replaceAll("%prefix%", plugin.getPrefix())
                                            .replace("%symbol%", "JAVA"));
                                }
                                player.closeInventory();
                            }
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.UMBRELLA.slotItem")) {
                            // ##### SYMBOLS: UMBRELLA #####
                            {
                                // UMBRELLA, eleventh symbol, with node
                                // beautifulchat.symbols.umbrella.
                                if (player.isOp() || player.hasPermission("beautifulchat.symbols.umbrella") || player.hasPermission("beautifulchat.symbols.admin")) {
                                    if (!plugin.isMysql()) {
                                        // A stored "UMBRELLA" refuses.
                                        if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")
                                                && serverDatabase.getSymbols(player.getUniqueId()).equals("UMBRELLA")) {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.UMBRELLA.Invalid_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "UMBRELLA"));
                                        } else {
                                            // Fires a SymbolsEvent with "UMBRELLA".
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "UMBRELLA"));
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.UMBRELLA.Successful_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "UMBRELLA"));
                                            ActionbarLib.sendActionBar(player,
                                                    plugin.getLang().getString("Messages.Symbols.UMBRELLA.Successful_Select_Symbol_ActionBar", player)
                                                            .replace("%symbol%", "UMBRELLA"));
                                        }
                                    } else {
                                        // Database check for UMBRELLA.
                                        if (!database.getSymbols(player.getUniqueId()).equals("")
                                                && database.getSymbols(player.getUniqueId()).equals("UMBRELLA")) {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.UMBRELLA.Invalid_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "UMBRELLA"));
                                        } else {
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "UMBRELLA"));
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.UMBRELLA.Successful_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "UMBRELLA"));
                                            ActionbarLib.sendActionBar(player,
                                                    plugin.getLang().getString("Messages.Symbols.UMBRELLA.Successful_Select_Symbol_ActionBar", player)
                                                            .replace("%symbol%", "UMBRELLA"));
                                        }
                                    }
                                } else {
                                    player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                            .replaceAll("%prefix%", plugin.getPrefix())
                                            .replace("%symbol%", "UMBRELLA"));
                                }
                                player.closeInventory();
                            }
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.PENCIL.slotItem")) {
                            // ##### SYMBOLS: PENCIL #####
                            {
                                // PENCIL, twelfth symbol, with node beautifulchat.symbols.pencil.
                                if (player.isOp() || player.hasPermission("beautifulchat.symbols.pencil") || player.hasPermission("beautifulchat.symbols.admin")) {
                                    if (!plugin.isMysql()) {
                                        // A stored "PENCIL" refuses.
                                        if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")
                                                && serverDatabase.getSymbols(player.getUniqueId()).equals("PENCIL")) {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.PENCIL.Invalid_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "PENCIL"));
                                        } else {
                                            // Fires a SymbolsEvent with "PENCIL".
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "PENCIL"));
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.PENCIL.Successful_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "PENCIL"));
                                            ActionbarLib.sendActionBar(player,
                                                    plugin.getLang().getString("Messages.Symbols.PENCIL.Successful_Select_Symbol_ActionBar", player)
                                                            .replace("%symbol%", "PENCIL"));
                                        }
                                    } else {
                                        // Database check for PENCIL.
                                        if (!database.getSymbols(player.getUniqueId()).equals("")
                                                && database.getSymbols(player.getUniqueId()).equals("PENCIL")) {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.PENCIL.Invalid_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "PENCIL"));
                                        } else {
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "PENCIL"));
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.PENCIL.Successful_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "PENCIL"));
                                            ActionbarLib.sendActionBar(player,
                                                    plugin.getLang().getString("Messages.Symbols.PENCIL.Successful_Select_Symbol_ActionBar", player)
                                                            .replace("%symbol%", "PENCIL"));
                                        }
                                    }
                                } else {
                                    player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                            .replaceAll("%prefix%", plugin.getPrefix())
                                            .replace("%symbol%", "PENCIL"));
                                }
                                player.closeInventory();
                            }
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.SCISSORS.slotItem")) {
                            // ##### SYMBOLS: SCISSORS #####
                            {
                                // SCISSORS, thirteenth symbol, with node
                                // beautifulchat.symbols.scissors.
                                if (player.isOp() || player.hasPermission("beautifulchat.symbols.scissors") || player.hasPermission("beautifulchat.symbols.admin")) {
                                    if (!plugin.isMysql()) {
                                        // A stored "SCISSORS" refuses.
                                        if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")
                                                && serverDatabase.getSymbols(player.getUniqueId()).equals("SCISSORS")) {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.SCISSORS.Invalid_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "SCISSORS"));
                                        } else {
                                            // Fires a SymbolsEvent with "SCISSORS".
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "SCISSORS"));
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.SCISSORS.Successful_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "SCISSORS"));
                                            ActionbarLib.sendActionBar(player,
                                                    plugin.getLang().getString("Messages.Symbols.SCISSORS.Successful_Select_Symbol_ActionBar", player)
                                                            .replace("%symbol%", "SCISSORS"));
                                        }
                                    } else {
                                        // Database check for SCISSORS.
                                        if (!database.getSymbols(player.getUniqueId()).equals("")
                                                && database.getSymbols(player.getUniqueId()).equals("SCISSORS")) {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.SCISSORS.Invalid_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "SCISSORS"));
                                        } else {
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "SCISSORS"));
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.SCISSORS.Successful_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "SCISSORS"));
                                            ActionbarLib.sendActionBar(player,
                                                    plugin.getLang().getString("Messages.Symbols.SCISSORS.Successful_Select_Symbol_ActionBar", player)
                                                            .replace("%symbol%", "SCISSORS"));
                                        }
                                    }
                                } else {
                                    player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                            .replaceAll("%prefix%", plugin.getPrefix())
                                            .replace("%symbol%", "SCISSORS"));
                                }
                                player.closeInventory();
                            }
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.CLOVER.slotItem")) {
                            // ##### SYMBOLS: CLOVER #####
                            {
                                // CLOVER, fourteenth and last symbol, reached after thirteen slot
                                // lookups miss. The node is beautifulchat.symbols.clover.
                                if (player.isOp() || player.hasPermission("beautifulchat.symbols.clover") || player.hasPermission("beautifulchat.symbols.admin")) {
                                    if (!plugin.isMysql()) {
                                        // A stored "CLOVER" refuses.
                                        if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")
                                                && serverDatabase.getSymbols(player.getUniqueId()).equals("CLOVER")) {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.CLOVER.Invalid_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "CLOVER"));
                                        } else {
                                            // Fires a SymbolsEvent with "CLOVER".
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "CLOVER"));
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.CLOVER.Successful_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "CLOVER"));
                                            ActionbarLib.sendActionBar(player,
                                                    plugin.getLang().getString("Messages.Symbols.CLOVER.Successful_Select_Symbol_ActionBar", player)
                                                            .replace("%symbol%", "CLOVER"));
                                        }
                                    } else {
                                        // Database check for CLOVER.
                                        if (!database.getSymbols(player.getUniqueId()).equals("")
                                                && database.getSymbols(player.getUniqueId()).equals("CLOVER")) {
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.CLOVER.Invalid_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "CLOVER"));
                                        } else {
                                            Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, "CLOVER"));
                                            player.sendMessage(plugin.getLang().getString("Messages.Symbols.CLOVER.Successful_Select_Symbol", player)
                                                    .replaceAll("%prefix%", plugin.getPrefix())
                                                    .replace("%symbol%", "CLOVER"));
                                            ActionbarLib.sendActionBar(player,
                                                    plugin.getLang().getString("Messages.Symbols.CLOVER.Successful_Select_Symbol_ActionBar", player)
                                                            .replace("%symbol%", "CLOVER"));
                                        }
                                    }
                                } else {
                                    player.sendMessage(plugin.getLang().getString("Messages.No_Permissions", player)
                                            .replaceAll("%prefix%", plugin.getPrefix())
                                            .replace("%symbol%", "CLOVER"));
                                }
                                // Closes after every CLOVER outcome.
                                player.closeInventory();
                            }
                        } else if (event.getSlot() == plugin.getMenu().getInt("Menus.Symbols.RESET.slotItem")) {
                            // ##### SYMBOLS: RESET #####
                            {
                                // Symbol RESET has no permission check and is tested after all
                                // fourteen symbols.
                                if (!plugin.isMysql()) {
                                    // A non-empty stored symbol allows the reset; an empty one
                                    // sends Invalid_Remove_Symbol.
                                    if (!serverDatabase.getSymbols(player.getUniqueId()).equals("")) {
                                        // A SymbolsEvent carrying an empty string announces the
                                        // reset.
                                        Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, ""));
                                        // Unlike the other symbol texts, the reset texts have
                                        // %color% replaced, not %symbol%, so those keys must use
                                        // %color% to show the word "RESET".
                                        player.sendMessage(plugin.getLang().getString("Messages.Symbols.RESET.Successful_Remove_Symbol", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", "RESET"));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.Symbols.RESET.Successful_Remove_Symbol_ActionBar", player)
                                                        .replace("%color%", "RESET"));
                                    } else {
                                        // Sent when no symbol is stored; no event fires.
                                        player.sendMessage(plugin.getLang().getString("Messages.Symbols.RESET.Invalid_Remove_Symbol", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", "RESET"));
                                    }
                                } else {
                                    // Database twin of the symbol reset test.
                                    if (!database.getSymbols(player.getUniqueId()).equals("")) {
                                        Bukkit.getPluginManager().callEvent(new SymbolsEvent(player, ""));
                                        player.sendMessage(plugin.getLang().getString("Messages.Symbols.RESET.Successful_Remove_Symbol", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", "RESET"));
                                        ActionbarLib.sendActionBar(player,
                                                plugin.getLang().getString("Messages.Symbols.RESET.Successful_Remove_Symbol_ActionBar", player)
                                                        .replace("%color%", "RESET"));
                                    } else {
                                        player.sendMessage(plugin.getLang().getString("Messages.Symbols.RESET.Invalid_Remove_Symbol", player)
                                                .replaceAll("%prefix%", plugin.getPrefix())
                                                .replace("%color%", "RESET"));
                                    }
                                }
                                // Closes the menu after either symbol reset outcome.
                                player.closeInventory();
                            }
                        }
                    }
                }
            }
        }
    }
}
