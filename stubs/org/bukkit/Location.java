// Stand-in for the Minecraft server's Bukkit API (Spigot 1.16.5): the place where the player stands; the stand-in has
// only that one place.
package org.bukkit;

public class Location {
}
