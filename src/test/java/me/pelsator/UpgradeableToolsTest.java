/*
 * Runs the plugin end to end in the server that Main boots in a temporary folder, driving it with
 * scripted actions such as /ut, placing an item, clicking a slot, closing a menu and setting
 * money, points or permissions. Each test boots its own server, sometimes after editing
 * config.yml's text, then checks menu titles and slots, the tool in slot 49, the inventory, chat,
 * balance, points and dropped items.
 */
package me.pelsator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import me.pelsator.API.Util.GeneralUtil.Tools;
import me.pelsator.CustomEnchants.CustomEnchants;
import me.pelsator.Utility.GeneralUtil;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Main;

/** Boots the plugin in the stand-in server, as the start does, and plays the player's actions. */
class UpgradeableToolsTest {

    /**
     * JUnit creates a fresh empty folder for each test, so config and server files written under
     * it never carry over between tests.
     */
    @TempDir
    File folder;

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final PrintStream out = System.out;

    @BeforeEach
    void capturePrinted() {
        System.setOut(new PrintStream(printed, true));
    }

    /** Every test also fails when one of the plugin's listeners threw. */
    @AfterEach
    void noListenerThrew() {
        // Restored before the assertion, so a failing test does not leave later tests printing
        // into this buffer.
        System.setOut(out);
        // The whole capture is the failure message, so whatever was printed appears in the test
        // report.
        assertFalse(printed().contains("Could not pass event"), printed());
    }

