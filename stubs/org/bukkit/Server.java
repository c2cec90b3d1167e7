// Stand-in for a Minecraft server and its scheduler, run by console lines.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();
    final Map<Runnable, long[]> timers = new LinkedHashMap<>(); // ticks to wait, period
    JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        Server server = start(new File("plugins"));
        new Scanner(System.in).useDelimiter("\n").forEachRemaining(server::line);
        server.stop();
    }

    public static Server start(File plugins) throws Exception {
        Server server = Bukkit.server = new Server();
        Map<String, Object> yaml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = server.plugin = (JavaPlugin) Class.forName("" + yaml.get("main")).getConstructor().newInstance();
        plugin.description = new PluginDescriptionFile("" + yaml.get("version"));
        plugin.dataFolder = new File(plugins, "" + yaml.get("name"));
        for (Object name : ((Map<?, ?>) yaml.get("commands")).keySet()) plugin.commands.put("" + name, new Command());
        plugin.onEnable();
        return server;
    }

    public void line(String line) {
        String[] words = line.split(" ");
        if (words[0].equals("join")) players.put(words[1], new Player(words[1]));
        else if (words[0].equals("tick")) {
            for (int i = Integer.parseInt(words[1]); i > 0; i--) timers.forEach((task, wait) -> { if (--wait[0] <= 0) { wait[0] = wait[1]; task.run(); } });
            for (Player p : players.values()) System.out.println(p.name + " | " + p.header + " | " + p.footer);
        } else {
            String name = words[1].substring(1);
            Command command = plugin.commands.get(name);
            CommandSender sender = players.get(words[0]);
            // An unregistered command name fails here, where Bukkit would report an unknown
            // command.
            command.executor.onCommand(sender == null ? getConsoleSender() : sender, command, name, Arrays.copyOfRange(words, 2, words.length));
        }
    }

    public void stop() { plugin.onDisable(); }

    public Collection<Player> getOnlinePlayers() { return players.values(); }
    /**
     * Fixed at 20; Bukkit reports the server's configured limit.
     */
    public int getMaxPlayers() { return 20; }
    public CommandSender getConsoleSender() { return new CommandSender("console"); }
    public String getBukkitVersion() { return "1.20.4"; }
    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) { timers.put(task, new long[] {delay, period}); }
    /**
     * Runs the task on the common pool but waits for it, so the caller blocks until it ends;
     * Bukkit returns at once.
     */
    public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) { java.util.concurrent.CompletableFuture.runAsync(task).join(); }
}
