// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

import stubs.StandInServer;

/**
 * Base of the plug-ins' main classes. The stand-in server sets it up through {@link PluginSetup}
 * before onEnable; every field is private so no plug-in member can clash with it.
 */
public abstract class JavaPlugin implements Plugin {

    private PluginDescriptionFile description;
    private File dataFolder;
    private URLClassLoader loader;
    private Map<String, PluginCommand> commands;
    private boolean enabled;
    private FileConfiguration newConfig;

    void setUp(PluginDescriptionFile description, File dataFolder, URLClassLoader loader,
               Map<String, PluginCommand> commands) {
        this.description = description;
        this.dataFolder = dataFolder;
        this.loader = loader;
        this.commands = commands;
    }

    void changeEnabled(boolean value) {
        enabled = value;
    }

    /** The loaded plug-in of this class on the current server. */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        for (JavaPlugin plugin : ((StandInServer) Bukkit.getServer()).plugins()) {
            if (clazz.isInstance(plugin)) {
                return clazz.cast(plugin);
            }
        }
        throw new IllegalArgumentException(clazz.getName() + " is not a loaded plug-in");
    }

    public String getName() {
        return description.getName();
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Logger getLogger() {
        return Logger.getLogger(getName());
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** The data folder's config.yml, read on first use; empty when the file is missing. */
    public FileConfiguration getConfig() {
        if (newConfig == null) {
            newConfig = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        }
        return newConfig;
    }

    /** A resource of this plug-in's own jar or folder, or null. */
    public InputStream getResource(String filename) {
        URL url = loader.findResource(filename);
        if (url == null) {
            return null;
        }
        try {
            URLConnection connection = url.openConnection();
            connection.setUseCaches(false);
            return connection.getInputStream();
        } catch (IOException e) {
            return null;
        }
    }

    /** Copies a resource into the data folder, keeping an existing file unless replace is set. */
    public void saveResource(String resourcePath, boolean replace) {
        File out = new File(dataFolder, resourcePath);
        try (InputStream in = getResource(resourcePath)) {
            if (in == null) {
                throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
            }
            if (out.exists() && !replace) {
                return;
            }
            out.getParentFile().mkdirs();
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("Could not save " + out, e);
        }
    }
}
