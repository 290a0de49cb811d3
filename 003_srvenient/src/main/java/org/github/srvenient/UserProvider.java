/*
 * Pairs a Player with a single TypeEnum state that can be read and changed.
 */
package org.github.srvenient;

import org.bukkit.entity.Player;
import org.github.srvenient.enums.TypeEnum;

public interface UserProvider {

    Player getPlayer();

    TypeEnum getTypeState();

    void setTypeState(TypeEnum typeEnum);
}
