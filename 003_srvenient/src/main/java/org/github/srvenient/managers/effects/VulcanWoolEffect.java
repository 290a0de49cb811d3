/*
 * Throws five randomly coloured wool falling blocks from a player's position, one every ten ticks,
 * and clears each one when it lands or after fifty ticks. display starts an outer repeating task
 * that launches the blocks. Each block gets its own inner repeating task that tracks it. Both
 * tasks stop early once check(player, world) fails, and world is captured at the start, so a later
 * world change is judged against it. spawnWool builds each block and randomWool picks its colour.
 */
package org.github.srvenient.managers.effects;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;
import org.github.srvenient.VenientOptions;
import org.github.srvenient.enums.Sounds;
import com.cryptomorin.xseries.XMaterial;
import org.github.srvenient.managers.EffectsJoin;

public class VulcanWoolEffect extends EffectsJoin {

    @Override
    public void display(final Player player) {
        VenientOptions plugin = JavaPlugin.getPlugin(VenientOptions.class);
        new BukkitRunnable() {

            // Spawns left: the runs at ticks 0, 10, 20, 30 and 40 each launch one block, and the
            // run at tick 50 sees zero and cancels, so five blocks in all.
            int t = 5;

            final World world = player.getWorld();

            @Override
            public void run() {
                if (t == 0 || !check(player, world)) {
                    this.cancel();
                    return;
                }
                new BukkitRunnable() {

                    // Runs left for this one block; at one run per ten ticks it reaches zero on
                    // the sixth run, fifty ticks after launch, unless the block lands first.
                    int t = 5;

                    // Built when the inner task object is created inside the outer run, so each
                    // outer run launches one block straight away, with upward speed 0.75 and
                    // sideways speeds from random(-0.5, 0.5).
                    final FallingBlock fallingBlock = spawnWool(player.getLocation(), random(-0.5D, 0.5D), 0.75D, random(-0.5D, 0.5D));

                    @Override
                    @SuppressWarnings("deprecation")
                    public void run() {

                        // A player who left or changed world takes the block in flight with them, so it
                        // does not land and stay.
                        if (!check(player, world)) {
                            this.fallingBlock.remove();
                            this.cancel();
                            return;
                        }

                        // t is still 5 only on the first run, so the pop sound plays once per
                        // block, at launch.
                        if (t == 5) {
                            world.playSound(player.getLocation(), Sounds.CHICKEN_EGG_POP.Sound(), 2.0F, 10.0F);
                        }

                        if (t == 0 || this.fallingBlock.isOnGround()) {

                            // Clears the block at the landing spot as well as removing the entity,
                            // so wool that has already become a placed block does not remain.
                            this.fallingBlock.getLocation().getBlock().setType(Material.AIR);
                            this.fallingBlock.remove();
                            world.playSound(player.getLocation(), Sounds.LAVA_POP.Sound(), 2.0F, 10.0F);

                            this.cancel();
                            return;
                        }
                        t--;
                    }
                }.runTaskTimer(plugin, 0, 10);
                t--;
            }
        }.runTaskTimer(plugin, 0, 10);
    }

    private FallingBlock spawnWool(final Location location, final double velocityX, final double velocityY, final double velocityZ) {
        final FallingBlock fallingBlock = location.getWorld().spawnFallingBlock(location, randomWool(), (byte) ThreadLocalRandom.current()
                .nextInt(15));
        fallingBlock.setVelocity(new Vector(velocityX, velocityY, velocityZ));
        fallingBlock.setDropItem(false);
        return fallingBlock;
    }

    private Material randomWool() {
        List<String> volcanoWool = new ArrayList<>();
        volcanoWool.add("RED_WOOL");
        volcanoWool.add("WHITE_WOOL");
        volcanoWool.add("BLACK_WOOL");
        volcanoWool.add("BLUE_WOOL");
        volcanoWool.add("BROWN_WOOL");
        volcanoWool.add("CYAN_WOOL");
        volcanoWool.add("GRAY_WOOL");
        volcanoWool.add("GREEN_WOOL");
        volcanoWool.add("LIGHT_BLUE_WOOL");
        volcanoWool.add("LIGHT_GRAY_WOOL");
        volcanoWool.add("LIME_WOOL");
        volcanoWool.add("MAGENTA_WOOL");
        volcanoWool.add("ORANGE_WOOL");
        volcanoWool.add("PINK_WOOL");
        volcanoWool.add("PURPLE_WOOL");
        volcanoWool.add("YELLOW_WOOL");

        // A new Random picks one of the sixteen names with equal chance, and XMaterial maps that
        // name to the Material of the running server version.
        int index = new Random().nextInt(volcanoWool.size());
        String woolName = volcanoWool.get(index);
        return XMaterial.valueOf(woolName.toUpperCase()).parseMaterial();
    }
}
