/*
 * Handles /tablist reload: perform rereads tablist.yml through TablistConfig.reload, then always
 * reports success in colored chat, since reload exposes no failure; the name, syntax and
 * description drive TablistCommand's matching and help lines.
 */
package net.veldetia.tablist.Command;

import net.veldetia.tablist.Config.TablistConfig;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/** Reads tablist.yml again. */
public class ReloadCommand extends TablistSubCommand {
    @Override
    public String getName(){
        return "reload";
    }

    @Override
    public String getDescription(){
        return "Reloads tablist.yml.";
    }

    @Override
    public String getSyntax(){
        return "/tablist reload";
    }

    @Override
    public void perform(Player p, String[] args){
        TablistConfig.reload();
        p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&b[Tablist] &aReloaded."));
    }
}
