// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.configuration;

/** The file's text is not a valid configuration. */
public class InvalidConfigurationException extends Exception {

    public InvalidConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }
}
