/*
 * Reads one entry under Settings.Formats, holding its Format text and Permission node. The chat
 * listener builds one per key and applies the format when the player has that permission.
 */
package org.github.srvenient.manager;

import org.github.srvenient.BeautifulChat;

public class Formats {
    private final String format;
    private final String permission;

    public Formats(String name, BeautifulChat plugin) {

        // Bukkit's getString returns null for a missing key.
        this.format = plugin.getConfig().getString("Settings.Formats." + name + ".Format");
        this.permission = plugin.getConfig().getString("Settings.Formats." + name + ".Permission");
    }

    public String getFormat() {
        return format;
    }

    public String getPermission() {
        return permission;
    }
}
