// Stand-in for the Minecraft server's Bukkit API (Spigot 1.16.5): the ground around the player, keeping each stack
// dropped on it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    private final List<ItemStack> dropped = new ArrayList<>();

    /**
     * Location ignored here, unlike Bukkit.
     */
    public Item dropItemNaturally(Location location, ItemStack item) {
        dropped.add(item.clone());
        return new Item();
    }

    /** The stand-in's record of the stacks dropped, in order. */
    public List<ItemStack> getDropped() {
        return dropped;
    }
}
