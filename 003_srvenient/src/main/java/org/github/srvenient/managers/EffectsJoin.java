package org.github.srvenient.managers;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * A join effect; one shared instance per EffectsJoinEnum constant plays it for any player.
 */
public abstract class EffectsJoin {

    public abstract void display(Player player);

    /**
     * Whether the effect may go on: the player is still online and still in the world it began in.
     */
    protected boolean check(Player player, World world) {
        return player.isOnline() && player.getWorld().equals(world);
    }

    /**
     * A uniform double from min (inclusive) to max (exclusive).
     */
    protected double random(double min, double max) {
        return ThreadLocalRandom.current().nextDouble(min, max);
    }
}
