// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.values.putAll(new Yaml().load(Files.readString(file.toPath())));
        } catch (Exception e) { // none if unreadable
        }
        return config;
    }

    public void addDefault(String path, Object value) { values.putIfAbsent(path, value); } // a file's value wins
    public YamlConfiguration options() { return this; }
    /**
     * Ignored here; addDefault already puts defaults among the saved values.
     */
    public void copyDefaults(boolean copy) {}
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
    /**
     * A missing path throws here, where Bukkit returns 0.
     */
    public int getInt(String path) { return ((Number) values.get(path)).intValue(); }
    public List<String> getStringList(String path) { return ((List<?>) values.get(path)).stream().map(String::valueOf).toList(); }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml().dump(values));
    }
}
