// Stand-in for the Minecraft server's Bukkit API (Spigot 1.16.5): the command handed to onCommand; the plugin reads
// nothing of it, so the stand-in keeps nothing.
package org.bukkit.command;

public class Command {
    /**
     * Name ignored here, whereas Bukkit's Command keeps it.
     */
    public Command(String name) {
    }
}
