package org.github.srvenient.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.github.srvenient.BeautifulChat;
import org.github.srvenient.api.Callback;
import org.github.srvenient.api.Database;
import org.github.srvenient.api.ServerDatabase;
import org.github.srvenient.event.ChatColorEvent;
import org.github.srvenient.event.NameColorEvent;
import org.github.srvenient.event.SymbolsEvent;

/**
 * Persists the choices carried by the three custom events. Each write goes to the server database
 * or the MySQL one, depending on isMysql() when the event fires.
 */
public class ColorListener implements Listener {

    /**
     * Both stores are created with the listener, whichever one isMysql() selects later.
     */
    Database database = new Database();
    ServerDatabase serverDatabase = new ServerDatabase();

    @EventHandler
    public void chatColor(ChatColorEvent e) {
        Player p = e.getPlayer();
        String color = e.getColor();
        BeautifulChat plugin = JavaPlugin.getPlugin(BeautifulChat.class);
        if (!plugin.isMysql()) {
            if (!serverDatabase.playerExists(p.getUniqueId())) {
                // A missing player gets a row with all three values empty, which the chat listener
                // reads as "not set". Only the value from this event is then filled in. The
                // callback hooks do nothing here.
                serverDatabase.playerCreate(new Callback() {
                    @Override
                    public void done() {
                    }

                    @Override
                    public void doneNew() {
                    }
                }, p.getUniqueId(), "", "", "");
            }
            serverDatabase.setChatColor(p.getUniqueId(), color);
        } else {
            if (!database.playerExists(p.getUniqueId())) {
                // The MySQL path creates the row without a callback, again with all three values
                // empty.
                database.playerCreate(p.getUniqueId(), "", "", "");
            }
            // The value is stored as given, and an empty colour reads back in the chat listener as
            // no colour.
            database.setChatColor(p.getUniqueId(), color);
        }
    }

    /**
     * Event handler for name color event.
     *
     * @param e The name color event to be handled.
     */
    @EventHandler
    public void onChangeNameColor(NameColorEvent e) {
        // Get the player associated with the event
        Player p = e.getPlayer();
        // Get the player's new name color from the event
        String nameColor = e.getColor();
        // The plugin is looked up per event, so a change to isMysql() applies from the next event
        // on.
        BeautifulChat plugin = JavaPlugin.getPlugin(BeautifulChat.class);
        // Check if the plugin's database is MySQL based
        if (!plugin.isMysql()) {
            // Check if the player exists in the server's database
            if (!serverDatabase.playerExists(p.getUniqueId())) {
                // Create a new player entry in the server's database
                serverDatabase.playerCreate(new Callback() {
                    @Override
                    public void done() {
                    }

                    @Override
                    public void doneNew() {
                    }
                }, p.getUniqueId(), "", "", "");
            }
            // Set the player's name color in the server's database
            serverDatabase.setNameColor(p.getUniqueId(), nameColor);
        } else {
            // Check if the player exists in the global database
            if (!database.playerExists(p.getUniqueId())) {
                // Create a new player entry in the global database
                database.playerCreate(p.getUniqueId(), "", "", "");
            }
            // Set the player's name color in the global database
            database.setNameColor(p.getUniqueId(), nameColor);
        }
    }

    /**
     * Event handler for symbol changes.
     *
     * @param e The symbols event to be handled.
     */
    @EventHandler
    public void onChangeSymbols(SymbolsEvent e) {
        // Get the player associated with the event
        Player p = e.getPlayer();
        // Get the player's new chat symbols from the event
        String symbols = e.getSymbol();
        BeautifulChat plugin = JavaPlugin.getPlugin(BeautifulChat.class);
        // Check if the plugin's database is MySQL based
        if (!plugin.isMysql()) {
            // Check if the player exists in the server's database
            if (!serverDatabase.playerExists(p.getUniqueId())) {
                // Create a new player entry in the server's database
                serverDatabase.playerCreate(new Callback() {
                    @Override
                    public void done() {
                    }

                    @Override
                    public void doneNew() {
                    }
                }, p.getUniqueId(), "", "", "");
            }
            // Set the player's chat symbols in the server's database
            serverDatabase.setSymbols(p.getUniqueId(), symbols);
        } else {
            // Check if the player exists in the global database
            if (!database.playerExists(p.getUniqueId())) {
                // Create a new player entry in the global database
                database.playerCreate(p.getUniqueId(), "", "", "");
            }
            // Set the player's chat symbols in the global database
            database.setSymbols(p.getUniqueId(), symbols);
        }
    }
}
