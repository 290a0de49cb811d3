/*
 * Join effect that does nothing; display returns at once.
 */
package org.github.srvenient.managers.effects;

import org.bukkit.entity.Player;
import org.github.srvenient.managers.EffectsJoin;

public class DefaultEffect extends EffectsJoin {

    @Override
    public void display(Player player) {
    }
}
