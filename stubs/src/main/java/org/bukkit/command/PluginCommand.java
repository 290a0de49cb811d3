// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {

    private final Plugin owner;
    private CommandExecutor executor;

    public PluginCommand(String usage, Plugin owner) {
        super(usage);
        this.owner = owner;
    }

    public Plugin getPlugin() {
        return owner;
    }

    /**
     * Null until set; Bukkit starts it as the plugin.
     */
    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
