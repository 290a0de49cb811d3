/*
 * Carries a player and a symbols string to ColorListener, which creates the player's stored row if
 * it is missing and saves the string. The chat listener later wraps the display name in the
 * converted symbols.
 */
package org.github.srvenient.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class SymbolsEvent extends Event {

    /**
     * Must be static because Bukkit calls getHandlerList on the class to register listeners.
     */
    public static HandlerList handlers = new HandlerList();
    private final String symbol;
    private final Player player;

    public SymbolsEvent(Player who, String symbol) {
        player = who;
        this.symbol = symbol;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    public String getSymbol() {
        return symbol;
    }

    public Player getPlayer() {
        return player;
    }

}
