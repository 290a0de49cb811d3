/*
 * Owns the database connection and one in-memory Cache per player. Construction picks MySQL or
 * SQLite from config, connects, creates the VenientOptions table if needed and registers itself
 * for join and quit events. When no connection is made it disables the plugin instead. Joins load
 * a player's Cache, quits queue an asynchronous save and drop the entry, and save writes all
 * remaining entries synchronously.
 */
package org.github.srvenient.database;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.github.srvenient.VenientOptions;

public class DBManager implements Listener {

    /**
     * Keyed by the Player object itself, so lookups depend on that object's equality, not on its
     * UUID.
     */
    private final HashMap<Player, Cache> cached = new HashMap<>();

    private DB db;

    public DBManager() {
        load();
    }

    private void load() {
        VenientOptions plugin = JavaPlugin.getPlugin(VenientOptions.class);

        DBSettings dbSettings;

        if (plugin.isMYSQL()) {
            dbSettings = new DBSettings(
                    plugin.getFileManager().getConfig().getString("Settings.MySQL.Host"),
                    plugin.getFileManager().getConfig().getInt("Settings.MySQL.Port"),
                    plugin.getFileManager().getConfig().getString("Settings.MySQL.Username"),
                    plugin.getFileManager().getConfig().getString("Settings.MySQL.Password"),
                    plugin.getFileManager().getConfig().getString("Settings.MySQL.Database"),
                    DBType.MYSQL);

        } else {
            // Without MySQL, fixed settings with the name Database and DBType.SQLITE are used, and
            // the MySQL values in config are not read.
            dbSettings = new DBSettings(
                    "",
                    3306,
                    "",
                    "",
                    "Database",
                    DBType.SQLITE);
        }
        db = new DB(dbSettings);

        if (db.isConnected()) {
            // IF NOT EXISTS lets this run on every startup without touching an existing table or
            // its rows.
            db.executeUpdate("CREATE TABLE IF NOT EXISTS VenientOptions (uuid VARCHAR(40), visibility VARCHAR(36), chat VARCHAR(36), doubleJump VARCHAR(36), mount VARCHAR(36), fly VARCHAR(36), messageJoin VARCHAR(36), effectJoin VARCHAR(36));");
            // Join and quit events are handled only when the connection succeeded.
            Bukkit.getPluginManager().registerEvents(this,plugin);
        } else {
            Bukkit.getConsoleSender().sendMessage("§cNo database connection detected disabling...");
            Bukkit.getPluginManager().disablePlugin(plugin);
        }
    }

    public DB getData() {
        return db;
    }

    public void makeCache(Player player) {
        // Only the first call per player queries the database; later calls reuse the stored Cache.
        if (!cached.containsKey(player)) {
            cached.put(player,new Cache(player));
        }
    }

    /**
     * Never returns null: a missing entry is created first, which may query the database.
     */
    public Cache getCache(Player player) {
        makeCache(player);
        return cached.get(player);
    }

    public void removeCache(Player player) {
        if (cached.containsKey(player)) {
            cached.remove(player);
        }
    }

    public void saveAsync() {
        cached.values().forEach(this::saveAsync);
    }

    public void save() {
        cached.values().forEach(this::save);
    }

    public void saveAsync(Cache cache) {
        VenientOptions plugin = JavaPlugin.getPlugin(VenientOptions.class);
        // The Cache is read when the task runs, not when it is scheduled, so changes made in
        // between are written too.
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            // Only updates an existing row. The Cache constructor is what inserts it, so if the
            // row is missing, nothing is written.
            db.executeUpdate(
                    "UPDATE VenientOptions SET `visibility` = ?, `chat` = ?, `doubleJump` = ?, `mount` = ?, `fly` = ?, `messageJoin` = ?, `effectJoin` = ?  WHERE uuid = ?;",
                    cache.getVisibility().name(),
                    cache.getChat().name(),
                    cache.getDoubleJump().name(),
                    cache.getMount().name(),
                    cache.getFly().name(),
                    cache.getMessageJoin().name(),
                    cache.getEffectsJoin().name(),
                    cache.getUUID().toString()
            );
        });
    }

    /**
     * Runs on the calling thread, so the write has finished when this returns; onDisable reaches
     * it through save().
     */
    public void save(Cache cache) {
            db.executeUpdate(
                    "UPDATE VenientOptions SET `visibility` = ?, `chat` = ?, `doubleJump` = ?, `mount` = ?, `fly` = ?, `messageJoin` = ?, `effectJoin` = ?  WHERE uuid = ?;",
                    cache.getVisibility().name(),
                    cache.getChat().name(),
                    cache.getDoubleJump().name(),
                    cache.getMount().name(),
                    cache.getFly().name(),
                    cache.getMessageJoin().name(),
                    cache.getEffectsJoin().name(),
                    cache.getUUID().toString()
            );
    }

    public HashMap getAll() {
        return cached;
    }

    /**
     * MONITOR makes this run after the other join handlers.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    private void onJoin(final PlayerJoinEvent event) {
        final Player player = event.getPlayer();
        makeCache(player);
    }

    /**
     * LOWEST runs this before other quit handlers, so any later handler that calls getCache for
     * this player builds a new Cache from the database.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    private void onQuit(final PlayerQuitEvent event){
        final Player player = event.getPlayer();
        saveAsync(getCache(player));
        removeCache(player);
    }
}
