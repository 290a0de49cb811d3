/*
 * Connects to MySQL with the configured host, port, database and credentials, then creates the
 * BeautifulChat table if it is missing. The connection is held for the plugin's life, handed out
 * by getConnection and closed by the plugin's onDisable.
 */
package org.github.srvenient.api;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.github.srvenient.BeautifulChat;

/**
 * Opens one JDBC connection in the constructor, then makes sure the table exists. Without a
 * connection the plugin is disabled.
 */
public class MySQL {

    private Connection connection;
    private String host;
    private int port;
    private String db;
    private String user;
    private String password;

    public MySQL(String host, int puerto, String db, String user, String password) {
        this.host = host;
        this.port = puerto;
        this.db = db;
        this.user = user;
        this.password = password;
        try {
            synchronized (this) {
                if (this.connection != null && !this.connection.isClosed()) {
                    Bukkit.getConsoleSender().sendMessage("[BeautifulChat] Error connecting to MYSQL!");
                    return;
                }
                // Loading the driver class registers it with DriverManager. A missing class lands
                // in the catch below, like a failed connect.
                Class.forName("com.mysql.jdbc.Driver");
                // If the driver or the connect fails, the console is told why and the plugin is
                // disabled, as nothing could be stored.
                this.connection = DriverManager.getConnection(
                        "jdbc:mysql://" + this.host + ":" + this.port + "/" + this.db, this.user, this.password);
                Bukkit.getConsoleSender().sendMessage("[BeautifulChat] Plugin connected with MySQL!");
            }
        } catch (SQLException | ClassNotFoundException e) {
            Bukkit.getConsoleSender().sendMessage("[BeautifulChat] Error connecting to MYSQL! " + e.getMessage());
            Bukkit.getPluginManager().disablePlugin(JavaPlugin.getPlugin(BeautifulChat.class));
            // Returning skips createTable, so after a failed connect no table work is tried and
            // getConnection returns null.
            return;
        }
        createTable(this.connection);
    }

    /**
     * IF NOT EXISTS makes this harmless on every start. The table holds a uuid column plus three
     * 40-character strings, and errors are printed, not thrown.
     */
    private static void createTable(Connection connection) {
        try (PreparedStatement statement = connection.prepareStatement("CREATE TABLE IF NOT EXISTS BeautifulChat (uuid VARCHAR(100), chatcolor VARCHAR(40), namecolor VARCHAR(40), symbols VARCHAR(40))")) {
            statement.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public Connection getConnection() {
        return connection;
    }

}
