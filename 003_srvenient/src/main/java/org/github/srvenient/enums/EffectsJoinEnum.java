/*
 * Binds each join-effect choice to one EffectsJoin object, created once when the enum class loads
 * and then shared by every player who picks that constant; display just hands the player to that
 * object.
 */
package org.github.srvenient.enums;

import org.bukkit.entity.Player;
import org.github.srvenient.managers.EffectsJoin;
import org.github.srvenient.managers.effects.BatsEffect;
import org.github.srvenient.managers.effects.ChickensEffect;
import org.github.srvenient.managers.effects.DefaultEffect;
import org.github.srvenient.managers.effects.FireWorkEffect;
import org.github.srvenient.managers.effects.NotesEffect;
import org.github.srvenient.managers.effects.SheepsEffect;
import org.github.srvenient.managers.effects.VulcanWoolEffect;
import org.github.srvenient.managers.effects.ZeusEffect;

public enum EffectsJoinEnum {

    DEFAULT(new DefaultEffect()),
    FIREWORK(new FireWorkEffect()),
    ZEUS(new ZeusEffect()),
    VULCANWOOL(new VulcanWoolEffect()),
    SHEEPS(new SheepsEffect()),
    CHICKENS(new ChickensEffect()),
    NOTES(new NotesEffect()),
    BATS(new BatsEffect());

    private final EffectsJoin effectsJoin;

    EffectsJoinEnum(EffectsJoin effectsJoin) {
        this.effectsJoin = effectsJoin;
    }

    /**
     * Any state kept inside the shared effect object is common to all players using this constant.
     */
    public void display(Player player) {
        effectsJoin.display(player);
    }


    public EffectsJoin getEffectsJoin() {
        return effectsJoin;
    }

}
