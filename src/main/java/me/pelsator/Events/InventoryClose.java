/*
 * Gives back the item a player left in a menu when it closes: slot 49 of the upgrade menu, or slot
 * 4 of the tool selector. Items the player's inventory cannot hold are dropped at the player's
 * feet. A close is skipped when GeneralUtil.getPlayerValue is true, which InventoryClick arranges
 * while it swaps one menu for another.
 */
package me.pelsator.Events;

import me.pelsator.UpgradeableTools;
import me.pelsator.Utility.ConfigLoader;
import me.pelsator.Utility.GeneralUtil;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;

public class InventoryClose implements Listener {
    ConfigLoader configLoader = new ConfigLoader();
    @EventHandler
    public void inventoryCloseEvent(InventoryCloseEvent event){
        Player player = (Player) event.getPlayer();
        if(GeneralUtil.getPlayerValue(player)){return;}
        // Trailing page digits are removed from the title before it is compared, case ignored,
        // with the configured name with & codes translated, so every page counts.
        if(new GeneralUtil().removeLastCharactersWhileNumber(event.getView().getTitle()).equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', configLoader.inventoryName))){
            if(event.getInventory().getItem(49) == null || event.getInventory().getItem(49).getType().equals(Material.AIR)){return;}
            // Sets the flag after giving the tool back, or dropping it when the inventory is full, so
            // a later close event for the same player does not return it again until the next
            // selector opens and clears it.
            for(ItemStack left : player.getInventory().addItem(event.getInventory().getItem(49)).values()){
                player.getWorld().dropItemNaturally(player.getLocation(), left);
            }
            GeneralUtil.addToAlreadyReturned(player, true);
        }
        if(event.getView().getTitle().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',UpgradeableTools.plugin.getConfig().getString("UpgradeableTools.ToolSelectorName")))){
            // An empty slot 4 returns early and leaves the flag as it was.
            if(event.getInventory().getItem(4) == null || event.getInventory().getItem(4).getType().equals(Material.AIR)){return;}
            for(ItemStack left : player.getInventory().addItem(event.getInventory().getItem(4)).values()){
                player.getWorld().dropItemNaturally(player.getLocation(), left);
            }
            GeneralUtil.addToAlreadyReturned(player, true);
        }
    }
}
