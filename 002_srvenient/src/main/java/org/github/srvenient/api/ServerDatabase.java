/*
 * SQLite-backed store of the same per-player values as the MySQL one: chat color, name color and
 * symbols, keyed by the UUID string. Each method fetches the connection from the plugin's SQLite
 * object, which reopens it if closed, and then runs one prepared statement. Readers fall back to
 * an empty string, writers print failures, and playerCreate reports success through the callback.
 * playerExists and the setters close their statements in finally blocks; the getters use
 * try-with-resources.
 */
package org.github.srvenient.api;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;
import org.github.srvenient.BeautifulChat;

public class ServerDatabase {

    /**
     * Looked up when the object is built. getSQLite holds a value only when the plugin started in
     * SQLite mode.
     */
    public BeautifulChat plugin = JavaPlugin.getPlugin(BeautifulChat.class);


    /**
     * True on the first matching row. An SQLException reads as false, so a failing database looks
     * the same as a player with no row.
     */
    public boolean playerExists(UUID uuid) {
        String query = "SELECT * FROM BeautifulChat WHERE uuid = ?";
        Connection connection = this.plugin.getSQLite().getConnection();
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            ps = connection.prepareStatement(query);
            ps.setString(1, uuid.toString());
            rs = ps.executeQuery();
            if(rs.next()){
                return true;
            }
        } catch (SQLException e) {
            return false;
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }


    /**
     * Runs synchronously on the caller's thread. doneNew fires only after a successful insert; on
     * SQLException the error is printed and no callback runs. Nothing checks for an existing
     * row.
     */
    public void playerCreate(Callback callback, UUID uuid, String chatColor, String nameColor, String symbols) {
        try {
            Connection connection = this.plugin.getSQLite().getConnection();
            // Naming the columns fixes the bind order no matter how the table orders them: 1 uuid,
            // 2 chatcolor, 3 namecolor, 4 symbols.
            String newData = "INSERT INTO BeautifulChat (uuid,chatcolor,namecolor,symbols) VALUES (?,?,?,?);";
            PreparedStatement ps = connection.prepareStatement(newData);
            ps.setString(1, uuid.toString());
            ps.setString(2, chatColor);
            ps.setString(3, nameColor);
            ps.setString(4, symbols);
            ps.executeUpdate();
            // Reached only when executeUpdate did not throw.
            callback.doneNew();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first matching row is read. A missing row and a failed query both give "".
     */
    public String getChatColor(UUID uuid) {
        Connection connection = this.plugin.getSQLite().getConnection();
        try (PreparedStatement statement = connection.prepareStatement("SELECT * FROM BeautifulChat WHERE (uuid=?)")) {
            statement.setString(1, uuid.toString());
            ResultSet res = statement.executeQuery();

            // getString returns null for a NULL column, so callers can get null here as well as
            // "".
            if (res.next()) return res.getString("chatcolor");

        } catch (SQLException ignored) {
            return "";
        }
        return "";
    }

    /**
     * Failures are printed. The statement is always closed in finally. With no matching row the
     * update changes nothing.
     */
    public void setChatColor(UUID uuid, String chatColor) {
        Connection connection = this.plugin.getSQLite().getConnection();
        // The value binds to the first placeholder and the UUID to the second.
        String updateQuery = "UPDATE BeautifulChat SET chatcolor = ? WHERE uuid = ?";
        PreparedStatement ps = null;

        try {
            ps = connection.prepareStatement(updateQuery);
            ps.setString(1, chatColor);
            ps.setString(2, uuid.toString());
            ps.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same lookup as getChatColor, reading the namecolor column.
     */
    public String getNameColor(UUID uuid) {
        Connection connection = this.plugin.getSQLite().getConnection();
        try (PreparedStatement statement = connection.prepareStatement("SELECT * FROM BeautifulChat WHERE (uuid=?)")) {
            statement.setString(1, uuid.toString());
            ResultSet res = statement.executeQuery();

            if (res.next()) return res.getString("namecolor");

        } catch (SQLException ignored) {
            return "";
        }
        return "";
    }

    /**
     * Failures are printed, as in setChatColor.
     */
    public void setNameColor(UUID uuid, String nameColor) {
        Connection connection = this.plugin.getSQLite().getConnection();
        String updateQuery = "UPDATE BeautifulChat SET namecolor = ? WHERE uuid = ?";
        PreparedStatement ps = null;

        try {
            ps = connection.prepareStatement(updateQuery);
            ps.setString(1, nameColor);
            ps.setString(2, uuid.toString());
            ps.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same lookup as getChatColor, reading the symbols column.
     */
    public String getSymbols(UUID uuid) {
        Connection connection = this.plugin.getSQLite().getConnection();
        try (PreparedStatement statement = connection.prepareStatement("SELECT * FROM BeautifulChat WHERE (uuid=?)")) {
            statement.setString(1, uuid.toString());
            ResultSet res = statement.executeQuery();

            if (res.next()) return res.getString("symbols");

        } catch (SQLException ignored) {
            return "";
        }
        return "";
    }

    /**
     * Writes the symbols column for every row with this UUID. Errors are printed and the
     * statement is closed in finally.
     */
    public void setSymbols(UUID uuid, String symbol) {
        Connection connection = this.plugin.getSQLite().getConnection();
        String updateQuery = "UPDATE BeautifulChat SET symbols = ? WHERE uuid = ?";
        PreparedStatement ps = null;

        try {
            ps = connection.prepareStatement(updateQuery);
            ps.setString(1, symbol);
            ps.setString(2, uuid.toString());
            ps.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
