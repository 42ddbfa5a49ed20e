package me.pelsator;

import me.pelsator.Events.InventoryClick;
import me.pelsator.Events.InventoryClose;
import me.pelsator.Utility.InventoryCreator;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's start: keeps the instance, the points flag and the Vault economy that the other
 * classes read, registers the menu listeners and opens the tool selector on /ut.
 */
public class UpgradeableTools extends JavaPlugin {

    public static UpgradeableTools plugin;
    public static boolean pointsEnabled;
    // Null when no Vault economy is registered.
    public static Economy econ;

    @Override
    public void onEnable() {
        // Set first because CustomEnchants builds its keys from it when the class first loads.
        plugin = this;
        // Copies the bundled config.yml only when none exists, so a file the user edited is kept.
        saveDefaultConfig();
        // A missing or non-boolean value leaves points off.
        pointsEnabled = getConfig().getBoolean("UpgradeableTools.points-enabled", false);
        econ = getServer().getServicesManager().load(Economy.class);
        getServer().getPluginManager().registerEvents(new InventoryClick(), this);
        getServer().getPluginManager().registerEvents(new InventoryClose(), this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "UpgradeableTools: Only players can upgrade tools.");
            // Returns true even here, or Bukkit would also send the command's usage text.
            return true;
        }
        new InventoryCreator().getToolSelectorInv((Player) sender);
        return true;
    }
}
