/*
 * Registers a PlaceholderAPI expansion under the beautifulchat identifier. It resolves a player's
 * chat colour, name colour and symbols by delegating to SelectedColors.
 */
package org.github.srvenient.api;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

public class Placeholders extends PlaceholderExpansion {

    @Override
    public String onPlaceholderRequest(Player p, String identifier) {
        // A null player, or any identifier other than the three cases, yields null.
        if (p != null) {
            switch (identifier) {
                case "chatcolor":
                    return SelectedColors.getChatColorCode(p);
                case "namecolor":
                    return SelectedColors.getNameColor(p);
                case "symbols":
                    return SelectedColors.getSymbols(p);
            }
        }
        return null;
    }
    @Override
    public boolean canRegister(){
        // Registration is always allowed, with no dependency check.
        return true;
    }

    @Override
    public String getAuthor(){
        return "ChatDeveloper";
    }

    @Override
    public String getIdentifier(){
        return "beautifulchat";
    }

    @Override
    public String getPlugin() {
        return null;
    }

    @Override
    public String getVersion(){
        return "0.0.7";
    }
}
