// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

    String getName();

    String getVersion();

    boolean getOnlineMode();

    Collection<? extends Player> getOnlinePlayers();

    OfflinePlayer[] getOfflinePlayers();

    PluginManager getPluginManager();

    ConsoleCommandSender getConsoleSender();

    BukkitScheduler getScheduler();

    World getWorld(String name);

    Inventory createInventory(InventoryHolder owner, int size, String title);
}
