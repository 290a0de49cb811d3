/*
 * Join effect that tosses ten music-disc items out of the player, one every 10 ticks, each with a
 * launch sound. Each disc has a repeating 10-tick task that plays a note particle while the disc
 * is airborne and counts five runs down. As soon as the disc lands, the count reaches zero or
 * check(player, world) fails, the task plays a witch-magic puff and pop sound, removes the item
 * and cancels.
 */
package org.github.srvenient.managers.effects;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;
import org.github.srvenient.VenientOptions;
import org.github.srvenient.enums.Sounds;
import org.github.srvenient.managers.EffectsJoin;

public class NotesEffect extends EffectsJoin {

    /**
     * Pool of twelve disc materials; spawnDisc picks one uniformly for each item.
     */
    private final Material[] discs = new Material[]{
            Material.GOLD_RECORD,
            Material.GREEN_RECORD,
            Material.RECORD_3,
            Material.RECORD_4,
            Material.RECORD_5,
            Material.RECORD_6,
            Material.RECORD_7,
            Material.RECORD_8,
            Material.RECORD_9,
            Material.RECORD_10,
            Material.RECORD_11,
            Material.RECORD_12
    };

    @Override
    public void display(final Player player) {
        World world = player.getWorld();
        final VenientOptions plugin = JavaPlugin.getPlugin(VenientOptions.class);
        for (int i = 0; i < 10; ++i) {
            // check is evaluated only at scheduling time; once a spawn task is scheduled, its disc
            // always appears.
            if (check(player, world)) {
                new BukkitRunnable() {
                    public void run() {
                        final Item item = spawnDisc(player.getLocation(), random(-0.25, 0.25), 0.5, random(-0.25, 0.25));
                        world.playSound(item.getLocation(), Sounds.FIREWORK_LAUNCH.Sound(), 10.0f, 10.0f);
                        new BukkitRunnable() {
                            // Trace: airborne runs at ticks 0, 10, 20, 30 and 40 play notes and
                            // bring time to 0, so the run at 50 removes the disc. A disc that
                            // lands earlier is removed on the first run that finds it on the
                            // ground.
                            int time = 5;

                            public void run() {
                                Location location = item.getLocation();
                                if (time == 0 || !check(player, world)) {
                                    item.getLocation().getWorld().playEffect(item.getLocation(), Effect.WITCH_MAGIC, 1);
                                    world.playSound(location, Sounds.CHICKEN_EGG_POP.Sound(), 2.0f, 10.0f);
                                    item.remove();
                                    cancel();
                                } else {
                                    if (item.isOnGround()) {
                                        item.getLocation().getWorld().playEffect(item.getLocation(), Effect.WITCH_MAGIC, 1);
                                        world.playSound(location, Sounds.CHICKEN_EGG_POP.Sound(), 2.0f, 10.0f);
                                        item.remove();
                                        cancel();
                                        // Returning skips the note and the countdown for a disc
                                        // that has just been removed.
                                        return;
                                    }
                                    item.getLocation().getWorld().playEffect(item.getLocation(), Effect.NOTE, 1);
                                    --time;
                                }
                            }
                        }.runTaskTimer(plugin, 0, 10);
                    }
                }.runTaskLater(plugin, i * 10);
            }
        }
    }

    private Item spawnDisc(Location location, double vx, double vy, double vz) {
        Item item = location.getWorld().dropItem(location, new ItemStack(discs[ThreadLocalRandom.current().nextInt(discs.length)]));
        // A pickup delay of Integer.MAX_VALUE keeps players from collecting the disc before the
        // task removes it.
        item.setPickupDelay(Integer.MAX_VALUE);
        item.setVelocity(new Vector(vx, vy, vz));
        return item;
    }

    private int getRandomColor() {
        return ThreadLocalRandom.current().nextInt(24);
    }
}
