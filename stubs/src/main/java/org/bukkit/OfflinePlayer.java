// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer {

    UUID getUniqueId();

    boolean isOnline();

    Player getPlayer();
}
