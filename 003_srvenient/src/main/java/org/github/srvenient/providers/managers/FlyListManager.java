/*
 * Keeps per-player fly entries in one ArrayList behind ListProvider. Lookup is a linear scan by
 * player, and add accepts duplicates.
 */
package org.github.srvenient.providers.managers;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.github.srvenient.ListProvider;
import org.github.srvenient.UserProvider;

public class FlyListManager implements ListProvider {

    private final ArrayList<UserProvider> userProviders = new ArrayList<>();

    @Override
    public ArrayList<UserProvider> getUserProvider() {
        // The live list is returned, not a copy, so caller edits change this manager's state.
        return this.userProviders;
    }

    @Override
    public UserProvider getUserProvider(Player player) {
        // The earliest matching entry is returned, and null means the player has no fly entry yet.
        for (UserProvider playerProvider : this.userProviders) {
            if (playerProvider.getPlayer().equals(player)) {
                return playerProvider;
            }
        }
        return null;
    }

    @Override
    public void addUserProvider(UserProvider userProvider) {
        this.userProviders.add(userProvider);
    }

    @Override
    public void removeUserProvider(UserProvider userProvider) {
        // The shown providers do not override equals, so this removes that exact object, and only
        // its first occurrence.
        this.userProviders.remove(userProvider);
    }

}
