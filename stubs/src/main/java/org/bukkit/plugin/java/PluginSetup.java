// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

/** Bridge the stand-in server uses to set up and enable plug-ins without public JavaPlugin members. */
public final class PluginSetup {

    private PluginSetup() {
    }

    public static void setUp(JavaPlugin plugin, PluginDescriptionFile description, File dataFolder,
                             URLClassLoader loader, Map<String, PluginCommand> commands) {
        plugin.setUp(description, dataFolder, loader, commands);
    }

    public static void setEnabled(JavaPlugin plugin, boolean enabled) {
        plugin.changeEnabled(enabled);
    }
}
