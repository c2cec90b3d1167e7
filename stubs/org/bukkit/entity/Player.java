// Stand-in for the Bukkit API.
package org.bukkit.entity;

public class Player extends org.bukkit.command.CommandSender {
    public String header, footer;

    public Player(String name) { super(name); }
    /**
     * Only stores the text in a field; no client receives it.
     */
    public void setPlayerListHeader(String header) { this.header = header; }
    public void setPlayerListFooter(String footer) { this.footer = footer; }
}
