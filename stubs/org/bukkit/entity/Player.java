// Stand-in for the Minecraft server's Bukkit API (Spigot 1.16.5): one joined player, with the chat it was sent, its
// own inventory, the menu it has open, the permissions it was given and the ground it stands on.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.permissions.PermissionAttachmentInfo;

public class Player implements OfflinePlayer, CommandSender {
    private final Server server;
    /**
     * 36 slots here, whereas Bukkit's player inventory also counts armour and off-hand, making 41.
     */
    private final Inventory inventory = new Inventory(36, "Inventory");
    private final List<String> messages = new ArrayList<>();
    private final Set<PermissionAttachmentInfo> permissions = new LinkedHashSet<>();
    private final World world = new World();
    private final Location location = new Location();
    private InventoryView openView;

    public Player(Server server) {
        this.server = server;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    /** The stand-in's record of every chat line the player was sent. */
    public List<String> getMessages() {
        return messages;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return location;
    }

    public Inventory getInventory() {
        return inventory;
    }

    /** The open menu, or null when none is open. */
    public InventoryView getOpenInventory() {
        // Bukkit never returns null here and gives the crafting view instead.
        return openView;
    }

    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        openView = new InventoryView(this, inventory);
        return openView;
    }

    public void closeInventory() {
        if (openView != null) {
            InventoryView closing = openView;
            openView = null;
            server.getPluginManager().callEvent(new InventoryCloseEvent(closing));
        }
    }

    /** The stand-in's way to set a permission node for the player: granted, or negated when value is false. */
    public void addPermission(String permission, boolean value) {
        permissions.add(new PermissionAttachmentInfo(permission, value));
    }

    public Set<PermissionAttachmentInfo> getEffectivePermissions() {
        return permissions;
    }
}
