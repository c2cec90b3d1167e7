/*
 * Sets up config defaults, registers the tablist command, and starts two repeating tasks that
 * animate every online player's tab-list header and footer. Frames come from the lists in
 * TablistConfig, and a shared two-slot counter tracks the current frame of each task. When the
 * notify-update option is on, it also compares the plugin's version with the one reported by
 * UpdateChecker.
 */
package net.veldetia.tablist;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import net.veldetia.tablist.Command.TablistCommand;
import net.veldetia.tablist.Config.TablistConfig;
import net.veldetia.tablist.Version.UpdateChecker;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class Tablist extends JavaPlugin {

    /**
     * Static handle to the running plugin, assigned in onEnable and returned by getInstance; it is
     * null before enabling.
     */
    public static Tablist instance;

    @Override
    public void onEnable() {
        // Writes notify-update into the plugin's main config only when it is absent, so an
        // existing user setting is kept.
        getConfig().addDefault("notify-update",true);
        getConfig().options().copyDefaults(true);
        this.saveConfig();
        Tablist.instance = this;
        // current frame index: 0 = header, 1 = footer
        List<String> count = new ArrayList<>();
        // Indices are held as decimal strings, so each task parses them before comparing and
        // writes them back with String.valueOf.
        count.add(0, String.valueOf(0));
        count.add(1, String.valueOf(0));
        // Default header frames: twelve variants of the same word with color codes at different
        // positions, played in order and then repeated.
        List<String> header = new ArrayList<>();
        header.add(0, ChatColor.translateAlternateColorCodes('&',"&eT&6ablist"));
        header.add(1, ChatColor.translateAlternateColorCodes('&',"&6T&ea&6&6blist"));
        header.add(2, ChatColor.translateAlternateColorCodes('&',"&6Ta&eb&6list"));
        header.add(3, ChatColor.translateAlternateColorCodes('&',"&6Tab&el&6ist"));
        header.add(4, ChatColor.translateAlternateColorCodes('&',"&6Tabl&ei&6st"));
        header.add(5, ChatColor.translateAlternateColorCodes('&',"&6Tabli&es&6t"));
        header.add(6, ChatColor.translateAlternateColorCodes('&',"&6Tablis&et"));
        header.add(7, ChatColor.translateAlternateColorCodes('&',"&6Tabli&es&6t"));
        header.add(8, ChatColor.translateAlternateColorCodes('&',"&6Tabl&ei&6st"));
        header.add(9, ChatColor.translateAlternateColorCodes('&',"&6Tab&el&6ist"));
        header.add(10, ChatColor.translateAlternateColorCodes('&',"&6Ta&eb&6list"));
        header.add(11, ChatColor.translateAlternateColorCodes('&',"&6T&ea&6&6blist"));
        List<String> footer = new ArrayList<>();
        // {0} and {1} are later filled by MessageFormat with the online player count and the
        // server's max players.
        footer.add(0, ChatColor.translateAlternateColorCodes('&',"&e{0}&7/&e{1}"));
        TablistConfig.setup();
        // addDefault plus copyDefaults only fills missing keys, so frame lists and tick periods
        // already in the file win over these values.
        TablistConfig.get().addDefault("header.tick",3);
        TablistConfig.get().addDefault("header.list",header);
        TablistConfig.get().addDefault("footer.tick",20);
        TablistConfig.get().addDefault("footer.list",footer);
        TablistConfig.get().options().copyDefaults(true);
        TablistConfig.save();
        this.getCommand("tablist").setExecutor(new TablistCommand());
        // The repeat period is read from header.tick once, here, while the frame list is fetched
        // from TablistConfig.get() on every run.
        Bukkit.getScheduler().runTaskTimer(this, new Runnable() {
            @Override
            public void run() {
                // An index at or past the list size wraps to 0. With 12 frames, index 11 is shown,
                // becomes 12, and the next run shows frame 0. At 3 ticks per frame, one full cycle
                // takes 36 ticks.
                if(Integer.parseInt(count.get(0)) >= TablistConfig.get().getStringList("header.list").size()){
                    count.set(0,String.valueOf(0));
                    // With an empty list there is no frame to show, so the run returns before
                    // get() is called.
                    if(TablistConfig.get().getStringList("header.list").isEmpty()){return;}
                }
                for(Player player : Bukkit.getOnlinePlayers()){
                    player.setPlayerListHeader(ChatColor.translateAlternateColorCodes('&',TablistConfig.get().getStringList("header.list").get(Integer.parseInt(count.get(0)))));
                }

                // Advancing after display lets the index reach exactly size, and the wrap check at
                // the top of the next run resets it.
                if(Integer.parseInt(count.get(0)) < TablistConfig.get().getStringList("header.list").size()){
                    count.set(0,String.valueOf(1+Integer.parseInt(count.get(0))));
                }
            }
        },0,TablistConfig.get().getInt("header.tick"));
        Bukkit.getScheduler().runTaskTimer(this, new Runnable() {
            @Override
            public void run() {
                if(Integer.parseInt(count.get(1)) >= TablistConfig.get().getStringList("footer.list").size()){count.set(1,String.valueOf(0));
                    if(TablistConfig.get().getStringList("footer.list").isEmpty()){return;}
                }
                for(Player player : Bukkit.getOnlinePlayers()){
                    // The footer is formatted again on every run, so the player counts stay
                    // current. For example, 5 online and 20 max give 5/20 in the default colors.
                    player.setPlayerListFooter(ChatColor.translateAlternateColorCodes('&',MessageFormat.format(TablistConfig.get().getStringList("footer.list").get(Integer.parseInt(count.get(1))),Tablist.this.getServer().getOnlinePlayers().size(),Tablist.this.getServer().getMaxPlayers())));
                }

                if(Integer.parseInt(count.get(1)) < TablistConfig.get().getStringList("footer.list").size()){
                    count.set(1,String.valueOf(1+Integer.parseInt(count.get(1))));
                }
            }
        },0,TablistConfig.get().getInt("footer.tick"));
        this.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&b[Tablist] &aEnabled&b version &f"+Bukkit.getServer().getBukkitVersion()));
        // The update check runs only when notify-update is true. Its callback compares versions
        // ignoring case, and any difference is reported as a new update.
        if(getConfig().getBoolean("notify-update")){
            new UpdateChecker(Tablist.getInstance(),105982).getVersion(latest -> {
                if(this.getDescription().getVersion().equalsIgnoreCase(latest)) {
                    this.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&b[Tablist] You are using the latest version of: &fTablist&b!"));
                }else{
                    this.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&b[Tablist] &cNew update: &f"+latest+"&c."));
                    this.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&b[Tablist] &cCurrent version: &f"+this.getDescription().getVersion()+"&c."));
                }
            });
        }
    }

    @Override
    public void onDisable() {
        this.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&b[Tablist] &cDisabled&b version &f"+Bukkit.getServer().getBukkitVersion()));
    }
    public static Tablist getInstance(){
        return instance;
    }
}
