// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    public PluginDescriptionFile description;
    public File dataFolder;
    public final Map<String, Command> commands = new HashMap<>();
    private YamlConfiguration config;

    public void onEnable() {}
    public void onDisable() {}
    public File getDataFolder() { return dataFolder; }
    public Server getServer() { return Bukkit.getServer(); }
    public PluginDescriptionFile getDescription() { return description; }
    public Command getCommand(String name) { return commands.get(name); }

    public YamlConfiguration getConfig() {
        // Reads only the data folder's config.yml; Bukkit also applies the jar's config.yml as
        // defaults.
        return config == null ? config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")) : config;
    }

    public void saveConfig() {
        try { getConfig().save(new File(dataFolder, "config.yml")); } catch (IOException e) { e.printStackTrace(); }
    }
}
