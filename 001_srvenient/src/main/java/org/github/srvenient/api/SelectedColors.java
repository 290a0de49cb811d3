/*
 * Static lookups, by player UUID, of a player's stored chat colour, name colour and symbols. Each
 * call chooses the store from the plugin's MySQL flag.
 */
package org.github.srvenient.api;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.github.srvenient.BeautifulChat;

public class SelectedColors {
    /**
     * Both stores are built once, when the class loads, and every call shares them. Which store
     * gets queried is decided on each call.
     */
    private static final Database database = new Database();
    private static final ServerDatabase serverDatabase = new ServerDatabase();
    public static String getChatColorCode(Player player) {
        String colorCode;
        // Each call fetches the running plugin instance, so it sees the current isMysql value.
        // With the flag off, ServerDatabase answers; otherwise Database does.
        BeautifulChat plugin = JavaPlugin.getPlugin(BeautifulChat.class);
        if (!plugin.isMysql()) {
            colorCode = serverDatabase.getChatColor(player.getUniqueId());
        } else {
            colorCode = database.getChatColor(player.getUniqueId());
        }
        return colorCode;
    }

    public static String getNameColor(Player player) {
        String colorCode;
        BeautifulChat plugin = JavaPlugin.getPlugin(BeautifulChat.class);
        if (!plugin.isMysql()) {
            colorCode = serverDatabase.getNameColor(player.getUniqueId());
        } else {
            colorCode = database.getNameColor(player.getUniqueId());
        }
        return colorCode;
    }

    public static String getSymbols(Player player) {
        String symbols;
        BeautifulChat plugin = JavaPlugin.getPlugin(BeautifulChat.class);
        if (!plugin.isMysql()) {
            symbols = serverDatabase.getSymbols(player.getUniqueId());
        } else {
            symbols = database.getSymbols(player.getUniqueId());
        }
        return symbols;
    }
}
