// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {

    void setDisplayName(String name);

    void playSound(Location location, Sound sound, float volume, float pitch);

    void hidePlayer(Player player);

    void showPlayer(Player player);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    void setFlying(boolean value);

    Spigot spigot();

    abstract class Spigot {

        /**
         * Abstract here; Spigot's default body throws UnsupportedOperationException unless
         * overridden.
         */
        public abstract void sendMessage(ChatMessageType position, BaseComponent... components);
    }
}
