// Stand-in for the Minecraft server's Bukkit API (Spigot 1.16.5): a row of slots that stores a copy of each stack put
// in it and hands out the stored stack itself.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {
    private final ItemStack[] items;
    final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item == null ? null : item.clone();
    }

    /** Puts each stack into the first empty slot; those that find none come back, by their argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        // This never merges into matching stacks, unlike Bukkit, which tops those up first.
        HashMap<Integer, ItemStack> leftOver = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            int free = 0;
            while (free < items.length && items[free] != null) {
                free++;
            }
            if (free < items.length) {
                setItem(free, stacks[i]);
            } else {
                leftOver.put(i, stacks[i]);
            }
        }
        return leftOver;
    }
}
