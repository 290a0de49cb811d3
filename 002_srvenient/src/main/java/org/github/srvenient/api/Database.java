/*
 * MySQL-backed store of each player's chat color, name color and symbols, kept in table
 * BeautifulChat under the UUID string. Every method prepares one statement on the plugin's MySQL
 * connection, binds the UUID and closes the statement through try-with-resources. When no row
 * matches or the query fails, readers return an empty string. Writers print their errors, so
 * SQLExceptions never reach callers. The connection comes from the plugin's MySQL object, so this
 * class needs the plugin running in MySQL mode.
 */
package org.github.srvenient.api;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;
import org.github.srvenient.BeautifulChat;

public class Database {

    /**
     * Resolved when the object is created, so instances must be made after Bukkit has loaded the
     * plugin.
     */
    public BeautifulChat plugin = JavaPlugin.getPlugin(BeautifulChat.class);

    /**
     * True as soon as one matching row exists. A failed query also reads as false, the same as an
     * unknown player.
     */
    public boolean playerExists(UUID uuid) {
        try (PreparedStatement statement = plugin.getConnection().prepareStatement("SELECT * FROM BeautifulChat WHERE (UUID=?)")) {
            statement.setString(1, uuid.toString());
            ResultSet resultSet = statement.executeQuery();
            if (resultSet.next()) {
                return true;
            }

        } catch (SQLException e) {
            return false;
        }

        return false;
    }

    /**
     * Values bind by position: uuid, chatcolor, namecolor, symbols. Nothing checks for an existing
     * row, and the table has no key, so calling this twice stores two rows for one UUID. Errors
     * are printed.
     */
    public void playerCreate(UUID uuid, String chatColor, String colorName, String symbols) {
        try (PreparedStatement statement = plugin.getConnection().prepareStatement("INSERT INTO BeautifulChat VALUE (?,?,?,?)")) {
            statement.setString(1, uuid.toString());
            statement.setString(2, chatColor);
            statement.setString(3, colorName);
            statement.setString(4, symbols);
            statement.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public String getChatColor(UUID uuid) {
        try (PreparedStatement statement = plugin.getConnection().prepareStatement("SELECT * FROM BeautifulChat WHERE (UUID=?)")) {
            statement.setString(1, uuid.toString());
            ResultSet res = statement.executeQuery();

            // Only the first matching row is read. A NULL column comes back as null, not "".
            if (res.next()) return res.getString("chatcolor");

        } catch (SQLException ignored) {
            return "";
        }

        return "";
    }

    public void setChatColor(UUID uuid, String colorChat) {
        // The value binds first and the UUID second, matching the SET and WHERE placeholders.
        // Every row with this UUID is updated, and none if the player has no row.
        try (PreparedStatement statement = plugin.getConnection().prepareStatement("UPDATE BeautifulChat SET chatcolor=? WHERE (UUID=?)")) {
            statement.setString(1, colorChat);
            statement.setString(2, uuid.toString());
            statement.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup as getChatColor, reading the namecolor column.
     */
    public String getNameColor(UUID uuid) {
        try (PreparedStatement statement = plugin.getConnection().prepareStatement("SELECT * FROM BeautifulChat WHERE (UUID=?)")) {
            statement.setString(1, uuid.toString());
            ResultSet res = statement.executeQuery();

            if (res.next()) return res.getString("namecolor");

        } catch (SQLException ignored) {
        }

        return "";
    }

    public void setNameColor(UUID uuid, String colorName) {
        try (PreparedStatement statement = plugin.getConnection().prepareStatement("UPDATE BeautifulChat SET namecolor=? WHERE (UUID=?)")) {
            statement.setString(1, colorName);
            statement.setString(2, uuid.toString());
            statement.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup, reading symbols. On failure the empty catch falls through to the final return
     * of "".
     */
    public String getSymbols(UUID uuid) {
        try (PreparedStatement statement = plugin.getConnection().prepareStatement("SELECT * FROM BeautifulChat WHERE (UUID=?)")) {
            statement.setString(1, uuid.toString());
            ResultSet res = statement.executeQuery();

            if (res.next()) return res.getString("symbols");

        } catch (SQLException ignored) {
        }

        return "";
    }

    public void setSymbols(UUID uuid, String symbols) {
        try (PreparedStatement statement = plugin.getConnection().prepareStatement("UPDATE BeautifulChat SET symbols=? WHERE (UUID=?)")) {
            statement.setString(1, symbols);
            statement.setString(2, uuid.toString());
            statement.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
