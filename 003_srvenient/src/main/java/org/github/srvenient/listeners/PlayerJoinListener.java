/*
 * Applies a joining player's stored options through five separate join handlers: how the joiner
 * sees others, how others see the joiner, fly, a broadcast join message and a join effect. The two
 * visibility handlers run only when the Visibility option is enabled in config and the joiner is
 * in one of the plugin's worlds; fly, message and effect run in any world. Each reads the
 * per-player entries JoinDataHandler registers on the same event.
 */
package org.github.srvenient.listeners;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.util.Vector;
import org.github.srvenient.UserProvider;
import org.github.srvenient.VenientOptions;
import org.github.srvenient.enums.EffectsJoinEnum;
import org.github.srvenient.enums.TypeEnum;
import org.github.srvenient.providers.EffectsJoinImplementation;

public class PlayerJoinListener implements Listener {

    private final VenientOptions plugin;

    public PlayerJoinListener(VenientOptions plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void playerJoinVisibility(PlayerJoinEvent event) {
        final Player player = event.getPlayer();

        if (plugin.getFileManager().getConfig().getBoolean("Settings.Options.Visibility")
                && plugin.worlds.contains(player.getWorld().getName())) {

            final UserProvider userProvider = plugin.visibilityListProvider.getUserProvider(player);

            // Same three-way rule as on world change, here for the joiner's own view of everyone
            // online.
            switch (userProvider.getTypeState()) {
                case ACTIVATED:
                    for (Player all : Bukkit.getOnlinePlayers())
                        player.showPlayer(all);
                    break;
                case ONLY_RANGES:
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

        }

    }

    @EventHandler
    public void playerJoinVisibilityAll(PlayerJoinEvent event) {
        final Player player = event.getPlayer();

        if (plugin.getFileManager().getConfig().getBoolean("Settings.Options.Visibility")
                && plugin.worlds.contains(player.getWorld().getName())) {

            // The loop also reaches the joining player, looked up like any other viewer.
            for (Player all : Bukkit.getOnlinePlayers()) {
                final UserProvider usersProvider = plugin.visibilityListProvider.getUserProvider(all);

                // Each online viewer's own state decides whether the joiner is shown to them; a
                // viewer set to ONLY_RANGES sees the joiner only if the joiner is op or holds
                // VenientOptions.visibility.rank.
                switch (usersProvider.getTypeState()) {
                    case ACTIVATED:
                        all.showPlayer(player);
                        break;
                    case ONLY_RANGES:
                        all.hidePlayer(player);
                        if (player.isOp() || player.hasPermission("VenientOptions.visibility.rank"))
                            all.showPlayer(player);
                        break;
                    case DISABLED:
                        all.hidePlayer(player);
                        break;
                }

            }

        }

    }

    @EventHandler
    public void flyJoin(PlayerJoinEvent event) {
        final Player player = event.getPlayer();

        final UserProvider userProvider = plugin.flyListProvider.getUserProvider(player);

        // ONLY_RANGES has no case, leaving flight unchanged.
        switch (userProvider.getTypeState()) {
            case ACTIVATED:
                // The jump height is read as an int, so a configured 2 gives an upward velocity of
                // (0, 2, 0).
                if (plugin.getFileManager().getConfig().getBoolean("Settings.Fly-Jump-Join.Enabled")) {
                    Vector velocity = new Vector(0, plugin.getFileManager().getConfig().getInt("Settings.Fly-Jump-Join.Jump"), 0);
                    player.setVelocity(velocity);
                }
                // The launch happens only when Fly-Jump-Join is enabled; flight itself is turned
                // on for any ACTIVATED player.
                player.setAllowFlight(true);
                player.setFlying(true);
                break;
            case DISABLED:
                player.setAllowFlight(false);
                player.setFlying(false);
                break;
        }

    }

    @EventHandler
    public void messageJoin(PlayerJoinEvent event) {
        final Player player = event.getPlayer();

        final UserProvider userProvider = plugin.messageJoinListProvider.getUserProvider(player);

        if (userProvider.getTypeState() == TypeEnum.ACTIVATED) {
            // The message goes to every online player, with the prefix put in by replaceAll and
            // the joiner's name by a literal replace, and is colored with the joiner passed to
            // parseColor.
            for (Player all : Bukkit.getOnlinePlayers())
                all.sendMessage(plugin.getFileManager().getLang().
                        parseColor(plugin.getFileManager().getLang().
                                getString("Lang.Messages.MessageJoin.Send_Message_Join")
                                .replaceAll("%prefix%", plugin.getPrefix()).replace("%player%", player.getName()), player));
        }

    }

    @EventHandler
    public void effectJoin(PlayerJoinEvent event) {
        final Player player = event.getPlayer();

        final EffectsJoinImplementation effectsJoinImplementation = plugin.effectsJoinListManager.getUserProvider(player);

        // Each case calls display on the constant of the same name, so the effect plays for the
        // joiner in any world; getEffectsJoin must be non-null, since switching on null throws
        // NullPointerException.
        switch (effectsJoinImplementation.getEffectsJoin()) {
            case DEFAULT:
                EffectsJoinEnum.DEFAULT.display(player);
                break;
            case FIREWORK:
                EffectsJoinEnum.FIREWORK.display(player);
                break;
            case ZEUS:
                EffectsJoinEnum.ZEUS.display(player);
                break;
            case VULCANWOOL:
                EffectsJoinEnum.VULCANWOOL.display(player);
                break;
            case SHEEPS:
                EffectsJoinEnum.SHEEPS.display(player);
                break;
            case CHICKENS:
                EffectsJoinEnum.CHICKENS.display(player);
                break;
            case NOTES:
                EffectsJoinEnum.NOTES.display(player);
                break;
            case BATS:
                EffectsJoinEnum.BATS.display(player);
                break;
        }

    }

}
