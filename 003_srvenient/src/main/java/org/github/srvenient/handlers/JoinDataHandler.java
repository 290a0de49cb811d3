/*
 * On join, loads the player's Cache through plugin.getDbm(). For each option whose cached value is
 * non-null, it builds a per-player provider, copies that value onto it and adds it to the plugin's
 * matching list unless an equal entry is already present. The listeners read these lists by
 * player, and those in PlayerJoinListener do so on this same join event. All of them run at the
 * default priority, so registration order decides whether these entries exist when those listeners
 * look them up.
 */
package org.github.srvenient.handlers;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.github.srvenient.UserProvider;
import org.github.srvenient.VenientOptions;
import org.github.srvenient.database.Cache;
import org.github.srvenient.enums.EffectsJoinEnum;
import org.github.srvenient.enums.TypeEnum;
import org.github.srvenient.providers.ChatImplementation;
import org.github.srvenient.providers.DoubleJumpImplementation;
import org.github.srvenient.providers.EffectsJoinImplementation;
import org.github.srvenient.providers.FlyImplementation;
import org.github.srvenient.providers.MessageJoinImplementation;
import org.github.srvenient.providers.MountImplementation;
import org.github.srvenient.providers.VisibilityImplementation;

public class JoinDataHandler implements Listener {

    private final VenientOptions plugin;

    public JoinDataHandler(VenientOptions plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    private void onJoinDataVisibility(PlayerJoinEvent event) {
        final Player player = event.getPlayer();
        // The cache is read once per option below; an option left null in it gets no provider, so
        // nothing is added to that option's list here.
        final Cache cache = plugin.getDbm().getCache(player);

        if (cache.getVisibility() != null) {
            final UserProvider userProvider = new VisibilityImplementation(player);

            // Visibility is the only option here that matches ONLY_RANGES; a value with no case
            // leaves setTypeState uncalled and the provider in its initial state.
            switch (cache.getVisibility()) {
                case ACTIVATED:
                    userProvider.setTypeState(TypeEnum.ACTIVATED);
                    break;
                case ONLY_RANGES:
                    userProvider.setTypeState(TypeEnum.ONLY_RANGES);
                    break;
                case DISABLED:
                    userProvider.setTypeState(TypeEnum.DISABLED);
                    break;
            }

            // contains compares with equals, so a fresh provider for a returning player matches
            // the old entry only if the provider class compares by content; with identity equality
            // each join adds another entry.
            if (!plugin.visibilityListProvider.getUserProvider().contains(userProvider))
                plugin.visibilityListProvider.addUserProvider(userProvider);
        }

        if (cache.getChat() != null) {
            final UserProvider userProvider = new ChatImplementation(player);

            // Chat, and the four options after it, match only ACTIVATED and DISABLED; any other
            // value sets no state.
            switch (cache.getChat()) {
                case ACTIVATED:
                    userProvider.setTypeState(TypeEnum.ACTIVATED);
                    break;
                case DISABLED:
                    userProvider.setTypeState(TypeEnum.DISABLED);
                    break;
            }

            if (!plugin.chatListProvider.getUserProvider().contains(userProvider))
                plugin.chatListProvider.addUserProvider(userProvider);
        }

        // Double-jump state registered here is what PlayerToggleFlightListener checks before
        // turning a flight toggle into a jump.
        if (cache.getDoubleJump() != null) {
            final UserProvider userProvider = new DoubleJumpImplementation(player);

            switch (cache.getDoubleJump()) {
                case ACTIVATED:
                    userProvider.setTypeState(TypeEnum.ACTIVATED);
                    break;
                case DISABLED:
                    userProvider.setTypeState(TypeEnum.DISABLED);
                    break;
            }

            if (!plugin.doubleJumpListProvider.getUserProvider().contains(userProvider))
                plugin.doubleJumpListProvider.addUserProvider(userProvider);
        }

        // Mount state registered here is read for both the clicking and the clicked player when
        // one right-clicks another.
        if (cache.getMount() != null) {
            final UserProvider userProvider = new MountImplementation(player);

            switch (cache.getMount()) {
                case ACTIVATED:
                    userProvider.setTypeState(TypeEnum.ACTIVATED);
                    break;
                case DISABLED:
                    userProvider.setTypeState(TypeEnum.DISABLED);
                    break;
            }

            if (!plugin.mountListProvider.getUserProvider().contains(userProvider))
                plugin.mountListProvider.addUserProvider(userProvider);
        }

        // Fly state registered here is applied on join and again on every world change.
        if (cache.getFly() != null) {
            final UserProvider userProvider = new FlyImplementation(player);

            switch (cache.getFly()) {
                case ACTIVATED:
                    userProvider.setTypeState(TypeEnum.ACTIVATED);
                    break;
                case DISABLED:
                    userProvider.setTypeState(TypeEnum.DISABLED);
                    break;
            }

            if (!plugin.flyListProvider.getUserProvider().contains(userProvider))
                plugin.flyListProvider.addUserProvider(userProvider);
        }

        // Message-join state registered here decides whether the join message is broadcast.
        if (cache.getMessageJoin() != null) {
            final UserProvider userProvider = new MessageJoinImplementation(player);

            switch (cache.getMessageJoin()) {
                case ACTIVATED:
                    userProvider.setTypeState(TypeEnum.ACTIVATED);
                    break;
                case DISABLED:
                    userProvider.setTypeState(TypeEnum.DISABLED);
                    break;
            }

            if (!plugin.messageJoinListProvider.getUserProvider().contains(userProvider))
                plugin.messageJoinListProvider.addUserProvider(userProvider);
        }

        // Join effects use their own provider type and list, storing an EffectsJoinEnum constant
        // instead of a TypeEnum state.
        if (cache.getEffectsJoin() != null) {
            final EffectsJoinImplementation effectsJoinImplementation = new EffectsJoinImplementation(player);

            // Each of the eight EffectsJoinEnum constants has a case passing the constant of the
            // same name; a value outside them sets nothing.
            switch (cache.getEffectsJoin()) {
                case DEFAULT:
                    effectsJoinImplementation.setEffectsJoin(EffectsJoinEnum.DEFAULT);
                    break;
                case FIREWORK:
                    effectsJoinImplementation.setEffectsJoin(EffectsJoinEnum.FIREWORK);
                    break;
                case ZEUS:
                    effectsJoinImplementation.setEffectsJoin(EffectsJoinEnum.ZEUS);
                    break;
                case VULCANWOOL:
                    effectsJoinImplementation.setEffectsJoin(EffectsJoinEnum.VULCANWOOL);
                    break;
                case SHEEPS:
                    effectsJoinImplementation.setEffectsJoin(EffectsJoinEnum.SHEEPS);
                    break;
                case CHICKENS:
                    effectsJoinImplementation.setEffectsJoin(EffectsJoinEnum.CHICKENS);
                    break;
                case NOTES:
                    effectsJoinImplementation.setEffectsJoin(EffectsJoinEnum.NOTES);
                    break;
                case BATS:
                    effectsJoinImplementation.setEffectsJoin(EffectsJoinEnum.BATS);
                    break;
            }

            if (!plugin.effectsJoinListManager.getUserProvider().contains(effectsJoinImplementation))
                plugin.effectsJoinListManager.addUserProvider(effectsJoinImplementation);
        }

    }

}
