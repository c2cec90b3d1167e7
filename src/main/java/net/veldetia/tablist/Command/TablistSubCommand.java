/*
 * Abstract contract each tablist subcommand implements: name, description, syntax text and
 * player-triggered execution.
 */
package net.veldetia.tablist.Command;

import org.bukkit.entity.Player;

public abstract class TablistSubCommand {
    public abstract String getName();

    public abstract String getDescription();

    public abstract String getSyntax();

    public abstract void perform(Player p, String[] args);
}
