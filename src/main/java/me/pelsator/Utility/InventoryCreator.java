/*
 * Builds the plugin's two chest menus for Bukkit players: a nine-slot tool selector and a 54-slot,
 * paged enchantment menu for one tool. mainInventoryCreator drives the second menu. It first calls
 * enchantmentNamer, which reads the tool's enchantment levels through checkCurrentLevel and writes
 * a name and a two-line lore on each display item via getLoreName and setItemMeta. It then asks
 * usableEnchantments for the tool's list and lays out one page of it. The filler, submit, back and
 * enchantment items are instance fields that are reused across calls and renamed in place, so
 * whichever method ran last decides how they look.
 */
package me.pelsator.Utility;

import java.util.ArrayList;
import java.util.Map;

import me.pelsator.CustomEnchants.CustomEnchants;
import me.pelsator.UpgradeableTools;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * All display items belong to the instance, so two menus built from one InventoryCreator share the
 * same ItemStack objects and whatever names and lore were written on them last.
 */
public class InventoryCreator {

    // Important items to create inventories
    public ItemStack filler = new ItemStack(Material.GRAY_STAINED_GLASS_PANE, 1);
    /**
     * setBasicMetas names filler, submit and back. enchantmentNamer renames filler again to show
     * the balance, so its text depends on which of the two methods touched it last.
     */
    public ItemStack submit = new ItemStack(Material.LIME_STAINED_GLASS_PANE, 1);
    public ItemStack back = new ItemStack(Material.RED_STAINED_GLASS_PANE, 1);
    /**
     * Supplies the balance shown on the filler and, in mainInventoryCreator, maps a tool's
     * material to a ToolType.
     */
    GeneralUtil generalUtil = new GeneralUtil();

    public void getToolSelectorInv(final Player player) {

        // The title comes from the UpgradeableTools.ToolSelectorName config key, with '&' colour
        // codes turned into chat colours.
        Inventory inv = Bukkit.createInventory(null, 9, ChatColor.translateAlternateColorCodes('&', UpgradeableTools.plugin.getConfig().getString("UpgradeableTools.ToolSelectorName")));

        // Resets filler to its blank green name, undoing any balance text an earlier
        // enchantmentNamer call wrote on the shared item.
        setBasicMetas();

        for(int i = 0; i < 9; i++) {

            if(i == 1) {
                inv.setItem(i, back);
            } else if(i == 4) {
                // Slot 4 stays empty for the tool
                continue;
            } else if(i == 7) {
                inv.setItem(i, submit);
            } else {
                inv.setItem(i, filler);
            }
        }
        player.openInventory(inv);
        // Opening closed any menu before it, which may have handed a tool back and set the flag;
        // clearing it lets this selector give back what is put in it.
        GeneralUtil.addToAlreadyReturned(player, false);
    }

    /**
     * Writes fixed display names on the three shared panes; both menus call it, so back and submit
     * are labelled before they are placed.
     */
    private void setBasicMetas() {

        // Naming the filler, submit and back items
        ItemMeta fillerMeta = filler.getItemMeta();
        // The name holds only a colour code, so the pane shows no visible text instead of the
        // material's default name.
        fillerMeta.setDisplayName(ChatColor.GREEN + "");
        filler.setItemMeta(fillerMeta);

        ItemMeta submitMeta = submit.getItemMeta();
        submitMeta.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD +"Submit");
        submit.setItemMeta(submitMeta);

