/*
 * Reapplies a player's visibility and fly options after a world change. Entering one of the
 * plugin's worlds applies the stored states; entering any other world shows everyone and turns
 * flight off, whatever the states. Only the moving player's view of others changes here, not how
 * others see them, and no config flag is checked.
 */
package org.github.srvenient.listeners;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.github.srvenient.UserProvider;
import org.github.srvenient.VenientOptions;

public class PlayerChangedWorldListener implements Listener {

    private final VenientOptions plugin;

    public PlayerChangedWorldListener(VenientOptions plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void playerChangeWorld(PlayerChangedWorldEvent event) {
        final Player player = event.getPlayer();
        if (plugin.worlds.contains(player.getWorld().getName())) {

            final UserProvider visibilityUserProvider = plugin.visibilityListProvider.getUserProvider(player);

            switch (visibilityUserProvider.getTypeState()) {
                case ACTIVATED:
                    for (Player all : Bukkit.getOnlinePlayers())
                        player.showPlayer(all);
                    break;
                case ONLY_RANGES:
                    // ONLY_RANGES hides everyone, then re-shows operators and holders of
                    // VenientOptions.visibility.rank; a non-op without that permission stays
                    // hidden.
                    for (Player all : Bukkit.getOnlinePlayers()) {
                        player.hidePlayer(all);
                        if (all.isOp() || all.hasPermission("VenientOptions.visibility.rank"))
                            player.showPlayer(all);
                    }
                    break;
                case DISABLED:
                    for (Player all : Bukkit.getOnlinePlayers())
                        player.hidePlayer(all);
                    break;
            }

            final UserProvider flyUserProvider = plugin.flyListProvider.getUserProvider(player);

            // No ONLY_RANGES case here, so that state leaves flight as it was.
            switch (flyUserProvider.getTypeState()) {
                case ACTIVATED:
                    player.setAllowFlight(true);
                    player.setFlying(true);
                    break;
                case DISABLED:
                    player.setAllowFlight(false);
                    player.setFlying(false);
                    break;
            }

        } else {

            final UserProvider visibilityUserProvider = plugin.visibilityListProvider.getUserProvider(player);

            // All three states share one branch, so outside the plugin's worlds every state shows
            // all online players.
            switch (visibilityUserProvider.getTypeState()) {
                case ACTIVATED:
                case ONLY_RANGES:
                case DISABLED:
                    for (Player all : Bukkit.getOnlinePlayers())
                        player.showPlayer(all);
                    break;
            }

            final UserProvider flyUserProvider = plugin.flyListProvider.getUserProvider(player);

            // Both states disable flight, so a player with fly ACTIVATED loses it on leaving and
            // gets it back on entering a listed world again.
            switch (flyUserProvider.getTypeState()) {
                case ACTIVATED:
                case DISABLED:
                    player.setAllowFlight(false);
                    player.setFlying(false);
                    break;
            }
        }
    }
}
