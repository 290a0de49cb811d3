/*
 * Carries a player and a chat color code to ColorListener, which creates the player's stored row
 * if it is missing and then saves the color. The no-argument Event constructor makes this event
 * synchronous, so it must be fired from the server thread.
 */
package org.github.srvenient.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ChatColorEvent extends Event {

    /**
     * Static so that getHandlers and getHandlerList hand Bukkit one shared list.
     */
    public static HandlerList handlers = new HandlerList();
    private final Player player;
    private final String color;

    public ChatColorEvent(Player who, String colorCode) {
        player = who;
        color = colorCode;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    public Player getPlayer() {
        return player;
    }

    public String getColor() {
        return color;
    }

}
