/*
 * Defines the plugin's eight custom enchantments as static constants, built once in declaration
 * order when the class loads; create pairs a lowercase key in the plugin's namespace with the
 * display name the lore shows.
 */
package me.pelsator.CustomEnchants;

import me.pelsator.CustomEnchants.Enchantments.CustomEnchant;
import me.pelsator.UpgradeableTools;

import org.bukkit.NamespacedKey;

/**
 * The plugin's own enchantments, keyed in the plugin's namespace, so UpgradeableTools.plugin must
 * be set before this class is first used.
 */
public class CustomEnchants {

    public static final CustomEnchant blastExcavating = create("blast_excavating", "Blast Excavating");
    public static final CustomEnchant blastMining = create("blast_mining", "Blast Mining");
    public static final CustomEnchant drain = create("drain", "Drain");
    public static final CustomEnchant luck = create("luck", "Luck");
    public static final CustomEnchant mendWalker = create("mend_walker", "Mend Walker");
    public static final CustomEnchant smelter = create("smelter", "Smelter");
    public static final CustomEnchant soulBound = create("soul_bound", "Soul Bound");
    public static final CustomEnchant lifeSteal = create("life_steal", "Life Steal");

    private static CustomEnchant create(String key, String name) {
        // The namespace is the plugin's name in lowercase; while plugin is still null, getName
        // throws here and the class fails to load.
        return new CustomEnchant(new NamespacedKey(UpgradeableTools.plugin, key), name);
    }
}
