// Stand-in for PlaceholderAPI: only what this project calls.
package me.clip.placeholderapi;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import stubs.StandInServer;

public final class PlaceholderAPI {

    private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_ ]+)_([^%]*)%");

    private PlaceholderAPI() {
    }

    /** Replaces each %identifier_params% that a registered expansion answers; other text stays. */
    public static String setPlaceholders(Player player, String text) {
        if (text == null) {
            return null;
        }
        StandInServer server = (StandInServer) Bukkit.getServer();
        Matcher matcher = PLACEHOLDER.matcher(text);
        StringBuilder result = new StringBuilder();
        while (matcher.find()) {
            // Expansions come from the StandInServer's map that register fills, not from a
            // PlaceholderAPI plug-in instance.
            PlaceholderExpansion expansion = server.expansions().get(matcher.group(1).toLowerCase());
            String value = expansion == null ? null : expansion.onPlaceholderRequest(player, matcher.group(2));
            matcher.appendReplacement(result, Matcher.quoteReplacement(value == null ? matcher.group() : value));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
