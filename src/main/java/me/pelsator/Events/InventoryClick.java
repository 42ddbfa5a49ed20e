/*
 * Handles clicks in the plugin's two menus. One is a tool selector whose slot 4 holds the item to
 * upgrade. The other is a paged upgrade menu whose slot 49 holds that tool and whose other buttons
 * stand for enchantments. Each click first passes the decoration check, then goes to
 * selectionProcess and then to upgradeProcess, and each acts only when the view title is its own
 * menu. An enchantment button leads through upgradeHandler, which prices the next level, to
 * handlePayment, which checks permission nodes, charges the economy, adds the level and rebuilds
 * the menu. Menu swaps wrap closeInventory in GeneralUtil.addToAlreadyReturned calls so the close
 * listener knows whether to hand the tool back.
 */
package me.pelsator.Events;

import java.util.ArrayList;
import java.util.List;

import me.pelsator.API.Util.ConfigurationUtil.ValueUtil;
import me.pelsator.CustomEnchants.CustomEnchants;
import me.pelsator.CustomEnchants.Enchantments.CustomEnchant;
import me.pelsator.PointsCore;
import me.pelsator.UpgradeableTools;
import me.pelsator.Utility.ConfigLoader;
import me.pelsator.Utility.EconomyHandler;
import me.pelsator.Utility.GeneralUtil;
import me.pelsator.Utility.InventoryCreator;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.permissions.PermissionAttachmentInfo;

public class InventoryClick implements Listener {

    /**
     * Read for the menu names, the permission switch and each enchantment's max level, multiplier
     * and cost.
     */
    ConfigLoader configLoader = new ConfigLoader();

    GeneralUtil generalUtil = new GeneralUtil();

    /**
     * Its item fields are the button templates that compareItemStacks matches clicks against, and
     * it rebuilds the upgrade menu after page turns and upgrades.
     */
    InventoryCreator inventoryCreator = new InventoryCreator();

