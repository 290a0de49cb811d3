package org.github.srvenient.manager;

import java.io.File;
import java.io.IOException;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.ChatColor;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One YAML file of the plugin's data folder, <name>.yml, copied from the jar when it is missing.
 */
public class Files extends YamlConfiguration {

    private final File file;

    public Files(JavaPlugin plugin, String name) {
        this.file = new File(plugin.getDataFolder(), name + ".yml");
        if (!this.file.exists()) {
            plugin.saveResource(name + ".yml", false);
        }
        reload();
    }

    /**
     * The value with the player's placeholders filled and '&' codes translated; "" for a missing key.
     */
    public String getString(String path, Player player) {
        final String value = getString(path);
        if (value == null) {
            return "";
        }
        return ChatColor.translateAlternateColorCodes('&', PlaceholderAPI.setPlaceholders(player, value));
    }

    /** Reads the file, again on a reload, so edits made to it since the last load take effect. */
    public void reload() {
        try {
            load(this.file);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }

    public void save() {
        try {
            save(this.file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
