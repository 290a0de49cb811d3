/*
 * Lets a player ride another by right-clicking them. This needs mounting enabled in config, the
 * clicker in one of the plugin's worlds with venientOptions.mount and a mount state of ACTIVATED.
 * A clicker who already carries a passenger drops it instead. Otherwise the clicker becomes the
 * passenger of the clicked player if that player's state is ACTIVATED too, and a message explains
 * any refusal.
 */
package org.github.srvenient.listeners;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.github.srvenient.UserProvider;
import org.github.srvenient.VenientOptions;
import org.github.srvenient.enums.TypeEnum;

public class PlayerInteractAtEntityListener implements Listener {


    private final VenientOptions plugin;

    public PlayerInteractAtEntityListener(VenientOptions plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onStack(PlayerInteractAtEntityEvent event) {
        // Interactions already cancelled by another listener are left alone.
        if (event.isCancelled())
            return;

        Entity entity = event.getRightClicked();
        // Entities carrying NPC metadata are skipped even when they are Player instances.
        boolean isNpc = entity.hasMetadata("NPC");

        if (isNpc)
            return;

        if (entity instanceof Player) {
            if (plugin.getFileManager().getConfig().getBoolean("Settings.Options.Mount")) {
                Player player = event.getPlayer();
                String worldName = player.getWorld().getName();

                if (!plugin.worlds.contains(worldName) || !player.hasPermission("venientOptions.mount"))
                    return;

                UserProvider userProvider = plugin.mountListProvider.getUserProvider(player);
                UserProvider entityProvider = plugin.mountListProvider.getUserProvider((Player) entity);

                if (userProvider.getTypeState().equals(TypeEnum.ACTIVATED)) {

                    // A second click while carrying someone dismounts that passenger rather than
                    // mounting again.
                    if (player.getPassenger() != null)
                        player.getPassenger().leaveVehicle();
                    else {
                        // Both refusal messages substitute the prefix with replaceAll, which
                        // treats $ and backslash in it as replacement syntax.
                        if (entityProvider.getTypeState().equals(TypeEnum.ACTIVATED))
                            entity.setPassenger(player);
                        else
                            player.sendMessage(plugin.getFileManager().getLang().
                                    parseColor(plugin.getFileManager().getLang()
                                            .getString("Lang.Messages.Mount.Disable.Invalid_Stacker_Disabled")
                                            .replaceAll("%prefix%", plugin.getPrefix()), player));
                    }

                } else
                    player.sendMessage(plugin.getFileManager().getLang().
                            parseColor(plugin.getFileManager().getLang()
                                    .getString("Lang.Messages.Mount.Disable.Invalid_You_Stacker_Disabled")
                                    .replaceAll("%prefix%", plugin.getPrefix()), player));
            }
        }
    }

}