    @EventHandler
    public void inventoryClickEvent(InventoryClickEvent event){
        // The cast assumes only players click, since getWhoClicked returns a HumanEntity.
        Player player = (Player) event.getWhoClicked();
        // Empty slots and air are ignored, so the getItemMeta calls below always have a real item
        // to read.
        if(event.getCurrentItem() == null){return;}
        if(event.getCurrentItem().getType().equals(Material.AIR)){return;}

        // Gray panes named with only green, or with the balance text for the tool in slot 49 of a
        // menu that has one, are decoration and their clicks are always cancelled. The balance
        // text is rebuilt on every click, so it must match the name the menu gave the pane exactly.
        if(event.getCurrentItem().getType().equals(Material.GRAY_STAINED_GLASS_PANE)){
            // The size check is evaluated before getItem(49), so slot 49 is only read from
            // inventories large enough to have it, such as a six-row menu of 54 slots.
            if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "") ||
                    event.getClickedInventory().getSize() > 49 && event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "" + ChatColor.BOLD + "Balance: " + ChatColor.GOLD + generalUtil.getBalance(player, event.getClickedInventory().getItem(49)))){
                event.setCancelled(true);
                return;
            }
        }

        // Runs on every click and returns at once unless the view is the tool selector; this
        // handler does not cancel selector clicks apart from decoration panes, which lets the
        // player move a tool into slot 4.
        selectionProcess(event.getCurrentItem(),player, event.getView(), event.getInventory().getItem(4));
        try{
            // Slot 49 is read from the clicked inventory, not the top one; when that inventory has
            // no slot 49 the read can throw ArrayIndexOutOfBoundsException, and the catch then
            // ends the handler with the click left as it is.
            if(upgradeProcess(event.getCurrentItem(), player, event.getView(), event.getClickedInventory().getItem(49))){
                event.setCancelled(true);
            }
        }catch (ArrayIndexOutOfBoundsException exception){
            return;
        }
    }

    /**
     * Returns true when the click hit a page button or an enchantment button, which tells the
     * caller to cancel it; Back, Submit and unknown items return false. toolUsed is the item in
     * slot 49.
     */
    private boolean upgradeProcess(ItemStack currentItem, Player player, InventoryView inventoryView, ItemStack toolUsed) {
        // The trailing page number is cut off and colours are stripped on both sides, so every
        // page, whatever its number, is recognised as the upgrade menu.
        if(!ChatColor.stripColor(generalUtil.removeLastCharactersWhileNumber(inventoryView.getTitle())).equalsIgnoreCase(ChatColor.stripColor(configLoader.inventoryName))){return false;}
        // Opening the selector closes this menu, so InventoryClose runs with slot 49 still filled
        // and the tool goes back to the player.
        if(currentItem.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.RED + "" + ChatColor.BOLD + "Back")){
            new InventoryCreator().getToolSelectorInv(player);
            return false;
        }
        // Submit only closes the menu, because upgrades are already applied on each click; the
        // close listener returns the tool.
        if(currentItem.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "" + ChatColor.BOLD + "Submit")){
            player.closeInventory();
            return false;
        }
        // Page buttons reopen the menu one page on or back, with the tool in slot 49 going along,
        // while that page holds an enchantment.
        boolean nextPage = currentItem.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "Next Page");
        if(nextPage || currentItem.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.RED + "Previous Page")){
            String title = inventoryView.getTitle();
            // The digits after the text that removeLastCharactersWhileNumber keeps are the current
            // page; for a title ending in 2, Next Page gives 3 and Previous Page gives 1.
            int page = Integer.parseInt(title.substring(generalUtil.removeLastCharactersWhileNumber(title).length())) + (nextPage ? 1 : -1);
            // A page shows up to 12 enchantments, so page p exists while there are more than p *
            // 12. With 13 usable enchantments, page 1 opens (13 > 12) but page 2 does not (13 > 24
            // fails). Page -1 is refused by the first test.
            if(page >= 0 && inventoryCreator.usableEnchantments(generalUtil.getToolType(toolUsed.getType())).size() > page * 12){
                // The flag is set while this menu closes and cleared after the new page opens, so
                // the close listener does not hand back the tool that moves into the new page.
                GeneralUtil.addToAlreadyReturned(player, true);
                player.closeInventory();
                inventoryCreator.mainInventoryCreator(toolUsed, player, page);
                GeneralUtil.addToAlreadyReturned(player, false);
            }
            // Returned even when the page does not change, so a page button click is always
            // cancelled.
            return true;
        }

        // Runs with the clicked tool before the comparisons below, each of which reads a button
        // template from inventoryCreator.
        inventoryCreator.enchantmentNamer(player, toolUsed);

        // Vanilla enchantments
        if(compareItemStacks(currentItem,inventoryCreator.aquaAffinity)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelAquaAffinity, configLoader.multiplierAquaAffinity, configLoader.costAquaAffinity, Enchantment.WATER_WORKER);
        }if(compareItemStacks(currentItem,inventoryCreator.baneArthropods)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelBaneArthropods, configLoader.multiplierBaneArthropods, configLoader.costBaneArthropods, Enchantment.DAMAGE_ARTHROPODS);
        }if(compareItemStacks(currentItem,inventoryCreator.blastProtection)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelBlastProtection, configLoader.multiplierBlastProtection, configLoader.costBlastProtection, Enchantment.PROTECTION_EXPLOSIONS);
        }if(compareItemStacks(currentItem,inventoryCreator.channeling)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelChanneling, configLoader.multiplierChanneling, configLoader.costChanneling, Enchantment.CHANNELING);
        }if(compareItemStacks(currentItem,inventoryCreator.depthStrider)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelDepthStrider, configLoader.multiplierDepthStrider, configLoader.costDepthStrider, Enchantment.DEPTH_STRIDER);
        }if(compareItemStacks(currentItem,inventoryCreator.durability)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelDurability, configLoader.multiplierDurability, configLoader.costDurability, Enchantment.DURABILITY);
        }if(compareItemStacks(currentItem,inventoryCreator.efficiency)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelEfficiency, configLoader.multiplierEfficiency, configLoader.costEfficiency, Enchantment.DIG_SPEED);
        }if(compareItemStacks(currentItem,inventoryCreator.featherFalling)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelFeatherFalling, configLoader.multiplierFeatherFalling, configLoader.costFeatherFalling, Enchantment.PROTECTION_FALL);
        }if(compareItemStacks(currentItem,inventoryCreator.fireAspect)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelFireAspect, configLoader.multiplierFireAspect, configLoader.costFireAspect, Enchantment.FIRE_ASPECT);
        }if(compareItemStacks(currentItem,inventoryCreator.fireProtection)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelFireProtection, configLoader.multiplierFireProtection, configLoader.costFireProtection, Enchantment.PROTECTION_FIRE);
        }if(compareItemStacks(currentItem,inventoryCreator.flame)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelFlame, configLoader.multiplierFlame, configLoader.costFlame, Enchantment.ARROW_FIRE);
        }if(compareItemStacks(currentItem,inventoryCreator.fortune)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelFortune, configLoader.multiplierFortune, configLoader.costFortune, Enchantment.LOOT_BONUS_BLOCKS);
        }if(compareItemStacks(currentItem,inventoryCreator.frostWalker)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelFrostWalker, configLoader.multiplierFrostWalker, configLoader.costFrostWalker, Enchantment.FROST_WALKER);
        }if(compareItemStacks(currentItem,inventoryCreator.impaling)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelImpaling, configLoader.multiplierImpaling, configLoader.costImpaling, Enchantment.IMPALING);
        }if(compareItemStacks(currentItem,inventoryCreator.infinity)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelInfinity, configLoader.multiplierInfinity, configLoader.costInfinity, Enchantment.ARROW_INFINITE);
        }if(compareItemStacks(currentItem,inventoryCreator.knockback)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelKnockback, configLoader.multiplierKnockback, configLoader.costKnockback, Enchantment.KNOCKBACK);
        }if(compareItemStacks(currentItem,inventoryCreator.looting)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelLooting, configLoader.multiplierLooting, configLoader.costLooting, Enchantment.LOOT_BONUS_MOBS);
        }if(compareItemStacks(currentItem,inventoryCreator.loyalty)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelLoyalty, configLoader.multiplierLoyalty, configLoader.costLoyalty, Enchantment.LOYALTY);
        }if(compareItemStacks(currentItem,inventoryCreator.luckOfTheSea)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelLuckOfTheSea, configLoader.multiplierLuckOfTheSea, configLoader.costLuckOfTheSea, Enchantment.LUCK);
        }if(compareItemStacks(currentItem,inventoryCreator.lure)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelLure, configLoader.multiplierLure, configLoader.costLure, Enchantment.LURE);
        }if(compareItemStacks(currentItem,inventoryCreator.mending)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelMending, configLoader.multiplierMending, configLoader.costMending, Enchantment.MENDING);
        }if(compareItemStacks(currentItem,inventoryCreator.multishot)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelMultishot, configLoader.multiplierMultishot, configLoader.costMultishot, Enchantment.MULTISHOT);
        }if(compareItemStacks(currentItem,inventoryCreator.piercing)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelPiercing, configLoader.multiplierPiercing, configLoader.costPiercing, Enchantment.PIERCING);
        }if(compareItemStacks(currentItem,inventoryCreator.power)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelPower, configLoader.multiplierPower, configLoader.costPower, Enchantment.ARROW_DAMAGE);
        }if(compareItemStacks(currentItem,inventoryCreator.projectileProtection)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelProjectileProtection, configLoader.multiplierProjectileProtection, configLoader.costProjectileProtection, Enchantment.PROTECTION_PROJECTILE);
        }if(compareItemStacks(currentItem,inventoryCreator.protection)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelProtection, configLoader.multiplierProtection, configLoader.costProtection, Enchantment.PROTECTION_ENVIRONMENTAL);
        }if(compareItemStacks(currentItem,inventoryCreator.punch)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelPunch, configLoader.multiplierPunch, configLoader.costPunch, Enchantment.ARROW_KNOCKBACK);
        }if(compareItemStacks(currentItem,inventoryCreator.quickCharge)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelQuickCharge, configLoader.multiplierQuickCharge, configLoader.costQuickCharge, Enchantment.QUICK_CHARGE);
        }if(compareItemStacks(currentItem,inventoryCreator.respiration)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelRespiration, configLoader.multiplierRespiration, configLoader.costRespiration, Enchantment.OXYGEN);
        }if(compareItemStacks(currentItem,inventoryCreator.riptide)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelRiptide, configLoader.multiplierRiptide, configLoader.costRiptide, Enchantment.RIPTIDE);
        }if(compareItemStacks(currentItem,inventoryCreator.sharpness)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelSharpness, configLoader.multiplierSharpness, configLoader.costSharpness, Enchantment.DAMAGE_ALL);
        }if(compareItemStacks(currentItem,inventoryCreator.silkTouch)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelSilkTouch, configLoader.multiplierSilkTouch, configLoader.costSilkTouch, Enchantment.SILK_TOUCH);
        }if(compareItemStacks(currentItem,inventoryCreator.smite)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelSmite, configLoader.multiplierSmite, configLoader.costSmite, Enchantment.DAMAGE_UNDEAD);
        }if(compareItemStacks(currentItem,inventoryCreator.soulSpeed)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelSoulSpeed, configLoader.multiplierSoulSpeed, configLoader.costSoulSpeed, Enchantment.SOUL_SPEED);
        }if(compareItemStacks(currentItem,inventoryCreator.sweeping)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelSweeping, configLoader.multiplierSweeping, configLoader.costSweeping, Enchantment.SWEEPING_EDGE);
        }if(compareItemStacks(currentItem,inventoryCreator.thorns)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelThorns, configLoader.multiplierThorns, configLoader.costThorns, Enchantment.THORNS);
        }

        // Custom Enchants
        if(compareItemStacks(currentItem,inventoryCreator.blastExcavating)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelBlastExcavating, configLoader.multiplierBlastExcavating, configLoader.costBlastExcavating, CustomEnchants.blastExcavating);
        }if(compareItemStacks(currentItem,inventoryCreator.blastMining)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelBlastMining, configLoader.multiplierBlastMining, configLoader.costBlastMining, CustomEnchants.blastMining);
        }if(compareItemStacks(currentItem,inventoryCreator.drain)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelDrain, configLoader.multiplierDrain, configLoader.costDrain, CustomEnchants.drain);
        }if(compareItemStacks(currentItem,inventoryCreator.luck)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelLuck, configLoader.multiplierLuck, configLoader.costLuck, CustomEnchants.luck);
        }if(compareItemStacks(currentItem,inventoryCreator.mendWalker)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelMendWalker, configLoader.multiplierMendWalker, configLoader.costMendWalker, CustomEnchants.mendWalker);
        }if(compareItemStacks(currentItem,inventoryCreator.smelter)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelSmelter, configLoader.multiplierSmelter, configLoader.costSmelter, CustomEnchants.smelter);
        }if(compareItemStacks(currentItem,inventoryCreator.soulBound)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelSoulBound, configLoader.multiplierSoulBound, configLoader.costSoulBound, CustomEnchants.soulBound);
        }if(compareItemStacks(currentItem,inventoryCreator.lifeSteal)){
            return upgradeHandler(player, toolUsed, configLoader.maxLevelLifeSteal, configLoader.multiplierLifeSteal, configLoader.costLifeSteal, CustomEnchants.lifeSteal);
        }
        // Any other item in the menu is not handled here, and its click is not cancelled.
        return false;
    }

    /**
     * Charges what the button shows: costStart * (level + 1) * multiplier. For example, with cost
     * 100 and multiplier 1.5, going from level 2 to 3 costs 450. A configured cost or multiplier
     * of 0 falls back to costStart.
     */
    private boolean upgradeHandler(Player player, ItemStack toolUsed, int maxLevel, double multiplier, double costStart, Enchantment enchantment) {
        double cost;
        int enchantmentLevel = toolUsed.getEnchantmentLevel(enchantment);
        // A tool at or above maxLevel is refused with a message and nothing is charged; a maxLevel
        // of 0 refuses every upgrade.
        if(enchantmentLevel < maxLevel){
            cost = costStart * (enchantmentLevel + 1) * multiplier;
            if(cost == 0){
                cost = costStart;
            }

            handlePayment(player, enchantment, toolUsed, cost);
        }else{
            player.sendMessage(ChatColor.RED + "Max enchantment level reached for: " + enchantment.getKey().getKey().toUpperCase());
        }
        // True in every case, so a matched enchantment button is cancelled whether the upgrade
        // happened, hit the max level, or was stopped in handlePayment.
        return true;
    }

    /**
     * Permission is checked before money is taken, and money is taken before the enchantment is
     * added, so a refusal at either step returns before the tool is touched.
     */
    private void handlePayment(Player player, Enchantment enchantment, ItemStack toolUsed, double cost) {
        // Points enabled checker
        PointsCore pointsCore = null;
        // pointsCore stays null unless points are enabled and the PointsCore plugin is found, and
        // that null selects the plain currency branch below.
        if(UpgradeableTools.pointsEnabled){
            pointsCore = (PointsCore) UpgradeableTools.plugin.getServer().getPluginManager().getPlugin("PointsCore");
        }



        // Enabling permissions and enabled check
        if(configLoader.isPermissionEnabled){
            // Permissions look like "ut.<enchant key><n>". The first one that parses, is granted
            // and whose n is above the current level allows the upgrade. The first other one that
            // parses, n at or below the current level or the node negated, denies it.
            for(PermissionAttachmentInfo permission : player.getEffectivePermissions()){
                // For Sharpness the key is "sharpness", giving "ut.sharpness". A granted node
                // "ut.sharpness5" lets a tool at level 4 or lower go up, while the same node on a
                // level 5 tool refuses.
                String mainString = ("ut." + enchantment.getKey().getKey()).toLowerCase();
                if(permission.getPermission().contains(mainString)){
                    String perm = permission.getPermission();
                    // The prefix length is cut from the front. A suffix that is not a number, as
                    // in "ut.sharpness.x", throws and is skipped by the empty catch; if no node
                    // parses, the loop ends without a decision and the upgrade goes ahead.
                    String toInt = perm.substring(mainString.length());
                    try{
                        int permissionLevel = Integer.parseInt(toInt);
                        if(permission.getValue() && permissionLevel > toolUsed.getEnchantmentLevel(enchantment)){
                            break;
                        }else{
                            player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "UpgradeableTools: " + ChatColor.RED + "You do not have permission to upgrade that tool");
                            return;
                        }
                    }catch (NumberFormatException exception){

                    }
                }
            }
        }

        // Economy handler
        EconomyHandler economyHandler = new EconomyHandler(UpgradeableTools.pointsEnabled, UpgradeableTools.econ);
        // With points, the charge comes from the balance for the tool's type as ValueUtil names
        // it; otherwise it comes from the plain economy balance.
        if(pointsCore != null){
            ValueUtil valueUtil = new ValueUtil();
            if(!economyHandler.subtractCurrency(valueUtil.getToolType(toolUsed.getType()), cost, player)){
                player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "UpgradeableTools: " + ChatColor.RED + "You do not have sufficient balance to upgrade that tool");
                return;
            }
        }else{
            if(!economyHandler.subtractCurrency(cost, player)){
                player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "UpgradeableTools: " + ChatColor.RED + "You do not have sufficient balance to upgrade that tool");
                return;
            }
        }

        // Applying enchantment and replacing the old lore line
        int toolLevel = toolUsed.getEnchantmentLevel(enchantment);
        // Only custom enchantments get a lore line written here.
        if (enchantment instanceof CustomEnchant) {
            ItemMeta itemMeta = toolUsed.getItemMeta();
            List<String> lore = itemMeta.getLore();

            if(lore != null){
                String toRemove = null;
                // When several lines contain the name, only the last one is removed and the others
                // stay.
                for(String line : lore){
                    if(line.contains(enchantment.getName())){
                        toRemove = line;
                    }
                }

                if(toRemove != null){
                    lore.remove(toRemove);
                }
            }else{
                // A tool without lore starts an empty list so the new line can be added.
                lore = new ArrayList<>();
            }

            // The new line is appended at the end, so the custom enchantment's line moves to the
            // bottom on each upgrade.
            lore.add(getCustomEnchantLore(enchantment, toolLevel));
            itemMeta.setLore(lore);
            toolUsed.setItemMeta(itemMeta);
        }

        // addUnsafeEnchantment skips Bukkit's level and item checks, so configured max levels
        // above vanilla limits, and enchantments on any tool, still apply.
        toolUsed.addUnsafeEnchantment(enchantment, toolLevel + 1);

        //OPEN UP UPGRADE INV AGAIN
        GeneralUtil.addToAlreadyReturned(player, true);
        player.closeInventory();
        // The menu reopens on page 0 with the upgraded tool, whatever page the click came from.
        inventoryCreator.mainInventoryCreator(toolUsed, player, 0);
        GeneralUtil.addToAlreadyReturned(player, false);

        // Send message to player that enchantment has upgraded levels
        player.sendMessage(ChatColor.GREEN + "Successfully upgraded " + ChatColor.GOLD + enchantment.getKey().getKey().toUpperCase() + ChatColor.GREEN + " one level.");
    }

    // level is the current level; the lore shows the level after the upgrade
    private String getCustomEnchantLore(Enchantment enchantment, int level) {
        String[] numerals = {"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};
        if (level > 9){
            return ChatColor.GRAY + enchantment.getName() + " " + (level + 1);
        }else{
            return ChatColor.GRAY + enchantment.getName() + " " + numerals[level];
        }
    }

    /**
     * Matches on the display name with colours stripped and case ignored, plus the material. Lore,
     * amount and enchantments are not compared, so a button whose lore shows a changing price
     * still matches its template.
     */
    private boolean compareItemStacks(ItemStack currentItem, ItemStack toCheckFor){
        if(ChatColor.stripColor(currentItem.getItemMeta().getDisplayName()).equalsIgnoreCase(ChatColor.stripColor(toCheckFor.getItemMeta().getDisplayName()))){
            if(currentItem.getType().equals(toCheckFor.getType())){
                return true;
            }
        }
        return false;
    }

    /**
     * passThrough is slot 4 of the top inventory, the item the player put in the selector.
     */
    private void selectionProcess(ItemStack currentItem, Player whoClicked, InventoryView inventoryView, ItemStack passThrough) {
        // Acts only when the title equals the configured selector name with & colour codes
        // translated; any other view returns here.
        if(!inventoryView.getTitle().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',UpgradeableTools.plugin.getConfig().getString("UpgradeableTools.ToolSelectorName")))){return;}

        if(currentItem.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "" + ChatColor.BOLD + "Submit")){
            // Only a tool has an upgrade menu. Anything else, or nothing, is given back as Back does.
            if(passThrough == null || generalUtil.getToolType(passThrough.getType()) == null){
                whoClicked.closeInventory();
                return;
            }
            // Setting the flag before the close keeps the close listener from handing slot 4 back
            // while the item moves into the upgrade menu, and the flag is cleared once that menu
            // is open.
            GeneralUtil.addToAlreadyReturned(whoClicked,true);
            whoClicked.closeInventory();
            inventoryCreator.mainInventoryCreator(passThrough, whoClicked, 0);
            GeneralUtil.addToAlreadyReturned(whoClicked,false);
        }else if(currentItem.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.RED + "" + ChatColor.BOLD + "Back")){

            // The flag is cleared before closing, so the close listener gives the slot 4 item back
            // to the player.
            GeneralUtil.addToAlreadyReturned(whoClicked, false);
            whoClicked.closeInventory();
        }
    }

}
