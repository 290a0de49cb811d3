/*
 * Styles and routes chat through three handlers on the same chat event. formats, at normal
 * priority, picks a chat format by permission. onChat, at HIGHEST priority, runs after the
 * normal-priority handlers; it colours the message and builds the display name from the stored
 * name colour and symbols. onPlayerChat trims the recipients by world. Stored values come from
 * Database when the MySQL flag is on, and from ServerDatabase otherwise.
 */
package org.github.srvenient.listener;

import java.util.Objects;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.github.srvenient.BeautifulChat;
import org.github.srvenient.api.Database;
import org.github.srvenient.api.RainbowColor;
import org.github.srvenient.api.ServerDatabase;
import org.github.srvenient.enums.ColorEnum;
import org.github.srvenient.enums.SymbolsEnum;
import org.github.srvenient.manager.Formats;

public class AsyncPlayerChatListener implements Listener {

    private final BeautifulChat plugin;

    public AsyncPlayerChatListener(BeautifulChat plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void formats(AsyncPlayerChatEvent event) {
        final Player player = event.getPlayer();

        // Each key whose permission the player holds overwrites the format, so the last matching
        // key in iteration order wins. For example, keys default then vip, with both held, leave
        // the vip format. If none match, the format is untouched. Placeholders are filled in
        // before the & codes are translated.
        for (String key : plugin.getConfig().getConfigurationSection("Settings.Formats").getKeys(false)) {
            Formats formats = new Formats(key, plugin);
            if (player.hasPermission(formats.getPermission())) {
                event.setFormat(ChatColor.translateAlternateColorCodes('&',
                        PlaceholderAPI.setPlaceholders(player, formats.getFormat())));
            }
        }
    }

    @SuppressWarnings("deprecation")
    @EventHandler(
            priority = EventPriority.HIGHEST
    )
    public void onChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        // An empty string means nothing is stored, so a player with no row or no selection stays
        // unstyled.
        String chatColorCode= "";
        String nameColorCode= "";
        String symbol= "";
        if (!plugin.isMysql()) {
            ServerDatabase serverDatabase = new ServerDatabase();
            if(serverDatabase.playerExists(player.getUniqueId())) chatColorCode = serverDatabase.getChatColor(player.getUniqueId());
        } else {
            Database database = new Database();
            if(database.playerExists(player.getUniqueId())) chatColorCode = database.getChatColor(player.getUniqueId());
        }
        String msg = event.getMessage();
        if(!chatColorCode.equals("")) {
            // Rainbow chat sets the rainbow message, then goes on to the name colour and symbols.
            if(chatColorCode.equals("RAINBOW")) {
                msg = RainbowColor.createRainbowString(msg);
                event.setMessage(msg);
            } else {
                // A plain colour is a code placed before the message. If convertColorCode returns
                // null for an unknown code, requireNonNull throws and this handler stops.
                msg=ChatColor.translateAlternateColorCodes('&',Objects.requireNonNull(ColorEnum.convertColorCode(chatColorCode))) + msg;
                event.setMessage(msg);
            }
        }
        // Each lookup builds a fresh store and checks playerExists first, so a player with no row
        // keeps the empty default.
        if (!plugin.isMysql()) {
            ServerDatabase serverDatabase = new ServerDatabase();
            if(serverDatabase.playerExists(player.getUniqueId())) symbol = serverDatabase.getSymbols(player.getUniqueId());
        } else {
            Database database = new Database();
            if(database.playerExists(player.getUniqueId())) symbol = database.getSymbols(player.getUniqueId());
        }
        if (!plugin.isMysql()) {
            ServerDatabase serverDatabase = new ServerDatabase();
            if(serverDatabase.playerExists(player.getUniqueId())) nameColorCode = serverDatabase.getNameColor(player.getUniqueId());
        } else {
            Database database = new Database();
            if(database.playerExists(player.getUniqueId())) nameColorCode = database.getNameColor(player.getUniqueId());
        }
        String name = player.getName();
        // There are six display-name cases, each ending in RESET so the colour does not run past
        // the name. For example, name Steve with colour code C and symbol S gives
        // C+S+Steve+S+RESET.
        if (!nameColorCode.equals("")) {
            if(nameColorCode.equals("RAINBOW")) {
                if(!symbol.equals("")) {
                    // The symbols sit inside the rainbow string, so they are coloured along with
                    // the name.
                    name = RainbowColor.createRainbowString(SymbolsEnum.convertSymbols(symbol)+name+SymbolsEnum.convertSymbols(symbol));
                    player.setDisplayName(name+ChatColor.RESET);
                    return;
                }
                name = RainbowColor.createRainbowString(name);
                player.setDisplayName(name+ChatColor.RESET);
                return;
            }
            if (!symbol.equals("")) {
                name = ChatColor.translateAlternateColorCodes('&',Objects.requireNonNull(ColorEnum.convertColorCode(nameColorCode))) +SymbolsEnum.convertSymbols(symbol)+name+SymbolsEnum.convertSymbols(symbol);

                player.setDisplayName(name+ChatColor.RESET);
                return;
            }
            name = ChatColor.translateAlternateColorCodes('&',Objects.requireNonNull(ColorEnum.convertColorCode(nameColorCode))) + name;
            player.setDisplayName(name+ChatColor.RESET);
            return;
        }
        if (!symbol.equals("")) {
            name = SymbolsEnum.convertSymbols(symbol) + name + SymbolsEnum.convertSymbols(symbol);
            player.setDisplayName(name+ChatColor.RESET);
            return;
        }
        // With nothing stored, the display name goes back to the plain name, clearing styling from
        // earlier messages.
        player.setDisplayName(player.getName()+ChatColor.RESET);
    }

    // Keeps chat from per-world-chat worlds separate from the rest of the server.
    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        // A sender in a listed world loses online recipients in every other world. Any other
        // sender loses recipients in all listed worlds, so listed worlds neither hear nor are
        // heard by the rest.
        if (plugin.getConfig().getStringList("Settings.PerWorldChat").contains(player.getWorld().getName())) {
            for (OfflinePlayer all : Bukkit.getServer().getOfflinePlayers()) {
                if (all.isOnline() && !all.getPlayer().getWorld().getName().equals(player.getWorld().getName())) {
                    event.getRecipients().remove(all);
                }
            }
        } else {
            for (String worldName : plugin.getConfig().getStringList("Settings.PerWorldChat")) {
                World world = Bukkit.getWorld(worldName);
                // A listed name with no loaded world is skipped.
                if (world == null) {
                    continue;
                }
                for (Player worldPlayer : world.getPlayers()) {
                    event.getRecipients().remove(worldPlayer);
                }
            }
        }

    }
}
