/*
 * Join effect that throws ten chickens up from the player, one every 10 ticks, with a firework
 * launch sound at each spawn. Each chicken has a repeating 10-tick task that plays STEP_SOUND with
 * data value 152 at the chicken on every run, counting five runs down while check(player, world)
 * holds. After that the task plays a blast and removes the chicken. A dead chicken gets one last
 * effect and blast, and the task cancels itself.
 */
package org.github.srvenient.managers.effects;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;
import org.github.srvenient.VenientOptions;
import org.github.srvenient.enums.Sounds;
import org.github.srvenient.managers.EffectsJoin;

public class ChickensEffect extends EffectsJoin {

    @Override
    public void display(final Player player) {
        final VenientOptions plugin = JavaPlugin.getPlugin(VenientOptions.class);
        World world = player.getWorld();
        // Spawns happen 0 to 90 ticks after display, whether or not check holds at that moment.
        for (int i = 0; i < 10; ++i) {
            new BukkitRunnable() {
                public void run() {
                    Chicken chicken = spawnChicken(player.getLocation(), random(-0.5, 0.5), 1.5, random(-0.5, 0.5));
                    chicken.getLocation().getWorld().playSound(chicken.getLocation(), Sounds.FIREWORK_LAUNCH.Sound(), 1.0f, 1.0f);
                    new BukkitRunnable() {
                        // Example: runs at ticks 0 to 40 count 5 down to 0, tick 50 removes the
                        // chicken, and tick 60 finds it dead and stops, so each chicken lasts
                        // about 50 ticks unless killed sooner.
                        int time = 5;

                        public void run() {
                            if (time != 0 && check(player, world)) {
                                --time;
                                if (chicken.isDead()) {
                                    chicken.getLocation().getWorld().playEffect(chicken.getLocation(), Effect.STEP_SOUND, 152);
                                    chicken.getLocation().getWorld().playSound(chicken.getLocation(), Sounds.FIREWORK_BLAST2.Sound(), 1.0f, 1.0f);
                                    cancel();
                                } else {
                                    chicken.getLocation().getWorld().playEffect(chicken.getLocation(), Effect.STEP_SOUND, 152);
                                }
                            } else {
                                // Also reached as soon as check fails, so a chicken can be removed
                                // before its five runs are used up.
                                if (chicken.isDead()) {
                                    chicken.getLocation().getWorld().playEffect(chicken.getLocation(), Effect.STEP_SOUND, 152);
                                    chicken.getLocation().getWorld().playSound(chicken.getLocation(), Sounds.FIREWORK_BLAST2.Sound(), 1.0f, 1.0f);
                                    cancel();
                                } else {
                                    chicken.getLocation().getWorld().playEffect(chicken.getLocation(), Effect.STEP_SOUND, 152);
                                    chicken.getLocation().getWorld().playSound(chicken.getLocation(), Sounds.FIREWORK_BLAST2.Sound(), 1.0f, 1.0f);
                                    // Removing does not stop the timer; the following run sees the
                                    // chicken dead and cancels.
                                    chicken.remove();
                                }
                            }
                        }
                    }.runTaskTimer(plugin, 0, 10);
                }
            }.runTaskLater(plugin, i * 10);
        }
    }

    private Chicken spawnChicken(Location location, double vx, double vy, double vz) {
        final Chicken entity = location.getWorld().spawn(location, Chicken.class);
        entity.setVelocity(new Vector(vx, vy, vz));
        return entity;
    }
}
