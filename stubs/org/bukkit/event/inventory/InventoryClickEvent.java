// Stand-in for the Minecraft server's Bukkit API (Spigot 1.16.5): a click on a slot of the open menu.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent {
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, int slot) {
        super(view);
        this.slot = slot;
    }

    public Player getWhoClicked() {
        return getView().getPlayer();
    }

    /**
     * This is always the menu, unlike Bukkit, which reports the inventory actually clicked.
     */
    public Inventory getClickedInventory() {
        return getInventory();
    }

    public ItemStack getCurrentItem() {
        return getInventory().getItem(slot);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
