/*
 * Holds one player's double-jump setting as a TypeEnum state behind UserProvider, so
 * DoubleJumpListManager can store and look it up by player.
 */
package org.github.srvenient.providers;

import org.bukkit.entity.Player;
import org.github.srvenient.UserProvider;
import org.github.srvenient.enums.TypeEnum;

public class DoubleJumpImplementation implements UserProvider {

    private final Player player;

    private TypeEnum typeState;

    public DoubleJumpImplementation(Player player) {
        this.player = player;
        // Starts DISABLED, so double jump stays off until setTypeState switches it on.
        this.typeState = TypeEnum.DISABLED;
    }

    @Override
    public Player getPlayer() {
        return player;
    }

    @Override
    public TypeEnum getTypeState() {
        return this.typeState;
    }

    @Override
    public void setTypeState(TypeEnum typeState) {
        this.typeState = typeState;
    }
}
