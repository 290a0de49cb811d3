/*
 * Contract for reading and writing one configuration file by path, and for turning raw text into
 * coloured strings for a given player; the three reader classes each implement it over a different
 * file.
 */
package org.github.srvenient.managers.config;

import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public interface FilesProvider {

    String getString(String path);

    String parseColor(String string, Player player);

    List<String> getList(String config);

    List<String> parseColorList(List<String> config, Player player);

    int getInt(String path);

    boolean getBoolean(String path);

    ConfigurationSection getConfigurationSection(String path);

    boolean contains(String path);

    void set(String path, Object value);
}
