// Stand-in server: the meta of a spawned firework.
package stubs;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;
import org.bukkit.inventory.meta.FireworkMeta;

public class StandInFireworkMeta extends StandInItemMeta implements FireworkMeta {

    private int power;
    private final List<FireworkEffect> effects = new ArrayList<>();

    /**
     * Takes any power, without the 0 to 127 range check of CraftBukkit's firework meta.
     */
    public void setPower(int power) {
        this.power = power;
    }

    public void addEffect(FireworkEffect effect) {
        effects.add(effect);
    }

    @Override
    public StandInFireworkMeta copy() {
        StandInFireworkMeta copy = new StandInFireworkMeta();
        copy.setDisplayName(getDisplayName());
        copy.setLore(getLore());
        copy.power = power;
        copy.effects.addAll(effects);
        return copy;
    }

    @Override
    public String toString() {
        return "power " + power + " effects " + effects;
    }
}
