/*
 * Turns a flight toggle into a double jump for players in one of the plugin's worlds whose
 * double-jump state is ACTIVATED, except in creative mode. The toggle is cancelled, flight is
 * switched off, and the player is launched, with an optional sound.
 */
package org.github.srvenient.listeners;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.github.srvenient.UserProvider;
import org.github.srvenient.VenientOptions;
import org.github.srvenient.enums.Sounds;
import org.github.srvenient.enums.TypeEnum;

public class PlayerToggleFlightListener implements Listener {

    private final VenientOptions plugin;

    public PlayerToggleFlightListener(VenientOptions plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerFly(PlayerToggleFlightEvent event) {
        final Player player = event.getPlayer();

        final UserProvider userProvider = plugin.doubleJumpListProvider.getUserProvider(player);

        if (plugin.worlds.contains(player.getWorld().getName()) && userProvider.getTypeState().equals(TypeEnum.ACTIVATED)) {

            if (player.getGameMode() == GameMode.CREATIVE)
                return;

            event.setCancelled(true);
            player.setAllowFlight(false);
            player.setFlying(false);
            // Velocity is the look direction scaled by 1.5 with Y forced to 1; looking level along
            // X gives (1.5, 1, 0).
            player.setVelocity(player.getLocation().getDirection().multiply(1.5D).setY(1));

            // The sound name goes through Sounds.valueOf, so a name not in that enum throws
            // IllegalArgumentException.
            if (plugin.getFileManager().getConfig().getBoolean("Settings.DoubleJump-Sound.Enabled"))
                player.playSound(player.getLocation(), Sounds.valueOf(plugin.getFileManager().getConfig().getString("Settings.DoubleJump-Sound.Sound")).Sound(), 1.0F, 1.0F);
        }
    }

}
