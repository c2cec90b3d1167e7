/*
 * Dispatches /tablist: non-player senders get a refusal, a player whose first argument matches a
 * subcommand name, ignoring case, runs it, and anything else, including no argument, gets one help
 * line per subcommand.
 */
package net.veldetia.tablist.Command;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.*;
import org.bukkit.entity.Player;

/** Runs /tablist and its subcommands. */
public class TablistCommand implements CommandExecutor {

    private final List<TablistSubCommand> subCommands = List.of(new ReloadCommand());

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        if(!(sender instanceof Player player)){
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&b[Tablist] &cFor players only."));
            return true;
        }
        for(TablistSubCommand subCommand : subCommands){
            if(args.length > 0 && args[0].equalsIgnoreCase(subCommand.getName())){
                // The full array, name included, is passed on, so subcommand arguments start at
                // index 1.
                subCommand.perform(player,args);
                return true;
            }
        }
        subCommands.forEach(subCommand -> player.sendMessage(subCommand.getSyntax()+" - "+subCommand.getDescription()));
        return true;
    }
}
