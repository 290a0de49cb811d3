package org.github.srvenient.lib;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public final class ActionbarLib {

    private ActionbarLib() {
    }

    /**
     * Shows the text, already colour-translated, on the player's action bar.
     */
    public static void sendActionBar(Player player, String text) {
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(text));
    }
}
