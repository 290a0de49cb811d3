/*
 * Join effect that fires five bursts, 5 ticks apart. Each burst plays two sounds to the player and
 * flings two baby sheep from two blocks above them. Every sheep gets a random wool colour and
 * velocity, stays a baby, and is removed 110 ticks after spawning by its own one-shot task.
 */
package org.github.srvenient.managers.effects;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;
import org.github.srvenient.VenientOptions;
import org.github.srvenient.managers.EffectsJoin;

public class SheepsEffect extends EffectsJoin {

    @Override
    public void display(final Player player) {
        World world = player.getWorld();
        final VenientOptions plugin = JavaPlugin.getPlugin(VenientOptions.class);
        for (int i = 0; i < 5; i++) {
            if (check(player, world)) {
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        if (!check(player, world)) {
                            cancel();
                        } else {
                            // player.playSound is heard only by this player, not by others nearby.
                            player.playSound(player.getLocation(), Sound.CHICKEN_EGG_POP, 2, 10);
                            player.playSound(player.getLocation(), Sound.EXPLODE, 2, 5);

                            for (int i = 0; i < 2; i++) {
                                Location location = new Location(player.getWorld(), player.getLocation().getX(), player.getLocation().getY() + 2, player.getLocation().getZ());
                                Sheep sheep = player.getWorld().spawn(location, Sheep.class);

                                try {
                                    // nextInt(15) yields 0 to 14, so only the first fifteen
                                    // DyeColor constants can be chosen; if setColor throws, the
                                    // sheep keeps its default colour.
                                    sheep.setColor(DyeColor.values()[ThreadLocalRandom.current().nextInt(15)]);
                                } catch (Exception ignore) {

                                }

                                sheep.setVelocity(getVel());
                                sheep.setBaby();
                                sheep.setAgeLock(true);
                                // 120 ticks of damage immunity outlast the 110-tick lifetime set
                                // just below.
                                sheep.setNoDamageTicks(120);

                                Bukkit.getScheduler().runTaskLater(plugin, () -> sheep.remove(), 110L);
                            }
                        }
                    }
                }.runTaskLater(plugin, i * 5L);
            }
        }
    }

    private Vector getVel() {
        // Each horizontal part falls in [-1, 1) and the vertical part in [0.8, 1.8). For example,
        // draws 0.75, 0.4 and 0.25 give (0.25, 0.2, -0.25), doubled to (0.5, 0.4, -0.5), plus 0.8
        // upward gives (0.5, 1.2, -0.5).
        return new Vector(ThreadLocalRandom.current().nextDouble() - 0.5, ThreadLocalRandom.current().nextDouble() / 2.0, ThreadLocalRandom.current().nextDouble() - 0.5).multiply(2).add(new Vector(0, 0.8D, 0));
    }
}
