/*
 * Reads the configuration that FileManager receives as lang, with the same absent-path defaults as
 * the other readers: empty string, zero, false or null. Formatting resolves PlaceholderAPI
 * placeholders for the player when the plugin reports the API present, then translates '&' colour
 * codes into section-sign codes.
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

public class FLang implements FilesProvider {

    /**
     * Wrapped configuration; each getter tests contains before reading, so missing keys yield this
     * class's defaults.
     */
    private final FileConfiguration lang;

    public FLang(FileConfiguration lang) {
        this.lang = lang;
    }

    @Override
    public String getString(String path) {
        // An absent message path gives "", so a missing entry shows as empty text rather than
        // causing a null failure.
        return lang.contains(path) ? lang.getString(path) : "";
    }

    @Override
    public String parseColor(String string, Player player) {
        final VenientOptions plugin = JavaPlugin.getPlugin(VenientOptions.class);
        if (plugin.isHasPlaceholderAPI()) {
            // Order matters: placeholder values may carry '&' codes, and these are translated only
            // because the placeholder step runs first.
            return ChatColor.translateAlternateColorCodes('&', PlaceholderAPI.setPlaceholders(player, string));
        }
        return ChatColor.translateAlternateColorCodes('&', string);
    }

    @Override
    public List<String> getList(String path) {
        // Null signals an absent path; parseColorList must not be called with that null, because
        // its for-each loop would throw.
        return lang.contains(path) ? lang.getStringList(path) : null;
    }

    @Override
    public List<String> parseColorList(List<String> list, Player player) {
        final List<String> color = new ArrayList<>();
        final VenientOptions plugin = JavaPlugin.getPlugin(VenientOptions.class);
        // Each line is formatted on its own into a new list, so the list passed in is left
        // unchanged; for example ["&cA", "B"] becomes ["§cA", "B"].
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
        return lang.contains(path) ? lang.getInt(path) : 0;
    }

    @Override
    public boolean getBoolean(String path) {
        // False both when the path is missing and when it holds false, so the two cases cannot be
        // told apart here.
        return lang.contains(path) && lang.getBoolean(path);
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        // Null when the path is absent, so callers must check before reading keys from the
        // section.
        return lang.contains(path) ? lang.getConfigurationSection(path) : null;
    }

    @Override
    public boolean contains(String path) {
        return lang.contains(path);
    }

    @Override
    public void set(String path, Object value) {
        lang.set(path, value);
    }
}
