package org.github.srvenient.listeners;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.github.srvenient.UserProvider;
import org.github.srvenient.VenientOptions;
import org.github.srvenient.enums.TypeEnum;

public class PlayerMoveListener implements Listener {

    private final VenientOptions plugin;

    public PlayerMoveListener(VenientOptions plugin) {
        this.plugin = plugin;
    }

    /**
     * Gives flight back to a player whose double jump is ACTIVATED once they are on the ground in a
     * listed world, so the next flight toggle launches them again. Creative players are left alone.
     */
    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        final Player player = event.getPlayer();

        final UserProvider userProvider = plugin.doubleJumpListProvider.getUserProvider(player);

        if (userProvider == null || !plugin.worlds.contains(player.getWorld().getName()) || player.getGameMode() == GameMode.CREATIVE)
            return;

        if (userProvider.getTypeState().equals(TypeEnum.ACTIVATED) && player.isOnGround() && !player.getAllowFlight())
            player.setAllowFlight(true);
    }

}
