/*
 * Listener that stores the plugin but declares no event handlers, so it handles nothing.
 */
package org.github.srvenient.handlers;

import org.bukkit.event.Listener;
import org.github.srvenient.VenientOptions;

public class QuitDataHandler implements Listener {

    private final VenientOptions plugin;

    public QuitDataHandler(VenientOptions plugin) {
        this.plugin = plugin;
    }

}
