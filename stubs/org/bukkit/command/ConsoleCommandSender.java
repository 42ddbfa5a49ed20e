// Stand-in for the Minecraft server's Bukkit API (Spigot 1.16.5): the console prints each message, colour codes stripped.
package org.bukkit.command;

import org.bukkit.ChatColor;

public class ConsoleCommandSender implements CommandSender {
    @Override
    public void sendMessage(String message) {
        System.out.println("[Console] " + ChatColor.stripColor(message));
    }
}
