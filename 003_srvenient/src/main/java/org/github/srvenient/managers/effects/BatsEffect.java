/*
 * Join effect that launches ten bats upward from the player, one every 10 ticks, each with a
 * takeoff sound and a trail of coloured dust. Every bat gets its own repeating task, run every 10
 * ticks, which counts five runs down while check(player, world) holds and then removes the bat
 * with a blast sound. A bat found dead at any run gets a cloud puff and a blast, and its task
 * stops.
 */
package org.github.srvenient.managers.effects;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;
import org.github.srvenient.VenientOptions;
import org.github.srvenient.enums.Sounds;
import org.github.srvenient.managers.EffectsJoin;

public class BatsEffect extends EffectsJoin {

    @Override
    public void display(Player player) {
        World world = player.getWorld();
        final VenientOptions plugin = JavaPlugin.getPlugin(VenientOptions.class);
        // Spawn delays are i * 10 ticks, so 0, 10 and on up to 90; the spawn task itself never
        // consults check.
        for (int i = 0; i < 10; ++i) {
            new BukkitRunnable() {
                public void run() {
                    Bat bat = spawnBat(player.getLocation(), random(-0.2, 0.2), 1.5, random(-0.2, 0.2));
                    bat.getLocation().getWorld().playSound(bat.getLocation(), Sounds.BAT_TAKEOFF.Sound(), 2.0f, 1.0f);
                    new BukkitRunnable() {
                        // Runs left before forced removal. Runs at ticks 0, 10, 20, 30 and 40
                        // after spawning count 5 down to 0, the run at 50 removes the bat, and the
                        // run at 60 finds it dead, plays the cloud and blast, and cancels.
                        int time = 5;

                        public void run() {
                            if (time != 0 && check(player, world)) {
                                --time;
                                if (bat.isDead()) {
                                    bat.getLocation().getWorld().playEffect(bat.getLocation(), Effect.CLOUD, 20);
                                    bat.getLocation().getWorld().playSound(bat.getLocation(), Sounds.FIREWORK_BLAST2.Sound(), 1.0f, 1.0f);
                                    cancel();
                                } else {
                                    bat.getLocation().getWorld().playEffect(bat.getLocation(), Effect.COLOURED_DUST, 20);
                                }
                            } else {
                                if (bat.isDead()) {
                                    bat.getLocation().getWorld().playEffect(bat.getLocation(), Effect.CLOUD, 20);
                                    bat.getLocation().getWorld().playSound(bat.getLocation(), Sounds.FIREWORK_BLAST2.Sound(), 1.0f, 1.0f);
                                    cancel();
                                } else {
                                    bat.getLocation().getWorld().playEffect(bat.getLocation(), Effect.COLOURED_DUST, 20);
                                    bat.getLocation().getWorld().playSound(bat.getLocation(), Sounds.FIREWORK_BLAST2.Sound(), 1.0f, 1.0f);
                                    // remove() does not cancel this task; the next run ends it
                                    // through the isDead branch.
                                    bat.remove();
                                }
                            }
                        }
                    }.runTaskTimer(plugin, 0, 10);
                }
            }.runTaskLater(plugin, i * 10);
        }
    }

    private Bat spawnBat(Location location, double vx, double vy, double vz) {
        final Bat entity = location.getWorld().spawn(location, Bat.class);
        entity.setVelocity(new Vector(vx, vy, vz));
        return entity;
    }
}
