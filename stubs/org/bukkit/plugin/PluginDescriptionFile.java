// Stand-in for the Bukkit API.
package org.bukkit.plugin;

public record PluginDescriptionFile(String version) {
    public String getVersion() { return version; }
}
