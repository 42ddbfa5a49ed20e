// Stand-in for the Minecraft server's Bukkit API (Spigot 1.16.5): only what the plugin and the stand-in server use.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {
    private Bukkit() {
    }

    /**
     * Owner ignored here, whereas Bukkit keeps it as holder.
     */
    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(size, title);
    }
}
