/*
 * Plugin entry point. On enable it registers the command and listeners, loads the config, lang and
 * menu files, builds the colored prefix, and then opens either a MySQL or an SQLite store
 * depending on a config flag. Last, it starts bStats metrics. Other classes reach the files, the
 * prefix and the store through the getters here, so those getters only return loaded values after
 * onEnable has run.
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
import org.github.srvenient.api.SQLite;
import org.github.srvenient.listener.AsyncPlayerChatListener;
import org.github.srvenient.listener.ColorListener;
import org.github.srvenient.listener.InventoryClickListener;
import org.github.srvenient.manager.Files;

public class BeautifulChat extends JavaPlugin {

    private Files config;
    private Files lang;
    private Files menu;
    private String prefix;
    private MySQL mySql;
    private SQLite sqlite;

    @Override
    public void onEnable() {
        // Commands only stores the plugin reference when built and reads the menu file when a
        // command runs, so registering it before the files below are set is fine for it.
        this.registerCommands();
        this.registerListeners();
        this.config = new Files(this, "config");
        this.lang = new Files(this, "lang");
        this.menu = new Files(this, "menu");
        // '&' codes in the lang prefix are turned into section-sign color codes, so "&6[Chat]"
        // becomes "§6[Chat]".
        this.prefix = ChatColor.translateAlternateColorCodes('&', this.lang.getString("Messages.Prefix"));
        // isMysql reads the config, so this must come after the config load above. Exactly one of
        // mySql and sqlite is assigned here; the other stays null for the plugin's life.
        if (isMysql()){
            this.mySql = new MySQL(this.config.getString("Settings.Mysql-Connection.host"),
                    this.config.getInt("Settings.Mysql-Connection.port"),
                    this.config.getString("Settings.Mysql-Connection.db"),
                    this.config.getString("Settings.Mysql-Connection.user"),
                    this.config.getString("Settings.Mysql-Connection.password"));
        } else {
            this.sqlite = new SQLite();
            Bukkit.getConsoleSender().sendMessage("[BeautifulChat] You have successfully connected to SQLite!");
        }
        // bStats identifies the plugin by this id; the pie chart always reports the same single
        // value.
        final int pluginId = 7901;
        Metrics metrics = new Metrics(this, pluginId);
        metrics.addCustomChart(new SimplePie("chart_id", () -> "BeautifulChat"));
    }

    /**
     * Closes the MySQL connection, so that a disable or reload leaves no connection open.
     */
    @Override
    public void onDisable() {
        if (this.mySql != null && this.mySql.getConnection() != null) {
            try {
                this.mySql.getConnection().close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Overrides JavaPlugin.getConfig with the plugin's own Files type, so callers get the file
     * loaded in onEnable rather than Bukkit's default config.
     */
    @Override
    public Files getConfig() {
        return this.config;
    }

    public Files getLang() {
        return this.lang;
    }

    public Files getMenu() {
        return this.menu;
    }

    public String getPrefix() {
        return this.prefix;
    }

    /**
     * Reads the MySQL store; Database goes through here, while ServerDatabase uses getSQLite
     * instead.
     */
    public Connection getConnection() {
        return this.mySql.getConnection();
    }

    public SQLite getSQLite() {
        return this.sqlite;
    }

    public boolean isMysql(){
        return this.config.getBoolean("Settings.Mysql-Connection.enabled");
    }

    public void registerListeners() {
        PluginManager pluginManager = Bukkit.getPluginManager();
        pluginManager.registerEvents(new ColorListener(), this);
        pluginManager.registerEvents(new InventoryClickListener(this), this);
        pluginManager.registerEvents(new AsyncPlayerChatListener(this), this);
    }

    public void registerCommands() {
        getCommand("beautifulchat").setExecutor(new Commands(this));
    }

}
