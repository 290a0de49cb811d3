/*
 * Strikes lightning effects at a player five times, 0, 5, 10, 15 and 20 ticks after the call, with
 * two strikes each time. A task is only scheduled if check(player, world) holds at call time.
 */
package org.github.srvenient.managers.effects;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.github.srvenient.VenientOptions;
import org.github.srvenient.managers.EffectsJoin;

public class ZeusEffect extends EffectsJoin {

    @Override
    public void display(Player player) {
        World world = player.getWorld();
        VenientOptions plugin = JavaPlugin.getPlugin(VenientOptions.class);
        for (int time = 0; time < 5; time++) {
            if (check(player, world)) {
                new BukkitRunnable() {
                    public void run() {
                        // Checked again when the task runs, because the player may leave or change
                        // world during the delay.
                        if (!check(player, world)) {
                            this.cancel();
                        } else {
                            for (int i = 0; i < 2; i++) {
                                // Looks the world up by the player's current world name, so the
                                // strike lands where the player is now.
                                Bukkit.getWorld(player.getWorld().getName()).strikeLightningEffect(player.getLocation());
                            }
                        }
                    }
                }.runTaskLater(plugin, 5L * time);
            }
        }
    }

}
