/*
 * Enforces each player's chat option, but only when the Chat option is enabled in config and the
 * sender is in one of the plugin's worlds. A sender whose state is DISABLED has the message
 * cancelled and gets a localized notice instead. Otherwise every online player whose state is
 * DISABLED is dropped from the recipients, so they stop receiving others' messages.
 */
package org.github.srvenient.listeners;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.github.srvenient.UserProvider;
import org.github.srvenient.VenientOptions;
import org.github.srvenient.enums.TypeEnum;

public class AsyncPlayerChatListener implements Listener {

    private final VenientOptions plugin;

    public AsyncPlayerChatListener(VenientOptions plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void userTypeChatDisable(AsyncPlayerChatEvent event) {

        final Player player = event.getPlayer();

        if (plugin.getFileManager().getConfig().getBoolean("Settings.Options.Chat")
                && plugin.worlds.contains(player.getWorld().getName())) {

            final UserProvider userProvider = plugin.chatListProvider.getUserProvider(player);

            if (userProvider.getTypeState().equals(TypeEnum.DISABLED)) {
                event.setCancelled(true);
                // The prefix is copied as it is, so a $ or backslash in it stays plain text.
                player.sendMessage(plugin.getFileManager().getLang().
                        parseColor(plugin.getFileManager().getLang()
                                .getString("Lang.Messages.Chat.Disable.You_Cant_Send_Messages")
                                .replace("%prefix%", plugin.getPrefix()), player));
            } else {

                // Recipients are filtered by their own state regardless of which world they are
                // in; only the sender's world is checked.
                for (Player all : Bukkit.getOnlinePlayers()) {
                    final UserProvider usersProvider = plugin.chatListProvider.getUserProvider(all);
                    if (usersProvider.getTypeState().equals(TypeEnum.DISABLED))
                        event.getRecipients().remove(usersProvider.getPlayer());
                }
            }
        }

    }

}
