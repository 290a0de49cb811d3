/*
 * Plugin entry point. onEnable loads the config, lang and menu files and wraps them in a
 * FileManager, then opens the database through DBManager. It then registers the listeners and the
 * venientoptions command, reads the prefix and enabled worlds, and creates one list manager per
 * option. Commands and listeners get this instance and read its public fields and getters, so what
 * onEnable fills in is the state they share. onDisable writes every cached player's data back
 * synchronously.
 */
package org.github.srvenient;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.github.srvenient.database.DBManager;
import org.github.srvenient.handlers.JoinDataHandler;
import org.github.srvenient.listeners.AsyncPlayerChatListener;
import org.github.srvenient.listeners.InventoryClickListener;
import org.github.srvenient.listeners.PlayerChangedWorldListener;
import org.github.srvenient.listeners.PlayerInteractAtEntityListener;
import org.github.srvenient.listeners.PlayerJoinListener;
import org.github.srvenient.listeners.PlayerMoveListener;
import org.github.srvenient.listeners.PlayerToggleFlightListener;
import org.github.srvenient.managers.config.FileManager;
import org.github.srvenient.manager.Files;
import org.github.srvenient.providers.managers.ChatListManager;
import org.github.srvenient.providers.managers.DoubleJumpListManager;
import org.github.srvenient.providers.managers.EffectsJoinListManager;
import org.github.srvenient.providers.managers.FlyListManager;
import org.github.srvenient.providers.managers.MessageJoinListManager;
import org.github.srvenient.providers.managers.MountListManager;
import org.github.srvenient.providers.managers.VisibilityListManager;

public class VenientOptions extends JavaPlugin {

    private FileManager fileManager;
    /**
     * Public, so the three loaded files are reachable directly as well as through fileManager.
     */
    public Files config, lang, menu;
    /**
     * Starts empty and is replaced in onEnable by the Settings.Worlds_Enable list; Commands checks
     * the player's world name against it.
     */
    public List<String> worlds = new ArrayList<>();

    private String prefix;

    private DBManager dbm;

    /**
     * Stays false unless PlaceholderAPI is enabled when onEnable runs.
     */
    private boolean hasPlaceholderAPI;

    public ListProvider visibilityListProvider;
    public ListProvider chatListProvider;
    public ListProvider doubleJumpListProvider;
    public ListProvider mountListProvider;
    public ListProvider flyListProvider;
    public ListProvider messageJoinListProvider;


    public EffectsJoinListManager effectsJoinListManager;

    @Override
    public void onEnable() {
        config = new Files(this, "config");
        lang = new Files(this, "lang");
        menu = new Files(this, "menu");

        // FileManager has to exist before DBManager is built, because DBManager's constructor
        // reads the MySQL settings back through getFileManager and isMYSQL.
        fileManager = new FileManager(config,lang,menu);
        // If no connection is made, DBManager disables the plugin from inside this call, and the
        // remaining steps of onEnable still run afterwards.
        dbm = new DBManager();

        registerHandlers();
        registerListener();
        registerCommands();

        // Ampersand colour codes in the configured prefix are translated once here; getPrefix
        // returns this translated form.
        prefix = ChatColor.translateAlternateColorCodes('&', lang.getString("Lang.Messages.Prefix"));
        worlds = config.getStringList("Settings.Worlds_Enable");

        visibilityListProvider = new VisibilityListManager();
        chatListProvider = new ChatListManager();
        doubleJumpListProvider = new DoubleJumpListManager();
        mountListProvider = new MountListManager();
        flyListProvider = new FlyListManager();
        messageJoinListProvider = new MessageJoinListManager();
        effectsJoinListManager = new EffectsJoinListManager();

        // Only checks whether PlaceholderAPI is enabled at this moment, so the result depends on
        // it having been enabled before this plugin.
        if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")){
            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "[VenientOptions] The PlaceholderAPI if it is on the server."));
            hasPlaceholderAPI = true;
        }
    }

    @Override
    public void onDisable() {
        // dbm is unset while DBManager's constructor disables the plugin for want of a connection.
        if (dbm != null) {
            dbm.save();
        }
    }

    public FileManager getFileManager() {
        return fileManager;
    }

    public String getPrefix() {
        return prefix;
    }

    public DBManager getDbm() {
        return dbm;
    }

    public boolean isHasPlaceholderAPI() {
        return hasPlaceholderAPI;
    }

    public void registerHandlers() {
        PluginManager pluginManager = Bukkit.getPluginManager();
        pluginManager.registerEvents(new JoinDataHandler(this), this);
    }

    private void registerListener() {
        PluginManager pluginManager = Bukkit.getPluginManager();
        pluginManager.registerEvents(new PlayerJoinListener(this), this);
        pluginManager.registerEvents(new InventoryClickListener(this), this);
        pluginManager.registerEvents(new AsyncPlayerChatListener(this), this);
        pluginManager.registerEvents(new PlayerToggleFlightListener(this), this);
        pluginManager.registerEvents(new PlayerMoveListener(this), this);
        pluginManager.registerEvents(new PlayerInteractAtEntityListener(this), this);
        pluginManager.registerEvents(new PlayerChangedWorldListener(this), this);
    }
    
    private void registerCommands() {
        getCommand("venientoptions").setExecutor(new Commands(this));
    }
    
    /**
     * Reads the flag from config on every call; DBManager uses it to choose between MySQL and
     * SQLite.
     */
    public boolean isMYSQL(){
        return config.getBoolean("Settings.MySQL.Enabled");
    }
}
