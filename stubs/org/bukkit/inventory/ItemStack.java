// Stand-in for the Minecraft server's Bukkit API (Spigot 1.16.5): a single item with its meta and enchantments.
package org.bukkit.inventory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * There is no equals override, so two stacks are equal only when they are the same object, unlike
 * Bukkit, which compares type, amount and meta.
 */
public class ItemStack implements Cloneable {
    private final Material type;
    private ItemMeta meta = new ItemMeta();
    private Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Material type) {
        this.type = type;
    }

    /** Every stack the plugin makes holds one item, so the amount is not kept. */
    public ItemStack(Material type, int amount) {
        this(type);
    }

    public Material getType() {
        return type;
    }

    /** A copy: changes reach the item only through setItemMeta. */
    public ItemMeta getItemMeta() {
        return meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta.clone();
        return true;
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(enchantments));
    }

    public int getEnchantmentLevel(Enchantment ench) {
        return enchantments.getOrDefault(ench, 0);
    }

    public void addUnsafeEnchantment(Enchantment ench, int level) {
        enchantments.put(ench, level);
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            copy.meta = meta.clone();
            copy.enchantments = new LinkedHashMap<>(enchantments);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
