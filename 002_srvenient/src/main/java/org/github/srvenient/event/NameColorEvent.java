/*
 * Carries a player and a name color code to ColorListener, which creates the player's stored row
 * if it is missing and then saves the code as the name color.
 */
package org.github.srvenient.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class NameColorEvent extends Event {

    /**
     * Every instance shares this one static list, which both getters return as Bukkit requires.
     */
    public static HandlerList handlers = new HandlerList();
    private String color;
    private Player player;

    public NameColorEvent(Player who, String colorCode) {
        player = who;
        color = colorCode;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    public String getColor() {
        return color;
    }

    public Player getPlayer() {
        return player;
    }

}
