/*
 * Reads the configuration that FileManager receives as menu, returning empty string, zero, false
 * or null for absent paths. Its colour helpers apply PlaceholderAPI placeholders for the player
 * when the plugin reports the API present, then convert '&' colour codes. These helpers look the
 * plugin instance up on each call.
 */
package org.github.srvenient.managers.config.files;

import java.util.ArrayList;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.github.srvenient.VenientOptions;
import org.github.srvenient.managers.config.FilesProvider;

public class FMenu implements FilesProvider {

    /**
     * Wrapped configuration; every read goes through contains first, so defaults come from this
     * class, not the library.
     */
    private final FileConfiguration menu;

    public FMenu(FileConfiguration menu) {
        this.menu = menu;
    }

    @Override
    public String getString(String path) {
        // A missing path gives an empty string, so callers can format or compare the result
        // without a null check.
        return menu.contains(path) ? menu.getString(path) : "";
    }

    @Override
    public String parseColor(String string, Player player) {
        final VenientOptions plugin = JavaPlugin.getPlugin(VenientOptions.class);
        if (plugin.isHasPlaceholderAPI()) {
            // Placeholders are resolved before colour translation, so colour codes returned by
            // placeholders are converted as well.
            return ChatColor.translateAlternateColorCodes('&', PlaceholderAPI.setPlaceholders(player, string));
        }
        return ChatColor.translateAlternateColorCodes('&', string);
    }

    @Override
    public List<String> getList(String path) {
        // Absent paths give null, not an empty list; check before passing the result to
        // parseColorList, whose loop cannot accept null.
        return menu.contains(path) ? menu.getStringList(path) : null;
    }

    @Override
    public List<String> parseColorList(List<String> list, Player player) {
        final List<String> color = new ArrayList<>();
        final VenientOptions plugin = JavaPlugin.getPlugin(VenientOptions.class);
        // The PlaceholderAPI flag is re-read for each element; for example, input ["&eX", "&fY"]
        // yields ["§eX", "§fY"], in the same order.
        for (String s : list) {
            if (plugin.isHasPlaceholderAPI()) {
                color.add(ChatColor.translateAlternateColorCodes('&', PlaceholderAPI.setPlaceholders(player, s)));
                continue;
            }
            color.add(ChatColor.translateAlternateColorCodes('&', s));
        }
        return color;
    }

    @Override
    public int getInt(String path) {
        // Zero covers both a missing path and an explicit zero value.
        return menu.contains(path) ? menu.getInt(path) : 0;
    }

    @Override
    public boolean getBoolean(String path) {
        return menu.contains(path) && menu.getBoolean(path);
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        // Null when the path is absent, so a caller iterating the section's keys must guard
        // against it.
        return menu.contains(path) ? menu.getConfigurationSection(path) : null;
    }

    @Override
    public boolean contains(String path) {
        return menu.contains(path);
    }

    @Override
    public void set(String path, Object value) {
        // Updates only the loaded configuration in memory; persisting it is left to whoever saves
        // the file.
        menu.set(path, value);
    }
}
