/*
 * Keeps join-effect entries in a typed ArrayList of EffectsJoinImplementation, since those entries
 * are not UserProviders. Lookup is a linear scan by player.
 */
package org.github.srvenient.providers.managers;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.github.srvenient.providers.EffectsJoinImplementation;

public class EffectsJoinListManager {

    private final ArrayList<EffectsJoinImplementation> userProviders = new ArrayList<>();

    public ArrayList<EffectsJoinImplementation> getUserProvider() {
        // Hands out the live list, so callers can change the stored entries directly.
        return this.userProviders;
    }

    public EffectsJoinImplementation getUserProvider(Player player) {
        // Returns the first entry whose player equals the argument, or null when none matches. add
        // does not prevent duplicates.
        for (EffectsJoinImplementation playerProvider : this.userProviders) {
            if (playerProvider.getPlayer().equals(player)) {
                return playerProvider;
            }
        }
        return null;
    }

    public void addUserProvider(EffectsJoinImplementation userProvider) {
        this.userProviders.add(userProvider);
    }

    public void removeUserProvider(EffectsJoinImplementation userProvider) {
        this.userProviders.remove(userProvider);
    }

}
