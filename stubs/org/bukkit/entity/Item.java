// Stand-in for the Minecraft server's Bukkit API (Spigot 1.16.5): a stack lying on the ground, as dropping one returns
// it.
package org.bukkit.entity;

public class Item {
}
