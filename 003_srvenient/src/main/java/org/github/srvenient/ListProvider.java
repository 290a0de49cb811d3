/*
 * Contract for a registry of per-player UserProvider entries: list all of them, look one up by
 * Player, add one and remove one.
 */
package org.github.srvenient;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public interface ListProvider {

    ArrayList<UserProvider> getUserProvider();

    UserProvider getUserProvider(Player player);

    void addUserProvider(UserProvider userProvider);

    void removeUserProvider(UserProvider userProvider);

}
