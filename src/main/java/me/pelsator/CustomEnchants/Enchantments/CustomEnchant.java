package me.pelsator.CustomEnchants.Enchantments;

import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;

/**
 * An enchantment of this plugin. Its name is what the tool's lore shows; levels, prices and the
 * tools it fits come from config.yml and the upgrade menu, not from here.
 */
public class CustomEnchant extends Enchantment {

    private final String name;

    public CustomEnchant(NamespacedKey key, String name) {
        super(key);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getMaxLevel() {
        // The same for every custom enchantment, and not what limits buying: a config MaxLevel of
        // 20 lets Smelter reach 11.
        return 10;
    }

    @Override
    public int getStartLevel() {
        return 1;
    }

    @Override
    public EnchantmentTarget getItemTarget() {
        return EnchantmentTarget.BREAKABLE;
    }

    @Override
    public boolean isTreasure() {
        return false;
    }

    @Override
    public boolean isCursed() {
        return false;
    }

    @Override
    public boolean conflictsWith(Enchantment other) {
        // Any pair of these may share one tool.
        return false;
    }

    @Override
    public boolean canEnchantItem(ItemStack item) {
        return true;
    }
}
