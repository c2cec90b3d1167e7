/*
 * Holds tablist.yml in static fields shared by all callers; setup must run first, setting the file
 * in the plugin data folder and loading it.
 */
package net.veldetia.tablist.Config;

import java.io.File;
import java.io.IOException;

import net.veldetia.tablist.Tablist;

import org.bukkit.configuration.file.YamlConfiguration;

/** The frames in tablist.yml. */
public class TablistConfig {

    private static File file;
    private static YamlConfiguration config;

    public static void setup(){
        file = new File(Tablist.getInstance().getDataFolder(),"tablist.yml");
        reload();
    }

    public static YamlConfiguration get(){
        return config;
    }

    public static void save(){
        try{
            config.save(file);
        }catch(IOException e){
            e.printStackTrace();
        }
    }

    public static void reload(){
        // A new object replaces the old one, so references taken from earlier get calls keep stale
        // values.
        config = YamlConfiguration.loadConfiguration(file);
    }
}
