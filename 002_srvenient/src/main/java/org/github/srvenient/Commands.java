/*
 * Handles /beautifulchat for players. The first argument picks a menu to open, reloads the three
 * files, or shows a help listing for anything else. Each menu is built from a size and a title
 * read from the menu file, with the title looked up for the player.
 */
package org.github.srvenient;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.github.srvenient.manager.menus.MChatColor;
import org.github.srvenient.manager.menus.MNameColor;
import org.github.srvenient.manager.menus.MSymbols;

public class Commands implements CommandExecutor {

    private final BeautifulChat plugin;

    public Commands(BeautifulChat plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Inventories need a player, so other senders are turned away; returning false makes
        // Bukkit print the command's usage text.
        if (!(sender instanceof Player)) {
            return false;
        }
        Player player = (Player) sender;
        // With no arguments nothing is sent and true is returned, so the bare command is silent.
        if (args.length >= 1) {
            // Lower-casing makes the subcommand case-insensitive, e.g. "ChatColor" opens the same
            // menu as "chatcolor".
            switch (args[0].toLowerCase()) {
                case "chatcolor":
                    // The new menu object is not stored; whatever its constructor does with the
                    // player is the whole effect of this case.
                    new MChatColor(this.plugin.getMenu().getInt("Menus.ChatColor.Size"),
                            this.plugin.getMenu().getString("Menus.ChatColor.Title", player), player);
                    break;
                case "namecolor":
                    new MNameColor(this.plugin.getMenu().getInt("Menus.NameColor.Size"),
                            this.plugin.getMenu().getString("Menus.NameColor.Title", player), player);
                    break;
                case "symbols":
                    new MSymbols(this.plugin.getMenu().getInt("Menus.Symbols.Size"),
                            this.plugin.getMenu().getString("Menus.Symbols.Title", player), player);
                    break;
                // "reload" reads the config, menu and lang files again and sends no confirmation.
                case "reload":
                    plugin.getConfig().reload();
                    plugin.getMenu().reload();
                    plugin.getLang().reload();
                    break;
                // Any other first argument, for example "help", lands here and gets the listing.
                default:
                    player.sendMessage("§6§l           [BeautifulChat]");
                    player.sendMessage("");
                    player.sendMessage("§b/beautifulchat chatcolor §7Open menu chatcolor");
                    player.sendMessage("§b/beautifulchat namecolor §7Open menu namecolor");
                    player.sendMessage("§b/beautifulchat symbols §7Open menu symbols");
                    player.sendMessage("");
                    player.sendMessage("§6§l           [BeautifulChat]");
                    break;
            }
        }
        return true;
    }
}
