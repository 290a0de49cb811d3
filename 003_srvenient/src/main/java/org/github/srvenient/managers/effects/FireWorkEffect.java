/*
 * Join effect that fires five volleys of two ball fireworks from the player's location, 5 ticks
 * apart, each with a randomly picked colour and fade colour. check(player, world) is tested both
 * when a volley is scheduled and again when it runs, and any volley whose check fails is dropped.
 */
package org.github.srvenient.managers.effects;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.github.srvenient.VenientOptions;
import org.github.srvenient.managers.EffectsJoin;

public class FireWorkEffect extends EffectsJoin {

    @Override
    public void display(Player player) {
        World world = player.getWorld();
        final VenientOptions plugin = JavaPlugin.getPlugin(VenientOptions.class);
        // Delays are i * 5 ticks, giving volleys at 0, 5, 10, 15 and 20 ticks: ten fireworks in
        // all when every check passes.
        for (int i = 0; i < 5; i++) {
            if (check(player, world)) {

                new BukkitRunnable() {
                    @Override
                    public void run() {
                        if (!check(player, world)) {
                            cancel();
                        } else {
                            for (int j = 0; j < 2; j++) {
                                Firework fw = (Firework) player.getWorld().spawnEntity(player.getLocation(), EntityType.FIREWORK);
                                FireworkMeta fwm = fw.getFireworkMeta();
                                FireworkEffect.Type type = FireworkEffect.Type.BALL;
                                // Power 2 sets how long the firework flies before it explodes.
                                fwm.setPower(2);
                                // Colour and fade are drawn independently, so the two can come out
                                // the same.
                                FireworkEffect effect = FireworkEffect.builder().withColor(randomColor()).withFade(randomColor()).with(type).build();
                                fwm.addEffect(effect);
                                fw.setFireworkMeta(fwm);
                            }
                        }
                    }
                }.runTaskLater(plugin, i * 5L);
            }
        }
    }

    private Color randomColor() {
        // The seventeen-entry list and a new Random are built on every call; nextInt(17) gives an
        // index from 0 to 16, each colour equally likely.
        List<Color> color = new ArrayList<>();
        color.add(Color.AQUA);
        color.add(Color.BLACK);
        color.add(Color.BLUE);
        color.add(Color.FUCHSIA);
        color.add(Color.GRAY);
        color.add(Color.GREEN);
        color.add(Color.LIME);
        color.add(Color.MAROON);
        color.add(Color.NAVY);
        color.add(Color.OLIVE);
        color.add(Color.ORANGE);
        color.add(Color.PURPLE);
        color.add(Color.RED);
        color.add(Color.SILVER);
        color.add(Color.TEAL);
        color.add(Color.WHITE);
        color.add(Color.YELLOW);

        Random random = new Random();
        int index = random.nextInt(color.size());
        return color.get(index);
    }
}
