// Stand-in for the Minecraft server's Bukkit API (Spigot 1.16.5): only what the plugin and the stand-in server use.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;

public class InventoryCloseEvent extends InventoryEvent {
    public InventoryCloseEvent(InventoryView view) {
        super(view);
    }

    public Player getPlayer() {
        return getView().getPlayer();
    }
}
