// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.MemorySection;

/** A configuration read from and written to a file; getters fall back to the added defaults. */
public abstract class FileConfiguration extends MemorySection {

    private final MemorySection defaults = new MemorySection();

    public void addDefault(String path, Object value) {
        defaults.set(path, value);
    }

    @Override
    public Object get(String path) {
        Object value = find(path);
        return value != null ? value : defaults.get(path);
    }

    public void load(File file) throws IOException, InvalidConfigurationException {
        loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    public void save(File file) throws IOException {
        // Copying defaults into this section leaves them set after save; Bukkit only adds them to
        // the written text.
        if (copyDefaultsOnSave()) {
            for (String key : defaults.getKeys(true)) {
                Object value = defaults.get(key);
                if (!(value instanceof MemorySection) && !isSet(key)) {
                    set(key, value);
                }
            }
        }
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }

    protected abstract boolean copyDefaultsOnSave();

    public abstract void loadFromString(String contents) throws InvalidConfigurationException;

    public abstract String saveToString();
}
