// Stand-in for the Minecraft server's Bukkit API (Spigot 1.16.5): the player type an economy keeps balances for.
package org.bukkit;

public interface OfflinePlayer {
}