    /** Boots with config.yml's text changed by each pair of (old, new). */
    private Main boot(String... edits) throws Exception {
        String config;
        // With \A as delimiter next() returns the whole stream as one token; an empty file would
        // throw NoSuchElementException.
        try (InputStream in = getClass().getResourceAsStream("/config.yml"); Scanner scanner = new Scanner(in, "UTF-8")) {
            config = scanner.useDelimiter("\\A").next();
        }
        // Edits come in (old, new) pairs, and an odd count throws at edits[i + 1]; String.replace
        // changes every occurrence and does nothing when the old text is absent, so a misspelt
        // edit silently boots the default settings.
        for (int i = 0; i < edits.length; i += 2) {
            config = config.replace(edits[i], edits[i + 1]);
        }
        File dataFolder = new File(folder, "plugins/UpgradeableTools");
        dataFolder.mkdirs();
        Files.write(new File(dataFolder, "config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
        return new Main(folder);
    }

    /**
     * Runs /ut, places the material in slot 4 and presses Submit in slot 7, leaving the upgrade
     * menu open when the item is a tool.
     */
    private static Main upgradeMenu(Main server, String material) {
        play(server, "/ut", "put 4 " + material, "click 7");
        return server;
    }

    private static void play(Main server, String... actions) {
        for (String action : actions) {
            server.act(action);
        }
    }

    private String printed() {
        return new String(printed.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Inventory menu(Main server) {
        return server.player.getOpenInventory().getTopInventory();
    }

    private static String title(Main server) {
        return ChatColor.stripColor(server.player.getOpenInventory().getTitle());
    }

    /**
     * The upgrade menu keeps the tool being upgraded in slot 49, so levels and the tool's lore are
     * read from there.
     */
    private static ItemStack tool(Main server) {
        return menu(server).getItem(49);
    }

    /**
     * List.toString joins the lines as [a, b], the form the assertions compare against.
     */
    private static String lore(Main server, int slot) {
        return ChatColor.stripColor(menu(server).getItem(slot).getItemMeta().getLore().toString());
    }

    private static List<String> names(Inventory inventory) {
        List<String> names = new ArrayList<>();
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            names.add(item == null ? null : ChatColor.stripColor(item.getItemMeta().getDisplayName()));
        }
        return names;
    }

    private static int itemsHeld(Main server) {
        int held = 0;
        for (String name : names(server.player.getInventory())) {
            held += name == null ? 0 : 1;
        }
        return held;
    }

    private static String lastChat(Main server) {
        List<String> messages = server.player.getMessages();
        return ChatColor.stripColor(messages.get(messages.size() - 1));
    }

    private static double balance(Main server) {
        return server.bank.getBalance(server.player);
    }

    @Test
    void utOpensTheToolSelectorForPlayersOnly() throws Exception {
        Main server = boot();
        server.command(server.server.getConsoleSender(), "ut");
        assertNull(server.player.getOpenInventory());
        assertTrue(printed().contains("[Console] UpgradeableTools: Only players can upgrade tools."));

        server.act("/ut");
        assertEquals("Tool Selector", title(server));
        List<String> names = names(menu(server));
        assertEquals("Back", names.get(1));
        assertEquals("Submit", names.get(7));
        assertNull(names.get(4));
    }

    @Test
    void submitOpensTheUpgradeMenuWithTheButtonsOfThatToolType() throws Exception {
        Main server = upgradeMenu(boot(), "DIAMOND_PICKAXE");
        assertEquals("Upgrade Menu p. 0", title(server));
        assertEquals(Material.DIAMOND_PICKAXE, tool(server).getType());
        assertTrue(names(menu(server)).contains("Efficiency"));
        assertFalse(names(menu(server)).contains("Sharpness"));

        play(server, "close", "/ut", "put 4 DIAMOND_SWORD", "click 7");
        assertEquals(Material.DIAMOND_SWORD, tool(server).getType());
        assertTrue(names(menu(server)).contains("Sharpness"));
        assertFalse(names(menu(server)).contains("Efficiency"));
    }

    @Test
    void aLevelBoughtWithTheEconomyCostsThePriceShown() throws Exception {
        Main server = upgradeMenu(boot(), "DIAMOND_PICKAXE");
        server.act("money 1000");
        assertEquals("[Efficiency ---- 0/5, Cost: 200.0]", lore(server, 14));
        // Level 0 of Efficiency costs 200, so 1000 becomes 800 and the next level is priced at
        // 400.
        server.act("click 14");
        assertEquals(800.0, balance(server));
        assertEquals(1, tool(server).getEnchantmentLevel(Enchantment.DIG_SPEED));
        assertEquals("[Efficiency ---- 1/5, Cost: 400.0]", lore(server, 14));
        assertEquals("Successfully upgraded EFFICIENCY one level.", lastChat(server));

        // money sets rather than adds, as 800 becomes 300; 300 is under the 400 price, so the
        // click is refused and nothing is charged.
        play(server, "money 300", "click 14");
        assertEquals(300.0, balance(server));
        assertEquals(1, tool(server).getEnchantmentLevel(Enchantment.DIG_SPEED));
        assertEquals("UpgradeableTools: You do not have sufficient balance to upgrade that tool", lastChat(server));

        // Silk Touch's MaxLevel is 1.
        play(server, "click 19", "click 19");
        // The first Silk Touch level costs 200 of the 300, leaving 100; the second click stops at
        // the max level without charging.
        assertEquals(100.0, balance(server));
        assertEquals(1, tool(server).getEnchantmentLevel(Enchantment.SILK_TOUCH));
        assertEquals("Max enchantment level reached for: SILK_TOUCH", lastChat(server));
    }

    @Test
    void withPointsEnabledTheToolTypesPointsPay() throws Exception {
        Main server = boot("points-enabled: false", "points-enabled: true");
        play(server, "money 1000", "points PICKAXE 500");
        upgradeMenu(server, "DIAMOND_PICKAXE").act("click 14");
        // The 200 price is taken from the PICKAXE points of a diamond pickaxe, 500 - 200 = 300,
        // while the money stays at 1000.
        assertEquals(300.0, server.pointsCore.playerPoints.getPointsFromToolType(Tools.PICKAXE, server.player));
        assertEquals(1000.0, balance(server));
        assertEquals(1, tool(server).getEnchantmentLevel(Enchantment.DIG_SPEED));

        // points sets the count, as 300 becomes 100, and the next purchase then takes nothing and
        // leaves Efficiency at 1.
        play(server, "points PICKAXE 100", "click 14");
        assertEquals(100.0, server.pointsCore.playerPoints.getPointsFromToolType(Tools.PICKAXE, server.player));
        assertEquals(1, tool(server).getEnchantmentLevel(Enchantment.DIG_SPEED));
    }

    @Test
    void aCustomEnchantmentBoughtTwiceHasOneLoreLine() throws Exception {
        Main server = upgradeMenu(boot(), "DIAMOND_PICKAXE");
        // Slot 25 is Blast Mining's button; the lore gives the level as a Roman numeral, II for 2.
        play(server, "money 1000", "click 25", "click 25");
        assertEquals(2, tool(server).getEnchantmentLevel(CustomEnchants.blastMining));
        assertEquals("[Blast Mining II]", lore(server, 49));
    }

    @Test
    void aPermissionCapsTheLevelThatCanBeBought() throws Exception {
        Main server = boot("per-enchantment-permission: false", "per-enchantment-permission: true");
        play(server, "perm ut.efficiency1", "money 1000");
        upgradeMenu(server, "DIAMOND_PICKAXE").act("click 14");
        // ut.efficiency1 allows Efficiency only up to level 1: the first purchase goes through at
        // 200 and the second is refused, leaving 800.
        assertEquals(1, tool(server).getEnchantmentLevel(Enchantment.DIG_SPEED));
        server.act("click 14");
        assertEquals(1, tool(server).getEnchantmentLevel(Enchantment.DIG_SPEED));
        assertEquals(800.0, balance(server));
        assertEquals("UpgradeableTools: You do not have permission to upgrade that tool", lastChat(server));

        play(server, "perm ut.fortune3 false", "click 16");
        assertEquals(0, tool(server).getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS));
        assertEquals("UpgradeableTools: You do not have permission to upgrade that tool", lastChat(server));
    }

    @Test
    void theToolComesBackHoweverTheMenusAreLeft() throws Exception {
        Main server = boot();
        // Each way ends with the menus shut: closing the selector, Back in slot 1, slot 51 of the
        // upgrade menu, slot 47 then closing the reopened selector, closing the upgrade menu, and
        // Submit with a plain diamond.
        String[][] ways = {
                {"/ut", "put 4 DIAMOND_PICKAXE", "close"},
                {"/ut", "put 4 DIAMOND_PICKAXE", "click 1"},
                {"/ut", "put 4 DIAMOND_PICKAXE", "click 7", "click 51"},
                {"/ut", "put 4 DIAMOND_PICKAXE", "click 7", "click 47", "close"},
                {"/ut", "put 4 DIAMOND_PICKAXE", "click 7", "close"},
                {"/ut", "put 4 DIAMOND_PICKAXE", "close"},
                {"/ut", "put 4 DIAMOND", "click 7"},
        };
        for (int way = 0; way < ways.length; way++) {
            play(server, ways[way]);
            assertNull(server.player.getOpenInventory());
            // Each way returns exactly one item, so after way i the inventory holds i + 1; a lost
            // or duplicated tool breaks the count.
            assertEquals(way + 1, itemsHeld(server), String.join(", ", ways[way]));
        }

        // Slot 47 already returns the tool and reopens the selector, which is why eight items are
        // held with a menu still open.
        play(server, "/ut", "put 4 DIAMOND_PICKAXE", "click 7", "click 47");
        assertEquals("Tool Selector", title(server));
        assertEquals(ways.length + 1, itemsHeld(server));

        // Slot 0 is fixed filler and its click is cancelled, while slot 4, the tool's place, lets
        // the click through.
        assertTrue(server.click(0, null).isCancelled());
        assertFalse(server.click(4, null).isCancelled());
        assertEquals("Tool Selector", title(server));

        // A full inventory gets the tool dropped at the player's feet.
        while (itemsHeld(server) < server.player.getInventory().getSize()) {
            server.player.getInventory().addItem(new ItemStack(Material.DIAMOND));
        }
        // The axe is closed in the selector and the sword in the upgrade menu; both are dropped,
        // in that order.
        play(server, "put 4 DIAMOND_AXE", "close", "/ut", "put 4 DIAMOND_SWORD", "click 7", "close");
        List<ItemStack> dropped = server.player.getWorld().getDropped();
        assertEquals(2, dropped.size());
        assertEquals(Material.DIAMOND_AXE, dropped.get(0).getType());
        assertEquals(Material.DIAMOND_SWORD, dropped.get(1).getType());
    }

    @Test
    void pageButtonsTurnTheBootsMenuWithTheTool() throws Exception {
        Main server = upgradeMenu(boot(), "DIAMOND_BOOTS");
        // Page 0 holds three rows of four.
        assertEquals("Frost Walker", names(menu(server)).get(16));
        assertEquals("Soul Speed", names(menu(server)).get(19));
        assertEquals("Mending", names(menu(server)).get(34));
        assertFalse(names(menu(server)).contains("Unbreaking"));
        // Slot 52 turns to the next page and is cancelled so nothing is taken out of the menu.
        assertTrue(server.click(52, null).isCancelled());
        assertEquals("Upgrade Menu p. 1", title(server));
        assertEquals("Unbreaking", names(menu(server)).get(10));
        // Page 1 is the last, so pressing 52 again stays there; 46 pressed twice likewise stops at
        // page 0.
        server.act("click 52");
        assertEquals("Upgrade Menu p. 1", title(server));
        play(server, "click 46", "click 46");
        assertEquals("Upgrade Menu p. 0", title(server));
        assertEquals(Material.DIAMOND_BOOTS, tool(server).getType());
        assertEquals(0, itemsHeld(server));
    }

    @Test
    void menuTitlesLoseOnlyTheirTrailingPageDigits() {
        // Only the trailing 1 and 0 go; the space ends the scan, so the 2 earlier in the title
        // stays.
        assertEquals("Upgrade 2 p. ", new GeneralUtil().removeLastCharactersWhileNumber("Upgrade 2 p. 10"));
    }

    @Test
    void customLoreShowsNumeralsToTenAndDigitsPastIt() throws Exception {
        Main server = boot("Smelter: {MaxLevel: 1,", "Smelter: {MaxLevel: 20,");
        server.act("/ut");
        ItemStack pickaxe = new ItemStack(Material.DIAMOND_PICKAXE);
        // Level 9 is put on the pickaxe itself before server.click places it in slot 4, so one
        // purchase reaches 10 and a second 11.
        pickaxe.addUnsafeEnchantment(CustomEnchants.smelter, 9);
        server.click(4, pickaxe);
        play(server, "click 7", "money 100000", "click 30");
        // Level 10 shows as the numeral X, while 11 falls back to plain digits.
        assertEquals("[Smelter X]", lore(server, 49));
        server.act("click 30");
        assertEquals("[Smelter 11]", lore(server, 49));
    }
}
