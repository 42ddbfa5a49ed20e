// Stand-in for the Minecraft server: it loads the plugin from its plugin.yml beside a Vault economy and the PointsCore
// stand-in, joins one player and carries out that player's actions, one a line from standard input, printing after
// each what the player would see.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.pelsator.API.Util.GeneralUtil.Tools;
import me.pelsator.PointsCore;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Main {
    public final Server server = new Server();
    public final Bank bank = new Bank();
    public final PointsCore pointsCore = new PointsCore();
    public final Player player = new Player(server);
    private final JavaPlugin plugin;
    private final Map<?, ?> commands;
    private int chatShown;

    /** Boots the server with its data in folder/plugins/&lt;name&gt;. */
    public Main(File folder) throws ReflectiveOperationException {
        server.getServicesManager().register(Economy.class, bank, null, ServicePriority.Normal);
        pointsCore.init(server, "PointsCore", new File(folder, "plugins/PointsCore"));
        server.getPluginManager().enablePlugin(pointsCore);
        Map<?, ?> description = new Yaml().load(Main.class.getResourceAsStream("/plugin.yml"));
        String name = (String) description.get("name");
        commands = (Map<?, ?>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(server, name, new File(folder, "plugins/" + name));
        // Plugins are enabled in the order written here, with PointsCore first; a real server
        // derives the order from the depend and softdepend entries of each plugin.yml.
        server.getPluginManager().enablePlugin(plugin);
    }

    public static void main(String[] args) throws Exception {
        Main main = new Main(new File("."));
        System.out.println("Player joined. Actions: /<command>, put <slot> <MATERIAL>, click <slot>, close, "
                + "money <amount>, points <TOOL> <amount>, perm <node> [false]");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.trim().isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            try {
                main.act(line);
            } catch (RuntimeException e) {
                System.out.println("Could not do that: " + e);
            }
            main.print();
        }
    }

    public void act(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "put": click(Integer.parseInt(words[1]), new ItemStack(Material.valueOf(words[2]))); break;
            case "click": click(Integer.parseInt(words[1]), null); break;
            case "close": player.closeInventory(); break;
            case "money": bank.balances.put(player, Double.parseDouble(words[1])); break;
            case "points": pointsCore.playerPoints.setPoints(Tools.valueOf(words[1]), player, Double.parseDouble(words[2])); break;
            case "perm": player.addPermission(words[1], words.length < 3 || Boolean.parseBoolean(words[2])); break;
            default:
                if (!words[0].startsWith("/")) {
                    throw new IllegalArgumentException("unknown action " + words[0]);
                }
                command(player, line.trim().substring(1));
        }
    }

    /** Runs a command of the plugin's plugin.yml for the sender, as the server does. */
    public void command(CommandSender sender, String line) {
        String[] words = line.split("\\s+");
        // Only the exact command name matches here; Bukkit also accepts the aliases listed in
        // plugin.yml and ignores the case of the typed label.
        if (!commands.containsKey(words[0])) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        // The result of onCommand is dropped. Bukkit's plugin commands first check the permission
        // node from plugin.yml, and they send its usage text when onCommand returns false. Neither
        // happens here.
        plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * Clicks a slot of the open menu holding the cursor stack (null for an empty hand). Unless the click is cancelled,
     * or the menu changed meanwhile, the slot's stack goes to the player's inventory and the cursor stack takes its place.
     */
    public InventoryClickEvent click(int slot, ItemStack cursor) {
        InventoryView view = player.getOpenInventory();
        if (view == null) {
            throw new IllegalStateException("no menu is open");
        }
        InventoryClickEvent event = new InventoryClickEvent(view, slot);
        server.getPluginManager().callEvent(event);
        Inventory menu = view.getTopInventory();
        if (!event.isCancelled() && player.getOpenInventory() == view) {
            if (menu.getItem(slot) != null) {
                // On a real server a plain click puts the picked-up stack on the cursor; here it
                // goes straight into the player's inventory.
                player.getInventory().addItem(menu.getItem(slot));
            }
            menu.setItem(slot, cursor);
        }
        return event;
    }

    private void print() {
        List<String> messages = player.getMessages();
        for (String message : messages.subList(chatShown, messages.size())) {
            System.out.println("[Chat] " + ChatColor.stripColor(message));
        }
        chatShown = messages.size();
        InventoryView view = player.getOpenInventory();
        System.out.println(view == null ? "No menu open" : "Menu \"" + ChatColor.stripColor(view.getTitle()) + "\":");
        if (view != null) {
            printItems(view.getTopInventory());
        }
        System.out.println("Player's inventory:");
        printItems(player.getInventory());
        for (ItemStack item : player.getWorld().getDropped()) {
            System.out.println("On the ground: " + describe(item));
        }
    }

    /** One line for each run of slots holding the same item. */
    private void printItems(Inventory inventory) {
        String shown = null;
        int from = 0;
        for (int slot = 0; slot <= inventory.getSize(); slot++) {
            ItemStack item = slot < inventory.getSize() ? inventory.getItem(slot) : null;
            String described = item == null ? null : describe(item);
            if (!Objects.equals(described, shown)) {
                if (shown != null) {
                    System.out.println("  " + (from == slot - 1 ? "" + from : from + "-" + (slot - 1)) + ": " + shown);
                }
                shown = described;
                from = slot;
            }
        }
    }

    private static String describe(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        StringBuilder text = new StringBuilder(item.getType().name());
        if (!meta.getDisplayName().isEmpty()) {
            text.append(" \"").append(ChatColor.stripColor(meta.getDisplayName())).append('"');
        }
        if (meta.getLore() != null) {
            text.append(' ').append(ChatColor.stripColor(meta.getLore().toString()));
        }
        item.getEnchantments().forEach((enchantment, level) -> text.append(' ').append(enchantment.getKey()).append(' ').append(level));
        return text.toString();
    }

    /** A Vault economy provider: each player's balance, withdrawing only what the player has. */
    public static class Bank implements Economy {
        public final Map<OfflinePlayer, Double> balances = new HashMap<>();

        @Override
        public double getBalance(OfflinePlayer player) {
            return balances.getOrDefault(player, 0.0);
        }

        @Override
        public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
            double balance = getBalance(player);
            if (balance < amount) {
                return new EconomyResponse(0, balance, EconomyResponse.ResponseType.FAILURE, "Insufficient funds");
            }
            balances.put(player, balance - amount);
            return new EconomyResponse(amount, balance - amount, EconomyResponse.ResponseType.SUCCESS, null);
        }
    }
}