        ItemMeta backMeta = back.getItemMeta();
        backMeta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "Back");
        back.setItemMeta(backMeta);
    }

    /**
     * Holds the main menu title and the per-enchantment maxLevel, cost and multiplier values that
     * enchantmentNamer hands to getLoreName.
     */
    private ConfigLoader configLoader = new ConfigLoader();

    // Enchants items
    public ItemStack durability = new ItemStack(Material.BEDROCK);
    /**
     * One display item per enchantment, named and given lore by enchantmentNamer. Some share a
     * material: TNT for blastProtection, blastExcavating and blastMining; BUCKET for looting and
     * drain; BEACON for channeling and mendWalker; SPIDER_EYE for baneArthropods and lifeSteal.
     * Only the display name written later tells those apart.
     */
    public ItemStack efficiency = new ItemStack(Material.REDSTONE);
    public ItemStack silkTouch = new ItemStack(Material.SPAWNER);
    public ItemStack fortune = new ItemStack(Material.DIAMOND);
    public ItemStack mending = new ItemStack(Material.EXPERIENCE_BOTTLE);
    public ItemStack projectileProtection = new ItemStack(Material.SPECTRAL_ARROW);
    public ItemStack protection = new ItemStack(Material.NETHERITE_SCRAP);
    public ItemStack aquaAffinity = new ItemStack(Material.SCUTE);
    public ItemStack baneArthropods = new ItemStack(Material.SPIDER_EYE);
    public ItemStack blastProtection = new ItemStack(Material.TNT);
    public ItemStack blastExcavating = new ItemStack(Material.TNT);
    public ItemStack blastMining = new ItemStack(Material.TNT);
    public ItemStack channeling = new ItemStack(Material.BEACON);
    public ItemStack depthStrider = new ItemStack(Material.ACACIA_BOAT);
    public ItemStack featherFalling = new ItemStack(Material.FEATHER);
    public ItemStack fireAspect = new ItemStack(Material.FIRE_CHARGE);
    public ItemStack fireProtection = new ItemStack(Material.MAGMA_BLOCK);
    public ItemStack mendWalker = new ItemStack(Material.BEACON);
    public ItemStack flame = new ItemStack(Material.FLINT_AND_STEEL);
    public ItemStack frostWalker = new ItemStack(Material.PACKED_ICE);
    public ItemStack impaling = new ItemStack(Material.ARROW);
    public ItemStack infinity = new ItemStack(Material.TIPPED_ARROW);
    public ItemStack knockback = new ItemStack(Material.PISTON);
    public ItemStack looting = new ItemStack(Material.BUCKET);
    public ItemStack drain = new ItemStack(Material.BUCKET);
    public ItemStack luck = new ItemStack(Material.RABBIT_FOOT);
    public ItemStack smelter = new ItemStack(Material.IRON_INGOT);
    public ItemStack loyalty = new ItemStack(Material.WOLF_SPAWN_EGG);
    public ItemStack luckOfTheSea = new ItemStack(Material.GOLD_NUGGET);
    public ItemStack lure = new ItemStack(Material.TROPICAL_FISH);
    public ItemStack multishot = new ItemStack(Material.BARREL);
    public ItemStack piercing = new ItemStack(Material.CONDUIT);
    public ItemStack power = new ItemStack(Material.GUNPOWDER);
    public ItemStack punch = new ItemStack(Material.SNOWBALL);
    public ItemStack quickCharge = new ItemStack(Material.ENDER_EYE);
    public ItemStack respiration = new ItemStack(Material.HORN_CORAL_FAN);
    public ItemStack riptide = new ItemStack(Material.ENDER_PEARL);
    public ItemStack sharpness = new ItemStack(Material.GRINDSTONE);
    public ItemStack smite = new ItemStack(Material.BONE);
    public ItemStack soulSpeed = new ItemStack(Material.SOUL_SAND);
    public ItemStack sweeping = new ItemStack(Material.GOLDEN_CARROT);
    public ItemStack thorns = new ItemStack(Material.CACTUS);
    public ItemStack soulBound = new ItemStack(Material.SOUL_LANTERN);
    public ItemStack lifeSteal = new ItemStack(Material.SPIDER_EYE);

    // Names each enchantment item with its current level, maximum level and cost
    public void enchantmentNamer(Player player, ItemStack itemStack) {

        // Checking the enchantments on the item
        Map<Enchantment, Integer> enchantments = itemStack.getEnchantments();

        // Each level is the one on the passed item, or 0 when the enchantment is absent. The
        // Bukkit constants use their own names, so DURABILITY feeds the Unbreaking entry,
        // LOOT_BONUS_BLOCKS feeds Fortune, OXYGEN feeds Respiration and WATER_WORKER feeds Aqua
        // Affinity. Pairing a level with the wrong constant would show it on the wrong entry.
        int currentPowerLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.ARROW_DAMAGE);
        int currentFlameLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.ARROW_FIRE);
        int currentInfinityLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.ARROW_INFINITE);
        int currentPunchLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.ARROW_KNOCKBACK);
        int currentChannelingLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.CHANNELING);
        int currentSharpnessLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.DAMAGE_ALL);
        int currentBaneArthropodsLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.DAMAGE_ARTHROPODS);
        int currentSmiteLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.DAMAGE_UNDEAD);
        int currentDepthStriderLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.DEPTH_STRIDER);
        int currentEfficiencyLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.DIG_SPEED);
        int currentDurabilityLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.DURABILITY);
        int currentFireAspectLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.FIRE_ASPECT);
        int currentFrostWalkerLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.FROST_WALKER);
        int currentImpalingLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.IMPALING);
        int currentKnockbackLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.KNOCKBACK);
        int currentFortuneLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.LOOT_BONUS_BLOCKS);
        int currentLootingLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.LOOT_BONUS_MOBS);
        int currentLoyaltyLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.LOYALTY);
        int currentLuckOfTheSeaLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.LUCK);
        int currentLureLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.LURE);
        int currentMendingLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.MENDING);
        int currentMultishotLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.MULTISHOT);
        int currentRespirationLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.OXYGEN);
        int currentPiercingLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.PIERCING);
        int currentProtectionLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.PROTECTION_ENVIRONMENTAL);
        int currentBlastProtectionLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.PROTECTION_EXPLOSIONS);
        int currentFeatherFallLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.PROTECTION_FALL);
        int currentFireProtectionLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.PROTECTION_FIRE);
        int currentProjectileProtectionLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.PROTECTION_PROJECTILE);
        int currentQuickChargeLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.QUICK_CHARGE);
        int currentRiptideLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.RIPTIDE);
        int currentSilkTouchLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.SILK_TOUCH);
        int currentSoulSpeedLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.SOUL_SPEED);
        int currentSweepingEdgeLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.SWEEPING_EDGE);
        int currentThornsLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.THORNS);
        int currentAquaAffinityLevel = checkCurrentLevel(enchantments, itemStack, Enchantment.WATER_WORKER);
        // The plugin's own enchantments come from static fields of CustomEnchants and are read the
        // same way as the vanilla ones.
        int currentBlastExcavatingLevel = checkCurrentLevel(enchantments, itemStack, CustomEnchants.blastExcavating);
        int currentBlastMiningLevel = checkCurrentLevel(enchantments, itemStack, CustomEnchants.blastMining);
        int currentDrainLevel = checkCurrentLevel(enchantments, itemStack, CustomEnchants.drain);
        int currentLuckLevel = checkCurrentLevel(enchantments, itemStack, CustomEnchants.luck);
        int currentMendWalkerLevel = checkCurrentLevel(enchantments, itemStack, CustomEnchants.mendWalker);
        int currentSmelterLevel = checkCurrentLevel(enchantments, itemStack, CustomEnchants.smelter);
        int currentSoulBoundLevel = checkCurrentLevel(enchantments, itemStack, CustomEnchants.soulBound);
        int currentLifeStealLevel = checkCurrentLevel(enchantments, itemStack, CustomEnchants.lifeSteal);

        // Setting meta to each itemStack
        setItemMeta(durability, "Unbreaking", (getLoreName(configLoader.maxLevelDurability,currentDurabilityLevel,configLoader.costDurability, configLoader.multiplierDurability, "Unbreaking")));
        // Every entry is rewritten on each call, whether or not the tool can use it. The display
        // name gets a gold colour. The last argument is only the lore heading, and getLoreName
        // capitalises just its first letter, so "luck Of The Sea" becomes "Luck Of The Sea" and
        // "infinity" becomes "Infinity".
        setItemMeta(efficiency, "Efficiency", getLoreName(configLoader.maxLevelEfficiency,currentEfficiencyLevel,configLoader.costEfficiency, configLoader.multiplierEfficiency, "Efficiency"));
        setItemMeta(silkTouch, "Silk Touch", getLoreName(configLoader.maxLevelSilkTouch,currentSilkTouchLevel,configLoader.costSilkTouch, configLoader.multiplierSilkTouch, "Silk Touch"));
        setItemMeta(fortune, "Fortune", getLoreName(configLoader.maxLevelFortune,currentFortuneLevel,configLoader.costFortune, configLoader.multiplierFortune, "Fortune"));
        setItemMeta(mending, "Mending", getLoreName(configLoader.maxLevelMending,currentMendingLevel,configLoader.costMending, configLoader.multiplierMending, "Mending"));
        setItemMeta(projectileProtection, "Projectile Protection", getLoreName(configLoader.maxLevelProjectileProtection,currentProjectileProtectionLevel,configLoader.costProjectileProtection, configLoader.multiplierProjectileProtection, "Projectile Protection"));
        setItemMeta(protection, "Protection", getLoreName(configLoader.maxLevelProtection,currentProtectionLevel,configLoader.costProtection, configLoader.multiplierProtection, "Protection"));
        setItemMeta(aquaAffinity, "Aqua Affinity", getLoreName(configLoader.maxLevelAquaAffinity,currentAquaAffinityLevel,configLoader.costAquaAffinity, configLoader.multiplierAquaAffinity, "Aqua Affinity"));
        setItemMeta(baneArthropods, "Bane Arthropods", getLoreName(configLoader.maxLevelBaneArthropods,currentBaneArthropodsLevel,configLoader.costBaneArthropods, configLoader.multiplierBaneArthropods, "Bane Arthropods"));
        setItemMeta(blastProtection, "Blast Protection", getLoreName(configLoader.maxLevelBlastProtection,currentBlastProtectionLevel,configLoader.costBlastProtection, configLoader.multiplierBlastProtection, "Blast Protection"));
        setItemMeta(channeling, "Channeling", getLoreName(configLoader.maxLevelChanneling,currentChannelingLevel,configLoader.costChanneling, configLoader.multiplierChanneling, "Channeling"));
        setItemMeta(depthStrider, "Depth Strider", getLoreName(configLoader.maxLevelDepthStrider,currentDepthStriderLevel,configLoader.costDepthStrider, configLoader.multiplierDepthStrider, "Depth Strider"));
        setItemMeta(featherFalling, "Feather Falling", getLoreName(configLoader.maxLevelFeatherFalling,currentFeatherFallLevel,configLoader.costFeatherFalling, configLoader.multiplierFeatherFalling, "Feather Falling"));
        setItemMeta(fireAspect, "Fire Aspect", getLoreName(configLoader.maxLevelFireAspect,currentFireAspectLevel,configLoader.costFireAspect, configLoader.multiplierFireAspect, "Fire Aspect"));
        setItemMeta(fireProtection, "Fire Protection", getLoreName(configLoader.maxLevelFireProtection,currentFireProtectionLevel,configLoader.costFireProtection, configLoader.multiplierFireProtection, "Fire Protection"));
        setItemMeta(flame, "Flame", getLoreName(configLoader.maxLevelFlame,currentFlameLevel,configLoader.costFlame, configLoader.multiplierFlame, "Flame"));
        setItemMeta(frostWalker, "Frost Walker", getLoreName(configLoader.maxLevelFrostWalker,currentFrostWalkerLevel,configLoader.costFrostWalker, configLoader.multiplierFrostWalker, "Frost Walker"));
        setItemMeta(impaling, "Impaling", getLoreName(configLoader.maxLevelImpaling,currentImpalingLevel,configLoader.costImpaling, configLoader.multiplierImpaling, "Impaling"));
        setItemMeta(infinity, "Infinity", getLoreName(configLoader.maxLevelInfinity,currentInfinityLevel,configLoader.costInfinity, configLoader.multiplierInfinity, "infinity"));
        setItemMeta(knockback, "Knockback", getLoreName(configLoader.maxLevelKnockback,currentKnockbackLevel,configLoader.costKnockback, configLoader.multiplierKnockback, "knockback"));
        setItemMeta(looting, "Looting", getLoreName(configLoader.maxLevelLooting,currentLootingLevel,configLoader.costLooting, configLoader.multiplierLooting, "looting"));
        setItemMeta(loyalty, "Loyalty", getLoreName(configLoader.maxLevelLoyalty,currentLoyaltyLevel,configLoader.costLoyalty, configLoader.multiplierLoyalty, "loyalty"));
        setItemMeta(luckOfTheSea, "Luck Of The Sea", getLoreName(configLoader.maxLevelLuckOfTheSea,currentLuckOfTheSeaLevel,configLoader.costLuckOfTheSea, configLoader.multiplierLuckOfTheSea, "luck Of The Sea"));
        setItemMeta(lure, "Lure", getLoreName(configLoader.maxLevelLure,currentLureLevel,configLoader.costLure, configLoader.multiplierLure, "lure"));
        setItemMeta(multishot, "Multi-shot", getLoreName(configLoader.maxLevelMultishot,currentMultishotLevel,configLoader.costMultishot, configLoader.multiplierMultishot, "multi-shot"));
        setItemMeta(piercing, "Piercing", getLoreName(configLoader.maxLevelPiercing,currentPiercingLevel,configLoader.costPiercing, configLoader.multiplierPiercing, "piercing"));
        setItemMeta(power, "Power", getLoreName(configLoader.maxLevelPower,currentPowerLevel,configLoader.costPower, configLoader.multiplierPower, "power"));
        setItemMeta(punch, "Punch", getLoreName(configLoader.maxLevelPunch,currentPunchLevel,configLoader.costPunch, configLoader.multiplierPunch, "punch"));
        setItemMeta(quickCharge, "Quick Charge", getLoreName(configLoader.maxLevelQuickCharge,currentQuickChargeLevel,configLoader.costQuickCharge, configLoader.multiplierQuickCharge, "quick Charge"));
        setItemMeta(respiration, "Respiration", getLoreName(configLoader.maxLevelRespiration,currentRespirationLevel,configLoader.costRespiration, configLoader.multiplierRespiration, "respiration"));
        setItemMeta(riptide, "Riptide", getLoreName(configLoader.maxLevelRiptide,currentRiptideLevel,configLoader.costRiptide, configLoader.multiplierRiptide, "riptide"));
        setItemMeta(sharpness, "Sharpness", getLoreName(configLoader.maxLevelSharpness,currentSharpnessLevel,configLoader.costSharpness, configLoader.multiplierSharpness, "sharpness"));
        setItemMeta(smite, "Smite", getLoreName(configLoader.maxLevelSmite,currentSmiteLevel,configLoader.costSmite, configLoader.multiplierSmite, "smite"));
        setItemMeta(soulSpeed, "Soul Speed", getLoreName(configLoader.maxLevelSoulSpeed,currentSoulSpeedLevel,configLoader.costSoulSpeed, configLoader.multiplierSoulSpeed, "soul Speed"));
        setItemMeta(sweeping, "Sweeping Edge", getLoreName(configLoader.maxLevelSweeping,currentSweepingEdgeLevel,configLoader.costSweeping, configLoader.multiplierSweeping, "sweeping Edge"));
        setItemMeta(thorns, "Thorns", getLoreName(configLoader.maxLevelThorns,currentThornsLevel,configLoader.costThorns, configLoader.multiplierThorns, "Thorns"));
        setItemMeta(blastExcavating, "Blast Excavating", getLoreName(configLoader.maxLevelBlastExcavating,currentBlastExcavatingLevel,configLoader.costBlastExcavating, configLoader.multiplierBlastExcavating, "blast Excavating"));
        setItemMeta(blastMining, "Blast Mining", getLoreName(configLoader.maxLevelBlastMining,currentBlastMiningLevel,configLoader.costBlastMining, configLoader.multiplierBlastMining, "blast Mining"));
        setItemMeta(drain, "Drain", getLoreName(configLoader.maxLevelDrain,currentDrainLevel,configLoader.costDrain, configLoader.multiplierDrain, "Drain"));
        setItemMeta(luck, "Luck", getLoreName(configLoader.maxLevelLuck,currentLuckLevel,configLoader.costLuck, configLoader.multiplierLuck, "Luck"));
        setItemMeta(mendWalker, "Mend Walker", getLoreName(configLoader.maxLevelMendWalker,currentMendWalkerLevel,configLoader.costMendWalker, configLoader.multiplierMendWalker, "Mend Walker"));
        setItemMeta(smelter, "Smelter", getLoreName(configLoader.maxLevelSmelter,currentSmelterLevel,configLoader.costSmelter, configLoader.multiplierSmelter, "Smelter"));
        setItemMeta(soulBound, "Soul Bound", getLoreName(configLoader.maxLevelSoulBound,currentSoulBoundLevel,configLoader.costSoulBound, configLoader.multiplierSoulBound, "Soul Bound"));
        setItemMeta(lifeSteal, "Life Steal", getLoreName(configLoader.maxLevelLifeSteal,currentLifeStealLevel,configLoader.costLifeSteal, configLoader.multiplierLifeSteal, "life Steal"));

        // setBasicMetas first restores the submit and back names and the blank filler name, then
        // the filler name is replaced with the balance. Because filler is the same object
        // mainInventoryCreator places in every spare slot, each of those panes shows this balance
        // line.
        setBasicMetas();
        ItemMeta fillerMeta = filler.getItemMeta();
        fillerMeta.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD +"Balance: " + ChatColor.GOLD + generalUtil.getBalance(player, itemStack));
        filler.setItemMeta(fillerMeta);
    }

    /**
     * Builds the two lore lines of an entry. The first line is the heading with its first
     * character upper-cased, followed by current/max level, for example "Fortune ---- 1/3" without
     * colour codes; an empty heading would make substring throw. The second line prices the next
     * level as cost × (currentLevel + 1) × multiplier in double arithmetic. For cost 100, level 2
     * and multiplier 1.5 this gives 100 × 3 × 1.5 = 450.0, printed with its decimal. Nothing caps
     * the price at maxLevel, so an entry already at its maximum still shows a cost.
     */
    private ArrayList<String> getLoreName(int maxLevel,int currentLevel, double cost, double multiplier, String enchantment) {

        ArrayList<String> lore = new ArrayList<>();

        // Create Name
        String stats = ChatColor.BLUE + enchantment.substring(0,1).toUpperCase() + enchantment.substring(1) + ChatColor.GREEN + " ---- " + ChatColor.BLUE + currentLevel + ChatColor.GREEN + "/" + ChatColor.BLUE + maxLevel;
        // Adding name to lore
        lore.add(stats);

        // Create Cost
        String costString = ChatColor.GOLD + "Cost: " + ChatColor.BLUE + (cost * (currentLevel + 1)) * multiplier;
        // Adding cost to lore
        lore.add(costString);

        return lore;
    }

    // Short method for setting the display name and lore for each itemstack
    private void setItemMeta(ItemStack item, String displayName, ArrayList<String> lore) {
        // Replaces both the display name, prefixed with gold, and the whole lore of the item.
        // getItemMeta hands back a copy, so setItemMeta is what writes the changes onto the item.
        ItemMeta im = item.getItemMeta();
        im.setDisplayName(ChatColor.GOLD + displayName);
        im.setLore(lore);
        item.setItemMeta(im);
    }


    // Checking the current level of enchantments on held item
    private int checkCurrentLevel(Map<Enchantment, Integer> enchantments, ItemStack itemStack, Enchantment ench) {
        // A null map counts as no enchantments, so every level reads 0.
        if(enchantments == null) {
            return 0;
        }
        // The map was taken from the same item, so a present key means getEnchantmentLevel returns
        // that enchantment's level.
        if(enchantments.containsKey(ench)) {
            return itemStack.getEnchantmentLevel(ench);
        }
        return 0;
    }

    // Lists the enchantment items usable on the given tool type
    public ArrayList<ItemStack> usableEnchantments(ToolType tool) {

        // mendWalker and soulBound head the list for every listed tool type, and the type's own
        // entries follow. List order is slot order in the menu, so moving an add moves the item on
        // the page.
        ArrayList<ItemStack> enchantments = new ArrayList<>();
        enchantments.add(mendWalker);
        enchantments.add(soulBound);
        switch(tool) {

            case BOW: enchantments.add(flame); enchantments.add(power); enchantments.add(punch); enchantments.add(mending); enchantments.add(durability);
                return enchantments;
            case CROSSBOW: enchantments.add(quickCharge); enchantments.add(multishot); enchantments.add(piercing); enchantments.add(mending); enchantments.add(durability);
                return enchantments;
            case AXE: enchantments.add(efficiency); enchantments.add(fortune); enchantments.add(silkTouch); enchantments.add(smite); enchantments.add(sharpness); enchantments.add(mending); enchantments.add(durability); enchantments.add(luck);
                return enchantments;
            case SHOVEL: enchantments.add(efficiency); enchantments.add(fortune); enchantments.add(silkTouch); enchantments.add(mending); enchantments.add(durability); enchantments.add(blastExcavating); enchantments.add(luck); enchantments.add(drain);
                return enchantments;
            case PICKAXE: enchantments.add(efficiency); enchantments.add(fortune); enchantments.add(silkTouch); enchantments.add(mending); enchantments.add(durability); enchantments.add(blastMining); enchantments.add(drain); enchantments.add(smelter); enchantments.add(luck);
                return enchantments;
            case HOE: enchantments.add(mending); enchantments.add(durability);
                return enchantments;
            case TRIDENT: enchantments.add(impaling); enchantments.add(loyalty); enchantments.add(riptide); enchantments.add(channeling); enchantments.add(mending); enchantments.add(durability);
                return enchantments;
            case HELMET: enchantments.add(respiration); enchantments.add(aquaAffinity); enchantments.add(blastProtection); enchantments.add(fireProtection); enchantments.add(projectileProtection); enchantments.add(protection); enchantments.add(thorns); enchantments.add(mending); enchantments.add(durability);
                return enchantments;
            // CHESTPLATE falls through to LEGGINGS, so both get the same nine entries.
            case CHESTPLATE: case LEGGINGS: enchantments.add(blastProtection); enchantments.add(fireProtection); enchantments.add(projectileProtection); enchantments.add(protection); enchantments.add(thorns); enchantments.add(mending); enchantments.add(durability);
                return enchantments;
            // BOOTS yields 13 entries, the only case above 12, so it alone gets a second page.
            // Page 0 ends at mending (index 11), and page 1 holds only durability, shown as
            // Unbreaking.
            case BOOTS: enchantments.add(featherFalling); enchantments.add(frostWalker); enchantments.add(soulSpeed); enchantments.add(depthStrider); enchantments.add(blastProtection); enchantments.add(fireProtection); enchantments.add(projectileProtection); enchantments.add(protection); enchantments.add(thorns); enchantments.add(mending); enchantments.add(durability);
                return enchantments;
            case FISHING_ROD: enchantments.add(lure); enchantments.add(luckOfTheSea); enchantments.add(mending); enchantments.add(durability);
                return enchantments;
            case SWORD: enchantments.add(sharpness); enchantments.add(fireAspect); enchantments.add(knockback); enchantments.add(looting); enchantments.add(smite); enchantments.add(sweeping); enchantments.add(mending); enchantments.add(durability); enchantments.add(lifeSteal);
                return enchantments;
            // Any other ToolType gets null rather than a list, so callers must pass one of the
            // listed types before using size or get.
            default: return null;
        }
    }

    /**
     * Opens a 54-slot menu for one page of the tool's enchantments. Slots 0–44 hold up to 12
     * entries set on filler, and slots 45–53 hold navigation and the tool itself. pageNumber
     * starts at 0 and is appended to the configured title.
     */
    public void mainInventoryCreator(ItemStack item, Player player, int pageNumber) {

        // Creating the main inventory
        Inventory inv = Bukkit.createInventory(null, 54, configLoader.inventoryName + pageNumber);

        // Naming the enchantment items for this tool
        enchantmentNamer(player, item);

        // Placement slots traced from 10 run 10, 12, 14, 16. Then 16 + 2 = 18 would start the next
        // row, so the placer jumps to 19 and runs 19, 21, 23, 25. It jumps again to 28 and runs
        // 28, 30, 32, 34, then jumps to 37, which fails the slot-35 test. That gives 12 slots in
        // columns 1, 3, 5 and 7 of three rows, with filler between entries and at each row edge.
        int itemPlacer = 10;
        int rowNumber = 0;

        // Index of the first entry for this page: page 0 starts at 0 and page 1 at 12. A page past
        // the list's end leaves all twelve slots as filler.
        int indexEnchantmentList = pageNumber * 12;

        // The list comes from the tool's material. A material whose ToolType usableEnchantments
        // does not list gives null here, while the size call below needs a non-null list.
        ArrayList<ItemStack> enchantmentList = usableEnchantments(generalUtil.getToolType(item.getType()));

        // Kept for the bottom row, where page buttons appear only when the list holds more than 12
        // entries.
        int listSize = enchantmentList.size();

        for(int i = 0; i < 45; i++) {

            // Enchantments go into slot itemPlacer while it is before slot 35, so three rows of four
            // hold the 12 entries of a page; all other slots before 45 get the filler. itemPlacer
            // starts at 10 and moves on only after a placement.
            if(i == itemPlacer && i < 35) {

                // Once the page runs past the list's last entry the slot gets filler, yet
                // itemPlacer still advances, so the grid stays fixed.
                if(enchantmentList.size() > indexEnchantmentList) {
                    inv.setItem(i, enchantmentList.get(indexEnchantmentList));
                    indexEnchantmentList++;
                } else {
                    inv.setItem(i, filler);

                }

                // The gap to the next enchantment slot is 3 when two on would be the start of the
                // next row, and 2 otherwise.
                if(itemPlacer+2 == 18 + (rowNumber * 9)) {
                    // rowNumber counts finished rows, so the test matches 18, 27 and 36 in turn,
                    // the first slot of each following nine-slot row.
                    itemPlacer+= 3;
                    rowNumber++;
                } else {
                    itemPlacer+=2;
                }

            } else {
                inv.setItem(i, filler);
            }

        }

        ItemStack nextPage;
        ItemStack previousPage;

        // Bottom row, slots 45–53: previous and next page at 46 and 52 when the list exceeds 12,
        // back at 47, the passed tool at 49, submit at 51 and filler elsewhere.
        for(int i = 45; i < 54; i++) {


            // Both buttons are shown regardless of pageNumber, so page 0 still offers Previous
            // Page and the last page still offers Next Page.
            if((i == 46 || i == 52) && listSize > 12) {

                // These are fresh items on each call, unlike the shared panes, so no other method
                // renames them.
                nextPage = new ItemStack(Material.LIGHT_BLUE_STAINED_GLASS);
                previousPage = new ItemStack(Material.LIGHT_BLUE_STAINED_GLASS);

                ItemMeta nextPageMeta = nextPage.getItemMeta();
                ItemMeta previousPageMeta = previousPage.getItemMeta();

                nextPageMeta.setDisplayName(ChatColor.GREEN + "Next Page");
                previousPageMeta.setDisplayName(ChatColor.RED + "Previous Page");
                nextPage.setItemMeta(nextPageMeta);
                previousPage.setItemMeta(previousPageMeta);

                // Both slots are set whenever either 46 or 52 is reached, so each is written
                // twice; the second write puts identical items back.
                inv.setItem(46, previousPage);
                inv.setItem(52, nextPage);


            } else {
                // This branch is also reached for 46 and 52 when the list fits on one page, and
                // those slots then get filler. Slot 49 receives the passed item itself rather than
                // a renamed display item.
                if(i == 47) {inv.setItem(i, back);}
                else if(i == 51) {inv.setItem(i, submit);}
                else if(i == 49) {inv.setItem(i, item);
                } else {inv.setItem(i, filler);}
            }
        }

        player.openInventory(inv);
    }
}
