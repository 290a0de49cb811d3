/*
 * Wraps three already loaded configuration objects (settings, language and menu) in their reader
 * classes once at construction, and returns those same instances from its getters on every call.
 */
package org.github.srvenient.managers.config;

import org.bukkit.configuration.file.FileConfiguration;
import org.github.srvenient.managers.config.files.FConfig;
import org.github.srvenient.managers.config.files.FLang;
import org.github.srvenient.managers.config.files.FMenu;

public class FileManager {

    private final FConfig config;
    private final FLang lang;
    private final FMenu menu;

    /**
     * The arguments are only stored by reference inside the wrappers, so later changes to these
     * objects show through the getters.
     */
    public FileManager(FileConfiguration config, FileConfiguration lang, FileConfiguration menu) {
        this.config = new FConfig(config);
        this.lang = new FLang(lang);
        this.menu = new FMenu(menu);
    }

    public FConfig getConfig() {
        return config;
    }

    public FLang getLang() {
        return lang;
    }

    public FMenu getMenu() {
        return menu;
    }
}
