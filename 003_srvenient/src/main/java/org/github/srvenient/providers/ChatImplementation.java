/*
 * Holds one player's chat setting as a TypeEnum state behind UserProvider, so ChatListManager can
 * store and find it and callers can flip it through setTypeState.
 */
package org.github.srvenient.providers;

import org.bukkit.entity.Player;
import org.github.srvenient.UserProvider;
import org.github.srvenient.enums.TypeEnum;

public class ChatImplementation implements UserProvider {

    private final Player player;
    private TypeEnum typeState;

    public ChatImplementation(Player player) {
        this.player = player;
        // New entries start ACTIVATED, while fly, double jump and message join entries start
        // DISABLED.
        this.typeState =TypeEnum.ACTIVATED;
    }

    @Override
    public Player getPlayer() {
        return player;
    }

    @Override
    public TypeEnum getTypeState(){
        return typeState;
    }

    @Override
    public void setTypeState(TypeEnum typeState) {
        this.typeState = typeState;
    }
}
