/*
 * Opens a single database connection when constructed and runs parameterised statements on it,
 * choosing a MySQL URL or a SQLite file from DBSettings. executeUpdate reports failures on the
 * console and returns normally, while executeQuery copies the rows into a CachedRowSet and lets
 * any SQLException reach the caller. Both methods go through prepare, which binds the arguments to
 * the placeholders in order.
 */
package org.github.srvenient.database;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.github.srvenient.VenientOptions;

/**
 * One JDBC connection, opened when built: MySQL at host:port/database, or SQLite in
 * <database>.db inside the plugin's data folder. Values are always bound as parameters.
 */
public class DB {

    /**
     * Stays null if connecting fails, and isConnected then reports false.
     */
    private Connection connection;

    public DB(DBSettings settings) {
        try {
            if (settings.getType() == DBType.MYSQL) {
                connection = DriverManager.getConnection("jdbc:mysql://" + settings.getHost() + ":" + settings.getPort() + "/" + settings.getDatabase(),
                        settings.getUsername(), settings.getPassword());
            } else {
                // The folder is made first because SQLite creates the file but not missing
                // directories; this needs the VenientOptions plugin to be loaded.
                final File folder = JavaPlugin.getPlugin(VenientOptions.class).getDataFolder();
                folder.mkdirs();
                connection = DriverManager.getConnection("jdbc:sqlite:" + new File(folder, settings.getDatabase() + ".db").getAbsolutePath());
            }
        } catch (SQLException e) {
            // The failure is only reported, and the object is still built.
            Bukkit.getConsoleSender().sendMessage("§cError while connecting to the database: §r" + e.getMessage());
        }
    }

    public boolean isConnected() {
        try {
            return connection != null && !connection.isClosed();
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Errors are reported on the console, not thrown.
     */
    public void executeUpdate(String sql, Object... params) {
        try (PreparedStatement statement = prepare(sql, params)) {
            statement.executeUpdate();
        } catch (SQLException e) {
            Bukkit.getConsoleSender().sendMessage("§cError while updating the database: §r" + e.getMessage());
        }
    }

    /**
     * The rows are copied out and the statement closed, so no read stays open on the database.
     */
    public ResultSet executeQuery(String sql, Object... params) throws SQLException {
        // The statement and the result set both close on return, yet the populated rows stay
        // readable by the caller.
        try (PreparedStatement statement = prepare(sql, params); ResultSet resultSet = statement.executeQuery()) {
            final CachedRowSet rows = RowSetProvider.newFactory().createCachedRowSet();
            rows.populate(resultSet);
            return rows;
        }
    }

    private PreparedStatement prepare(String sql, Object... params) throws SQLException {
        final PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            // JDBC numbers parameters from 1, so params[0] fills the first placeholder.
            statement.setObject(i + 1, params[i]);
        }
        return statement;
    }
}
