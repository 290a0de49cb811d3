/*
 * Handles the venientoptions command for players. "open" builds the options menu from the menu
 * file's size and colour-parsed title, but only in worlds on the plugin's enabled-worlds list;
 * elsewhere it sends the language file's Not_World message with %prefix% filled in. "help" and any
 * other first argument print the same usage block.
 */
package org.github.srvenient;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.github.srvenient.managers.menus.MOptions;

public class Commands implements CommandExecutor {

    private final VenientOptions plugin;

    public Commands(VenientOptions plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Bukkit shows the command's registered usage text when false is returned, so the console
        // and other non-player senders see it along with this message.
        if (!(sender instanceof Player)) {
            sender.sendMessage("Sorry! This command is only available for players!");
            return false;
        }

        Player player = (Player) sender;

        // With no arguments nothing is sent, and the command still reports success.
        if (args.length >= 1) {
            switch (args[0].toLowerCase()) {
                case "open":
                    // The world's name must exactly match an entry of Settings.Worlds_Enable as
                    // loaded in onEnable.
                    if (plugin.worlds.contains(player.getWorld().getName())) {
                        // The menu object is not stored here; its size and title are read from the
                        // menu file on every call.
                        new MOptions(plugin.getFileManager().getMenu().getInt("Menu.Options.Size"), plugin.getFileManager()
                                .getMenu().parseColor(plugin.getFileManager().getMenu().getString("Menu.Options.Title"), player), player);
                    } else {
                        // The prefix inserted here was already colour-translated once in onEnable.
                        player.sendMessage(plugin.getFileManager().getLang().parseColor(
                                plugin.getFileManager().getLang()
                                        .getString("Lang.Messages.Not_World").replaceAll("%prefix%", plugin.getPrefix()), player));
                    }
                    break;
                case "help":
                    player.sendMessage("§6§l         [VenientOptions]");
                    player.sendMessage("");
                    player.sendMessage("§b/venientoptions open §7Open menu options.");
                    player.sendMessage("§b/venientoptions help §7Message is help");
                    player.sendMessage("");
                    player.sendMessage("§6§l         [VenientOptions]");
                    break;
                default:
                    player.sendMessage("§6§l         [VenientOptions]");
                    player.sendMessage("");
                    player.sendMessage("§b/venientoptions open §7Open menu option.");
                    player.sendMessage("§b/venientoptions help §7Message is help");
                    player.sendMessage("");
                    player.sendMessage("§6§l         [VenientOptions]");
            }
        }
        return true;
    }
}
