/*
 * Reads the settings file through the FilesProvider contract and turns absent paths into fixed
 * defaults: empty string, zero, false or null. Text and text lists are formatted in two steps.
 * When the plugin reports PlaceholderAPI present, placeholders are first resolved for the player,
 * and then '&' colour codes are translated.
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

public class FConfig implements FilesProvider {

    /**
     * Wrapped configuration; every getter checks contains first, so a missing path never falls
     * through to the library's own defaults.
     */
    private final FileConfiguration config;

    public FConfig(FileConfiguration config) {
        this.config = config;
    }

    @Override
    public String getString(String path) {
        // A missing path gives an empty string rather than null, so callers can format or compare
        // the result without a null check.
        return config.contains(path) ? config.getString(path) : "";
    }

    @Override
    public String parseColor(String string, Player player) {
        final VenientOptions plugin = JavaPlugin.getPlugin(VenientOptions.class);
        if (plugin.isHasPlaceholderAPI()) {
            // Placeholders are filled before colour translation, so '&' codes inside placeholder
            // values are translated too; "&aHello" becomes "§aHello".
            return ChatColor.translateAlternateColorCodes('&', PlaceholderAPI.setPlaceholders(player, string));
        }
        return ChatColor.translateAlternateColorCodes('&', string);
    }

    @Override
    public List<String> getList(String path) {
        // Returns null, not an empty list, when the path is absent, so callers must check before
        // handing the result to parseColorList, whose loop would fail on null.
        return config.contains(path) ? config.getStringList(path) : null;
    }

    @Override
    public List<String> parseColorList(List<String> list, Player player) {
        final List<String> color = new ArrayList<>();
        final VenientOptions plugin = JavaPlugin.getPlugin(VenientOptions.class);
        // The PlaceholderAPI flag is read again for each element; the output keeps the input's
        // order and size, and an empty input gives an empty list.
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
        return config.contains(path) ? config.getInt(path) : 0;
    }

    @Override
    public boolean getBoolean(String path) {
        return config.contains(path) && config.getBoolean(path);
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        return config.contains(path) ? config.getConfigurationSection(path) : null;
    }

    @Override
    public boolean contains(String path) {
        return config.contains(path);
    }

    @Override
    public void set(String path, Object value) {
        // Changes only the in-memory configuration; nothing in this class writes it back to disk.
        config.set(path, value);
    }
}
