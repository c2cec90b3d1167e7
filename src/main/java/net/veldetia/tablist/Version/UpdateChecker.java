/*
 * Fetches the newest version on an asynchronous Bukkit task and hands the reply's first
 * whitespace-separated token to the consumer; the tablist.update-url property can replace the
 * SpigotMC base URL.
 */
package net.veldetia.tablist.Version;

import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/** Asks SpigotMC for the newest version, off the main thread. */
public record UpdateChecker(JavaPlugin plugin, int resourceId) {

    public void getVersion(Consumer<String> consumer){
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            try(Scanner scanner = new Scanner(new URL(System.getProperty("tablist.update-url","https://api.spigotmc.org/legacy/update.php?resource=")+resourceId).openStream())){
                consumer.accept(scanner.next());
            }catch(Exception e){
                plugin.getServer().getConsoleSender().sendMessage("[Tablist] Update check failed: "+e);
            }
        });
    }
}
