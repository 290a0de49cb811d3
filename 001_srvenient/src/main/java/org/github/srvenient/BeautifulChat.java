/*
 * Entry point of the plugin. On enable it registers the command executor and the three listeners,
 * loads the config, lang and menu files, and hooks PlaceholderAPI when that plugin is enabled. It
 * then caches the coloured message prefix, opens either a MySQL connection or a SQLite store
 * depending on a config flag, and starts bStats metrics. Listeners and commands reach these shared
 * objects through its getters, and onDisable closes the MySQL connection.
 */
package org.github.srvenient;

import java.sql.Connection;
import java.sql.SQLException;

import org.bstats.bukkit.Metrics;
import org.bstats.charts.SimplePie;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.github.srvenient.api.MySQL;
import org.github.srvenient.api.Placeholders;
import org.github.srvenient.api.SQLite;
import org.github.srvenient.listener.AsyncPlayerChatListener;
import org.github.srvenient.listener.ColorListener;
import org.github.srvenient.listener.InventoryClickListener;
import org.github.srvenient.manager.Files;

public class BeautifulChat extends JavaPlugin {
    private Files config, lang, menu;
    private String prefix;
    private MySQL mySql;
    private SQLite sqlite;
    private boolean hasPlaceholderAPI = false;

    @Override
    public void onEnable() {
        this.registerCommands();
        this.registerListeners();

        config = new Files(this, "config");
        lang = new Files(this, "lang");
        menu = new Files(this, "menu");

        if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"[BeautifulChat] Discovered PlaceholderAPI, now hooking into it."));
            new Placeholders().register();
            hasPlaceholderAPI = true;
        }

        // This needs lang to be loaded first. The & codes are translated once here, and getPrefix
        // reuses the result.
        prefix = ChatColor.translateAlternateColorCodes('&', lang.getString("Messages.Prefix"));

        // Exactly one of mySql and sqlite is set here, and the other stays null while the plugin
        // runs.
        if (this.isMysql()) {
            mySql = new MySQL(
                    config.getString("Settings.Mysql-Connection.host"),
                    config.getInt("Settings.Mysql-Connection.port"),
                    config.getString("Settings.Mysql-Connection.db"),
                    config.getString("Settings.Mysql-Connection.user"),
                    config.getString("Settings.Mysql-Connection.password")
            );
        } else {
            sqlite = new SQLite();
            Bukkit.getConsoleSender().sendMessage("[BeautifulChat] You have successfully connected to SQLite!");
        }

        int pluginId = 7901;

        Metrics metrics = new Metrics(this, pluginId);

        // The pie chart always reports a single fixed slice, the plugin name.
        metrics.addCustomChart(new SimplePie("chart_id", () -> "BeautifulChat"));
    }

    /**
     * Closes the MySQL connection, so that a disable or reload leaves no connection open.
     */
    @Override
    public void onDisable() {
        if (mySql != null && mySql.getConnection() != null) {
            try {
                mySql.getConnection().close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Files getConfig() {
        return config;
    }

    public Files getLang() {
        return lang;
    }

    public Files getMenu() {
        return menu;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * mySql is set only when the MySQL flag was on at enable time.
     */
    public Connection getConnection() {
        return mySql.getConnection();
    }

    public SQLite getSQLite() {
        return sqlite;
    }

    /**
     * The flag is read on every call, not cached.
     */
    public boolean isMysql() {
        return config.getBoolean("Settings.Mysql-Connection.enabled");
    }

    /**
     * This is true only if PlaceholderAPI was enabled when this plugin enabled.
     */
    public boolean isHasPlaceholderAPI() {
        return hasPlaceholderAPI;
    }

    public void registerListeners() {
        final PluginManager pluginManager = Bukkit.getPluginManager();
        pluginManager.registerEvents(new ColorListener(), this);
        pluginManager.registerEvents(new InventoryClickListener(this), this);
        pluginManager.registerEvents(new AsyncPlayerChatListener(this), this);
    }

    public void registerCommands() {
        getCommand("beautifulchat").setExecutor(new Commands(this));
    }

}
