// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerInteractAtEntityEvent extends PlayerEvent implements Cancellable {

    private final Entity clicked;
    /**
     * Always false: unlike Bukkit, this stub has no setCancelled.
     */
    private boolean cancelled;

    public PlayerInteractAtEntityEvent(Player player, Entity clicked) {
        super(player);
        this.clicked = clicked;
    }

    public Entity getRightClicked() {
        return clicked;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
