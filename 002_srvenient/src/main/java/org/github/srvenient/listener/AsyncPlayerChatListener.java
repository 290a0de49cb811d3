package org.github.srvenient.listener;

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
import org.github.srvenient.api.ServerDatabase;
import org.github.srvenient.enums.SymbolsEnum;
import org.github.srvenient.manager.Formats;

/**
 * This listener class listens to events of the AsyncPlayerChatEvent.
 */
public class AsyncPlayerChatListener implements Listener {

    /**
     * Main plugin class instance to access the configuration file.
     */
    private final BeautifulChat plugin;

    /**
     * Constructor which sets the plugin instance.
     *
     * @param plugin The plugin instance this listener belongs to.
     */
    public AsyncPlayerChatListener(BeautifulChat plugin) {
        this.plugin = plugin;
    }

    /**
     * Applies a certain format to chat messages based on the player's permission
     * and the formatting set in the configuration file.
     *
     * @param event The AsyncPlayerChatEvent to be formatted.
     */
    @EventHandler
    public void formats(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        // Iterate over all formats defined in the configuration file.
        for (String formatKey : plugin.getConfig().getConfigurationSection("Settings.Formats").getKeys(false)) {
            // Create a Formats object for the current format.
            Formats formats = new Formats(formatKey, plugin);

            // If the player has permission for this format, apply it to the chat message.
            if (player.hasPermission(formats.getPermission())) {
                // Each matching key overwrites the format set by an earlier one, so the last
                // permitted key in config order wins. With no match, the default format stays.
                // Placeholders are filled before colour codes are translated.
                event.setFormat(ChatColor.translateAlternateColorCodes('&',
                        PlaceholderAPI.setPlaceholders(player, formats.getFormat())));
            }
        }
    }

    /**
     * Applies custom chat color and symbols based on the player's preferences stored in a database.
     * Runs with the highest priority.
     *
     * @param event The AsyncPlayerChatEvent to be modified.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onChat(AsyncPlayerChatEvent event) {
        // Running at HIGHEST puts this after the NORMAL handlers in this class, so the format is
        // already set when the message and display name are changed here.
        Player player = event.getPlayer();
        // An empty string stands for "no stored value"; the same holds for the name colour and
        // symbols below.
        String chatColor = "";

        // Get chat color from either server database or global database based on plugin's MySQL status.
        if (!plugin.isMysql()) {
            ServerDatabase sData = new ServerDatabase();
            if (sData.playerExists(player.getUniqueId())) {
                chatColor = sData.getChatColor(player.getUniqueId());
            }
        } else {
            Database data = new Database();
            if (data.playerExists(player.getUniqueId())) {
                chatColor = data.getChatColor(player.getUniqueId());
            }
        }

        // If a chat color is found, apply it to the chat message.
        if (!chatColor.equals("")) {
            String thisChatMessage = event.getMessage();
            // Only the stored colour is translated, so '&' codes the player typed stay literal.
            // Example: stored "&b" and message "hi" give "§bhi".
            thisChatMessage = ChatColor.translateAlternateColorCodes('&', chatColor) + thisChatMessage;
            event.setMessage(thisChatMessage);
        }

        // Get name color from either server database or global database based on plugin's MySQL status.
        String nameColor = "";
        if (!plugin.isMysql()) {
            ServerDatabase sData = new ServerDatabase();
            if (sData.playerExists(player.getUniqueId())) {
                nameColor = sData.getNameColor(player.getUniqueId());
            }
        } else {
            Database data = new Database();
            if (data.playerExists(player.getUniqueId())) {
                nameColor = data.getNameColor(player.getUniqueId());
            }
        }

        // Set the display name color based on the retrieved name color.
        String displayName = player.getName();
        // Built from getName() rather than the current display name, so each message rebuilds
        // colour and symbols from scratch instead of stacking them onto the last result. The
        // display name is set on every message, even when nothing is stored.
        displayName = ChatColor.translateAlternateColorCodes('&', nameColor) + displayName;
        if (!nameColor.equals("")) {
            player.setDisplayName(displayName + ChatColor.RESET);
        }

        // Get symbols from either server database or global database based on plugin's MySQL status.
        String chatSymbols = "";
        if (!plugin.isMysql()) {
            ServerDatabase sData = new ServerDatabase();
            if (sData.playerExists(player.getUniqueId())) {
                chatSymbols = sData.getSymbols(player.getUniqueId());
            }
        } else {
            Database data = new Database();
            if (data.playerExists(player.getUniqueId())) {
                chatSymbols = data.getSymbols(player.getUniqueId());
            }
        }

        // Symbols may come back null as well as empty, and either keeps the name built above. With
        // name colour "&c" and converted symbol S, the name becomes "§cS§cNameS".
        if (chatSymbols != null && !chatSymbols.equals("")) {
            // Apply custom chat symbols to the display name.
            displayName = ChatColor.translateAlternateColorCodes('&', nameColor) + SymbolsEnum.convertSymbols(chatSymbols) + displayName + SymbolsEnum.convertSymbols(chatSymbols);
            if (!nameColor.equals("")) {
                player.setDisplayName(displayName + ChatColor.RESET);
            }

            // Set the player's display name with the custom chat symbols.
            player.setDisplayName(displayName + ChatColor.RESET);
        }

        // Set the player's display name.
        player.setDisplayName(displayName + ChatColor.RESET);
    }

    /**
     * Restricts chat messages based on worlds, if the player is not in the same world as the sender
     * and the sender's world is restricted for chat messages, the player is removed from the recipients.
     *
     * @param event The AsyncPlayerChatEvent to be modified.
     */
    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        Player playerChat = event.getPlayer();
        // If the world of the player sending the message is in the list of worlds where chat restrictions apply,
        // remove all players in other worlds from the recipients.
        if (plugin.getConfig().getStringList("Settings.PerWorldChat").contains(playerChat.getWorld().getName())) {
            // A sender in a listed world reaches only players in that same world.
            // getOfflinePlayers() covers every player the server has seen, so isOnline() narrows
            // it before getPlayer() is used. Worlds are compared by name.
            for (OfflinePlayer all : Bukkit.getServer().getOfflinePlayers()) {
                if (all.isOnline())
                    if (!all.getPlayer().getWorld().getName().equals(playerChat.getWorld().getName()))
                        event.getRecipients().remove(all);
            }
        } else {
            // If the sender's world is not restricted, iterate over all restricted worlds and remove all players
            // in those worlds from the recipients.
            for (String worldName : plugin.getConfig().getStringList("Settings.PerWorldChat")) {
                // Listed names with no loaded world are skipped. Together with the branch above,
                // listed worlds neither hear chat from outside nor are heard outside.
                World world = Bukkit.getWorld(worldName);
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
