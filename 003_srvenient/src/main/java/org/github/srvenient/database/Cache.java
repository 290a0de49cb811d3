/*
 * Holds one player's option states in memory. Construction looks up the player's row in the
 * VenientOptions table by UUID. When no row exists, it inserts one filled with the config's
 * Settings.Type-Default values and DEFAULT for the join effect, and takes those same defaults.
 * Setters change memory only; DBManager's save methods write the fields back, keyed by getUUID.
 */
package org.github.srvenient.database;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.github.srvenient.VenientOptions;
import org.github.srvenient.enums.EffectsJoinEnum;
import org.github.srvenient.enums.TypeEnum;

public class Cache {
    /**
     * The row key comes from this player on every getUUID call, so replacing the player with
     * setPlayer changes which row a later save updates.
     */
    private Player player;

    private TypeEnum visibility;
    private TypeEnum chat;
    private TypeEnum doubleJump;
    private TypeEnum mount;
    private TypeEnum fly;
    private TypeEnum messageJoin;

    private EffectsJoinEnum effectsJoin;

    public Cache(Player player) {
        this.player = player;
        try {
            VenientOptions plugin = JavaPlugin.getPlugin(VenientOptions.class);
            final ResultSet resultSet = plugin.getDbm().getData().executeQuery("SELECT * FROM VenientOptions WHERE uuid = ?;", getUUID().toString());
            // No row for this UUID means a row is created instead of read.
            if (!resultSet.next()) {
                // The argument order follows the column list, and the stored defaults are the raw
                // config strings.
                plugin.getDbm().getData().executeUpdate("INSERT INTO VenientOptions (uuid, visibility, chat, doubleJump, mount, fly, messageJoin, effectJoin) VALUES (?, ?, ?, ?, ?, ?, ?, ?);",
                        player.getUniqueId().toString(),
                        plugin.getFileManager().getConfig().getString("Settings.Type-Default.Visibility"),
                        plugin.getFileManager().getConfig().getString("Settings.Type-Default.Chat"),
                        plugin.getFileManager().getConfig().getString("Settings.Type-Default.DoubleJump"),
                        plugin.getFileManager().getConfig().getString("Settings.Type-Default.Mount"),
                        plugin.getFileManager().getConfig().getString("Settings.Type-Default.Fly"),
                        plugin.getFileManager().getConfig().getString("Settings.Type-Default.MessageJoin"),
                        "DEFAULT"
                );

                // Re-reads the same config keys as the insert, so the new row and memory start
                // equal. Each value must be the exact name of a TypeEnum constant, or valueOf
                // throws IllegalArgumentException.
                this.visibility = TypeEnum.valueOf(plugin.getFileManager().getConfig().getString("Settings.Type-Default.Visibility"));
                this.chat = TypeEnum.valueOf(plugin.getFileManager().getConfig().getString("Settings.Type-Default.Chat"));
                this.doubleJump = TypeEnum.valueOf(plugin.getFileManager().getConfig().getString("Settings.Type-Default.DoubleJump"));
                this.mount = TypeEnum.valueOf(plugin.getFileManager().getConfig().getString("Settings.Type-Default.Mount"));
                this.fly = TypeEnum.valueOf(plugin.getFileManager().getConfig().getString("Settings.Type-Default.Fly"));
                this.messageJoin = TypeEnum.valueOf(plugin.getFileManager().getConfig().getString("Settings.Type-Default.MessageJoin"));
                // Matches the "DEFAULT" text written to effectJoin in the insert above.
                this.effectsJoin = EffectsJoinEnum.DEFAULT;
            } else {
                // Stored text is parsed by constant name, the same form DBManager writes with
                // name(). A null or unknown value throws from valueOf, and the SQLException
                // handler below does not catch that.
                this.visibility = TypeEnum.valueOf(resultSet.getString("visibility"));
                this.chat = TypeEnum.valueOf(resultSet.getString("chat"));
                this.doubleJump = TypeEnum.valueOf(resultSet.getString("doubleJump"));
                this.mount = TypeEnum.valueOf(resultSet.getString("mount"));
                this.fly = TypeEnum.valueOf(resultSet.getString("fly"));
                this.messageJoin = TypeEnum.valueOf(resultSet.getString("messageJoin"));
                this.effectsJoin = EffectsJoinEnum.valueOf(resultSet.getString("effectJoin"));
            }
        } catch (SQLException throwable) {
            // After a database error, every field not yet assigned stays null, and the Cache is
            // still created.
            Bukkit.getConsoleSender().sendMessage("§cError while inserting in the database: §r" + throwable.getMessage() + " §4User: &f" + this.player.getName());
        }
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public TypeEnum getVisibility() {
        return visibility;
    }

    public void setVisibility(TypeEnum visibility) {
        this.visibility = visibility;
    }

    public TypeEnum getChat() {
        return chat;
    }

    public void setChat(TypeEnum chat) {
        this.chat = chat;
    }

    public TypeEnum getDoubleJump() {
        return doubleJump;
    }

    public void setDoubleJump(TypeEnum doubleJump) {
        this.doubleJump = doubleJump;
    }

    public TypeEnum getMount() {
        return mount;
    }

    public void setMount(TypeEnum mount) {
        this.mount = mount;
    }

    public TypeEnum getFly() {
        return fly;
    }

    public void setFly(TypeEnum fly) {
        this.fly = fly;
    }

    public TypeEnum getMessageJoin() {
        return messageJoin;
    }

    public void setMessageJoin(TypeEnum messageJoin) {
        this.messageJoin = messageJoin;
    }

    public EffectsJoinEnum getEffectsJoin() {
        return effectsJoin;
    }

    public void setEffectsJoin(EffectsJoinEnum effectsJoin) {
        this.effectsJoin = effectsJoin;
    }

    public UUID getUUID() {
        return this.player.getUniqueId();
    }
}
