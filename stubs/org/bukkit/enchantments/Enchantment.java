// Stand-in for the Minecraft server's Bukkit API (Spigot 1.16.5): the vanilla enchantments the plugin names, by their
// Minecraft keys, and the abstract members a custom enchantment implements.
package org.bukkit.enchantments;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;

public abstract class Enchantment {
    public static final Enchantment PROTECTION_ENVIRONMENTAL = vanilla("protection");
    public static final Enchantment PROTECTION_FIRE = vanilla("fire_protection");
    public static final Enchantment PROTECTION_FALL = vanilla("feather_falling");
    public static final Enchantment PROTECTION_EXPLOSIONS = vanilla("blast_protection");
    public static final Enchantment PROTECTION_PROJECTILE = vanilla("projectile_protection");
    public static final Enchantment OXYGEN = vanilla("respiration");
    public static final Enchantment WATER_WORKER = vanilla("aqua_affinity");
    public static final Enchantment THORNS = vanilla("thorns");
    public static final Enchantment DEPTH_STRIDER = vanilla("depth_strider");
    public static final Enchantment FROST_WALKER = vanilla("frost_walker");
    public static final Enchantment DAMAGE_ALL = vanilla("sharpness");
    public static final Enchantment DAMAGE_UNDEAD = vanilla("smite");
    public static final Enchantment DAMAGE_ARTHROPODS = vanilla("bane_of_arthropods");
    public static final Enchantment KNOCKBACK = vanilla("knockback");
    public static final Enchantment FIRE_ASPECT = vanilla("fire_aspect");
    public static final Enchantment LOOT_BONUS_MOBS = vanilla("looting");
    public static final Enchantment SWEEPING_EDGE = vanilla("sweeping");
    public static final Enchantment DIG_SPEED = vanilla("efficiency");
    public static final Enchantment SILK_TOUCH = vanilla("silk_touch");
    public static final Enchantment DURABILITY = vanilla("unbreaking");
    public static final Enchantment LOOT_BONUS_BLOCKS = vanilla("fortune");
    public static final Enchantment ARROW_DAMAGE = vanilla("power");
    public static final Enchantment ARROW_KNOCKBACK = vanilla("punch");
    public static final Enchantment ARROW_FIRE = vanilla("flame");
    public static final Enchantment ARROW_INFINITE = vanilla("infinity");
    public static final Enchantment LUCK = vanilla("luck_of_the_sea");
    public static final Enchantment LURE = vanilla("lure");
    public static final Enchantment LOYALTY = vanilla("loyalty");
    public static final Enchantment IMPALING = vanilla("impaling");
    public static final Enchantment RIPTIDE = vanilla("riptide");
    public static final Enchantment CHANNELING = vanilla("channeling");
    public static final Enchantment MULTISHOT = vanilla("multishot");
    public static final Enchantment QUICK_CHARGE = vanilla("quick_charge");
    public static final Enchantment PIERCING = vanilla("piercing");
    public static final Enchantment MENDING = vanilla("mending");
    public static final Enchantment SOUL_SPEED = vanilla("soul_speed");

    private final NamespacedKey key;

    public Enchantment(NamespacedKey key) {
        this.key = key;
    }

    public NamespacedKey getKey() {
        return key;
    }

    public abstract String getName();

    public abstract int getMaxLevel();

    public abstract int getStartLevel();

    public abstract EnchantmentTarget getItemTarget();

    public abstract boolean isTreasure();

    public abstract boolean isCursed();

    public abstract boolean conflictsWith(Enchantment other);

    public abstract boolean canEnchantItem(ItemStack item);

    private static Enchantment vanilla(String key) {
        // Every vanilla enchantment here has max level 1, target BREAKABLE, no treasure flag, no
        // conflicts, fits any item and is named by its upper-cased key (EFFICIENCY); Spigot gives
        // each its own max level (Efficiency 5), target, treasure flag and conflicts (Silk Touch
        // with Fortune), and legacy names such as DIG_SPEED.
        return new Enchantment(NamespacedKey.minecraft(key)) {
            public String getName() { return key.toUpperCase(); }
            public int getMaxLevel() { return 1; }
            public int getStartLevel() { return 1; }
            public EnchantmentTarget getItemTarget() { return EnchantmentTarget.BREAKABLE; }
            public boolean isTreasure() { return false; }
            public boolean isCursed() { return false; }
            public boolean conflictsWith(Enchantment other) { return false; }
            public boolean canEnchantItem(ItemStack item) { return true; }
        };
    }
}
