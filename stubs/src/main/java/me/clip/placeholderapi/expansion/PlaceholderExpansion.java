// Stand-in for PlaceholderAPI: only what this project calls.
package me.clip.placeholderapi.expansion;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import stubs.StandInServer;

public abstract class PlaceholderExpansion {

    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();

    /** Name of the plug-in this expansion needs, or null. */
    public String getPlugin() {
        return null;
    }

    public boolean canRegister() {
        return true;
    }

    /** The value for the params after "identifier_", or null to leave the placeholder as is. */
    public String onPlaceholderRequest(Player player, String params) {
        return null;
    }

    public boolean register() {
        if (!canRegister()) {
            return false;
        }
        ((StandInServer) Bukkit.getServer()).expansions().put(getIdentifier().toLowerCase(), this);
        return true;
    }
}
