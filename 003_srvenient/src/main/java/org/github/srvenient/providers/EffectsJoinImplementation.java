/*
 * Pairs a player with a chosen join effect as an EffectsJoinEnum. It does not implement
 * UserProvider, so EffectsJoinListManager stores it in its own typed list.
 */
package org.github.srvenient.providers;

import org.bukkit.entity.Player;
import org.github.srvenient.enums.EffectsJoinEnum;

public class EffectsJoinImplementation {

    private final Player player;
    private EffectsJoinEnum effectsJoinEnum;

    public EffectsJoinImplementation(Player player) {
        this.player = player;
        // Every new entry starts at DEFAULT until setEffectsJoin changes it.
        this.effectsJoinEnum = EffectsJoinEnum.DEFAULT;
    }

    public Player getPlayer() {
        return player;
    }

    public EffectsJoinEnum getEffectsJoin() {
        return effectsJoinEnum;
    }

    public void setEffectsJoin(EffectsJoinEnum effectsJoin) {
        this.effectsJoinEnum = effectsJoin;
    }
}
