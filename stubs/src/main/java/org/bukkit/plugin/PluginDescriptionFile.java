// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What plugin.yml says: name, main, version, depend, commands (with usage) and permission defaults. */
public class PluginDescriptionFile {

    private final String name;
    private final String main;
    private final String version;
    private final List<String> depend = new ArrayList<>();
    private final Map<String, String> commandUsages = new LinkedHashMap<>();
    private final Map<String, String> permissionDefaults = new LinkedHashMap<>();

    public PluginDescriptionFile(Map<?, ?> yaml) {
        name = String.valueOf(yaml.get("name"));
        main = String.valueOf(yaml.get("main"));
        version = yaml.get("version") == null ? "" : String.valueOf(yaml.get("version"));
        if (yaml.get("depend") instanceof List) {
            for (Object plugin : (List<?>) yaml.get("depend")) {
                depend.add(String.valueOf(plugin));
            }
        }
        if (yaml.get("commands") instanceof Map) {
            for (Map.Entry<?, ?> command : ((Map<?, ?>) yaml.get("commands")).entrySet()) {
                Object usage = command.getValue() instanceof Map ? ((Map<?, ?>) command.getValue()).get("usage") : null;
                commandUsages.put(String.valueOf(command.getKey()).toLowerCase(), usage == null ? "" : String.valueOf(usage));
            }
        }
        if (yaml.get("permissions") instanceof Map) {
            for (Map.Entry<?, ?> permission : ((Map<?, ?>) yaml.get("permissions")).entrySet()) {
                Object def = permission.getValue() instanceof Map ? ((Map<?, ?>) permission.getValue()).get("default") : null;
                permissionDefaults.put(String.valueOf(permission.getKey()).toLowerCase(), def == null ? "op" : String.valueOf(def).toLowerCase());
            }
        }
    }

    public String getName() {
        return name;
    }

    public String getMain() {
        return main;
    }

    public String getVersion() {
        return version;
    }

    public List<String> getDepend() {
        return depend;
    }

    /** Command name (lower case) to its usage text, "" when none. */
    public Map<String, String> getCommandUsages() {
        return commandUsages;
    }

    /** Permission node (lower case) to its default: "true", "false", "op" or "not op". */
    public Map<String, String> getPermissionDefaults() {
        return permissionDefaults;
    }
}
