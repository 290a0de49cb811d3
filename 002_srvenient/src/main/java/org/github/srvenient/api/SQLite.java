/*
 * Local file store used when MySQL is off. It makes BeautifulChat.db in the plugin's data folder,
 * opens a JDBC connection to it and creates the same four-column table. getConnection reopens the
 * connection when it is null or closed, so ServerDatabase can call it before each query.
 */
package org.github.srvenient.api;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.github.srvenient.BeautifulChat;

public class SQLite {

    private Connection connection;
    private BeautifulChat plugin = JavaPlugin.getPlugin(BeautifulChat.class);
    /**
     * Field initializers run in order before the constructor body, so plugin is already set when
     * this path is built.
     */
    private final File file = new File(this.plugin.getDataFolder(), "BeautifulChat.db");

    public SQLite() {
        // A failure to create the file is printed and the constructor goes on; the connect below
        // then decides whether the store is usable.
        if (!this.file.exists()) {
            try {
                this.file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // connect fills the connection field, which the table creation right after depends on.
        connect();

        try (Statement statement = this.connection.createStatement()) {
            statement.executeUpdate("CREATE TABLE IF NOT EXISTS BeautifulChat (`uuid` varchar(48), `chatcolor` varchar(48)," +
                    "`namecolor` varchar(48), `symbols` varchar(48));");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument is appended to the ALTER statement as is, so it must be a full column
     * definition such as "color varchar(48)". Success and failure are both reported on the
     * console.
     */
    public void addTable(String table) {
        try {
            this.connection.createStatement().executeUpdate("ALTER TABLE BeautifulChat ADD " + table);
            Bukkit.getConsoleSender().sendMessage("Tabla " + table + " added successfully.");
        } catch (SQLException e) {
            Bukkit.getConsoleSender().sendMessage("&4Error: &c" + e.getMessage());
        }
    }

    /**
     * Synchronized on this object, so concurrent callers open one connection at a time. Returns
     * null, after printing the error, when the driver class is missing or the open fails.
     */
    public synchronized Connection connect() {
        try {
            Class.forName("org.sqlite.JDBC");
            try {
                this.connection = DriverManager.getConnection("jdbc:sqlite:" + this.file);
                Bukkit.getServer().getConsoleSender().sendMessage("established with the local db");
                return connection;
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Connection getConnection() {
        try {
            // A null or closed connection triggers a reconnect. If isClosed itself throws, the
            // error is printed and the current field is returned.
            if (this.connection == null || this.connection.isClosed()) {
                return connect();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return this.connection;
    }

}
