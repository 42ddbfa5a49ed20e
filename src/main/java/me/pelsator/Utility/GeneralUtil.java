/*
 * Helpers for the upgrade code: reading a player's balance from Vault or from PointsCore points
 * for an item's tool type, keeping a per-player flag in a static map, trimming trailing digits
 * from a string, and mapping equipment materials to a ToolType. Only the map holds state, and
 * every instance shares it.
 */
package me.pelsator.Utility;

import java.util.HashMap;

import me.pelsator.API.Util.ConfigurationUtil.ValueUtil;
import me.pelsator.API.Util.GeneralUtil.Tools;
import me.pelsator.PointsCore;
import me.pelsator.UpgradeableTools;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GeneralUtil {

    /**
     * Keyed by Player object and shared by all instances; nothing in this class removes entries,
     * so a recorded player stays in the map.
     */
    public static HashMap<Player, Boolean> alreadyReturned = new HashMap<>();


    /**
     * The PointsCore lookup happens only when points are enabled. When they are disabled, or
     * PointsCore is not loaded, the balance is the Vault economy's.
     */
    public double getBalance(Player player, ItemStack itemStack) {
        PointsCore pointsCore = null;
        if (UpgradeableTools.pointsEnabled)
            pointsCore = (PointsCore) UpgradeableTools.plugin.getServer().getPluginManager().getPlugin("PointsCore");
        if (pointsCore == null)
            return UpgradeableTools.econ.getBalance(player);

        // Points are kept per tool type, so the item's material picks which pool is read; this
        // uses the API's ValueUtil and Tools, not this class's getToolType.
        Tools tool = new ValueUtil().getToolType(itemStack.getType());
        return pointsCore.playerPoints.getPointsFromToolType(tool, player);
    }

    /**
     * A player who was never recorded reads as false, the same as an explicit false entry.
     */
    public static boolean getPlayerValue(Player player) {
        if (alreadyReturned.containsKey(player)) {
            return alreadyReturned.get(player);
        }
        else
            return false;
    }

    /**
     * Both branches store the value under player, so the net effect equals a plain put; pass a
     * non-null value, since getPlayerValue unboxes it.
     */
    public static void addToAlreadyReturned(Player player, Boolean returned) {
        if (alreadyReturned.containsKey(player)) {
            alreadyReturned.replace(player, returned);
        } else {
            alreadyReturned.put(player, returned);
        }
    }


    /**
     * Drops one trailing digit, so "Level7" becomes "Level"; a non-digit ending is returned as is,
     * and null or empty input gives null.
     */
    private String removeLastCharacterIfNumber(String str) {
        String testIfNumber, result = null;
        if (str != null && str.length() > 0) {
            testIfNumber = str.substring(str.length() - 1);
            if (isNumber(testIfNumber))
                result = str.substring(0, str.length() - 1);
            else
                result = str;
        }
        return result;
    }

    /**
     * Strips digits from the end one at a time, so "Sharpness12" becomes "Sharpness1", then
     * "Sharpness", and the loop stops at 's'; the input must be non-empty, because the check reads
     * its last character first.
     */
    public String removeLastCharactersWhileNumber(String str) {
        while (isNumber(str.substring(str.length() - 1))) {
            str = removeLastCharacterIfNumber(str);
        }
        return str;
    }

    /**
     * Parses a single character, so only a digit passes; a lone "-" or "+" throws
     * NumberFormatException and counts as not a number.
     */
    private boolean isNumber(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }



    /**
     * Empty case labels fall through to the next return, so a whole group maps to one category;
     * STONE_PICKAXE falls through to NETHERITE_PICKAXE and returns PICKAXE.
     */
    public ToolType getToolType(Material material) {
        switch (material) {
            case DIAMOND_SHOVEL: ;
            case GOLDEN_SHOVEL: ;
            case WOODEN_SHOVEL: ;
            case STONE_SHOVEL: ;
            case IRON_SHOVEL: ;
            case NETHERITE_SHOVEL:
                return ToolType.SHOVEL;
            case DIAMOND_PICKAXE:;
            case GOLDEN_PICKAXE: ;
            case WOODEN_PICKAXE: ;
            case STONE_PICKAXE: ;
            case IRON_PICKAXE: ;
            case NETHERITE_PICKAXE:
                return ToolType.PICKAXE;
            case DIAMOND_AXE:;
            case GOLDEN_AXE: ;
            case WOODEN_AXE: ;
            case STONE_AXE: ;
            case IRON_AXE: ;
            case NETHERITE_AXE:
                return ToolType.AXE;
            case DIAMOND_HOE:;
            case GOLDEN_HOE: ;
            case WOODEN_HOE: ;
            case STONE_HOE: ;
            case IRON_HOE: ;
            case NETHERITE_HOE:
                return ToolType.HOE;
            case DIAMOND_HELMET:;
            case GOLDEN_HELMET: ;
            case IRON_HELMET: ;
            case NETHERITE_HELMET: ;
            case CHAINMAIL_HELMET: ;
            case LEATHER_HELMET:;
            case TURTLE_HELMET:
                return ToolType.HELMET;
            case DIAMOND_CHESTPLATE:;
            case GOLDEN_CHESTPLATE: ;
            case IRON_CHESTPLATE: ;
            case NETHERITE_CHESTPLATE: ;
            case CHAINMAIL_CHESTPLATE: ;
            case LEATHER_CHESTPLATE:
                return ToolType.CHESTPLATE;
            case DIAMOND_LEGGINGS:;
            case GOLDEN_LEGGINGS: ;
            case IRON_LEGGINGS: ;
            case NETHERITE_LEGGINGS: ;
            case CHAINMAIL_LEGGINGS: ;
            case LEATHER_LEGGINGS:
                return ToolType.LEGGINGS;
            case DIAMOND_BOOTS:;
            case GOLDEN_BOOTS: ;
            case IRON_BOOTS: ;
            case NETHERITE_BOOTS: ;
            case CHAINMAIL_BOOTS: ;
            case LEATHER_BOOTS:
                return ToolType.BOOTS;
            case DIAMOND_SWORD:;
            case GOLDEN_SWORD: ;
            case IRON_SWORD: ;
            case NETHERITE_SWORD: ;
            case WOODEN_SWORD: ;
            case STONE_SWORD:
                return ToolType.SWORD;
            case BOW: return ToolType.BOW;
            case CROSSBOW: return ToolType.CROSSBOW;
            case TRIDENT: return ToolType.TRIDENT;
            case FISHING_ROD: return ToolType.FISHING_ROD;
            // Any other material, such as a block, logs a red console message and returns null, so
            // callers must check the result for null.
            default:
                UpgradeableTools.plugin.getServer().getConsoleSender().sendMessage(ChatColor.RED + "UpgradeableTools: Unfortunately the requested tool type could not be found/categorized. \nIf you believe this to be an issue, feel free to make a suggestion/bug report on our discord.");
                return null;
        }
    }
}
