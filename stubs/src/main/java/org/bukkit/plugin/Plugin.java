// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

public interface Plugin {

    String getName();

    PluginDescriptionFile getDescription();

    File getDataFolder();

    Logger getLogger();

    boolean isEnabled();

    void onDisable();
}
