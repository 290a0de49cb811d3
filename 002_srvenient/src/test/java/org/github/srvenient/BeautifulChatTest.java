/*
 * Exercises BeautifulChat with its shipped files, each test starting in a fresh temporary folder
 * with Steve as op and Alex holding only the aqua chat colour node. Tests open the three menus by
 * command, click slots and chat, then check messages, action bars, display names and open menu
 * titles. Two tests restart the server with MySQL switched on: one uses an unused port and expects
 * the plug-in to disable itself, and the other uses a running MariaDB and reads the stored '&'
 * code back.
 */
package org.github.srvenient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.StandInPlayer;
import stubs.StandInServer;

/** BeautifulChat in the stand-in server with its shipped files: Steve is op, Alex holds one chat colour node. */
class BeautifulChatTest {

    /**
     * Picks and refusals are answered with this prefix: the name in gold, then gray text.
     */
    private static final String PREFIX = "\u00a76[BeautifulChat]\u00a77 ";

    /**
     * A new folder for each test, so BeautifulChat.db and the YAML files are created again every
     * time.
     */
    @TempDir
    Path tmp;
    /**
     * Holds all server output; tests search it for the click log and for listener errors.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer server;
    private StandInPlayer steve;
    private StandInPlayer alex;

    /**
     * Runs before each test; Steve is made op before he joins, and Alex's node is granted after he
     * joins.
     */
    @BeforeEach
    void start() throws Exception {
        server = new StandInServer(tmp.toFile(), new PrintStream(out, true, "UTF-8"));
        server.load(new File("target/classes"));
        server.op("Steve");
        steve = server.join("Steve");
        alex = server.join("Alex");
        // Alex may use only aqua, so other chat colours hit the permission refusal.
        server.perm("Alex", "beautifulchat.chatcolor.aqua");
    }

    /**
     * Every pick is a command followed by one click, as a player would make it.
     */
    private void pick(String name, String menu, int slot) {
        server.cmd(name, "beautifulchat " + menu);
        server.click(name, slot);
    }

    /**
     * Throws on an empty list.
     */
    private static String last(List<String> lines) {
        return lines.get(lines.size() - 1);
    }

    @Test
    void startConnectsToSqliteAndFillsTheDataFolder() {
        assertTrue(server.consoleMessages().contains("[BeautifulChat] You have successfully connected to SQLite!"));
        for (String name : List.of("config.yml", "lang.yml", "menu.yml", "BeautifulChat.db")) {
            assertTrue(new File(tmp.toFile(), "plugins/BeautifulChat/" + name).isFile(), name);
        }
    }

    @Test
    void commandsOpenTheMenusShowHelpAndGiveTheConsoleTheUsage() {
        server.cmd("Steve", "beautifulchat chatcolor");
        Inventory menu = steve.topInventory();
        // Menu titles are dark gray.
        assertEquals("\u00a78Chat colours", menu.getTitle());
        ItemStack red = menu.getItem(0);
        assertEquals(Material.WOOL, red.getType());
        // Red is WOOL with data value 14, built as a single item with one lore line.
        assertEquals(14, red.getDurability());
        assertEquals(1, red.getAmount());
        assertEquals("\u00a7cRed", red.getItemMeta().getDisplayName());
        assertEquals(List.of("\u00a77Click to use this chat colour"), red.getItemMeta().getLore());
        // Slot 22 holds the paper item that removes the current pick.
        assertEquals(Material.PAPER, menu.getItem(22).getType());
        server.cmd("Steve", "beautifulchat namecolor");
        assertEquals("\u00a78Name colours", steve.openTitle());
        server.cmd("Steve", "beautifulchat symbols");
        assertEquals("\u00a78Symbols", steve.openTitle());
        assertEquals(Material.NAME_TAG, steve.topInventory().getItem(13).getType());
        // The bare command sends the player nothing, while help lists the sub-commands.
        server.cmd("Steve", "beautifulchat");
        assertTrue(steve.messages().isEmpty());
        server.cmd("Steve", "beautifulchat help");
        assertTrue(steve.messages().contains("\u00a7b/beautifulchat chatcolor \u00a77Open menu chatcolor"));
        // The console gets the usage line instead of a menu.
        server.console("beautifulchat");
        assertEquals("/beautifulchat <chatcolor|namecolor|symbols|reload>", last(server.consoleMessages()));
    }

    @Test
    void chatColourPickIsStoredAndResetClearsIt() {
        // Slot 7 of the chat colour menu is AQUA, the one node Alex holds.
        pick("Alex", "chatcolor", 7);
        assertEquals(PREFIX + "Your chat colour is now \u00a7bAQUA\u00a77.", last(alex.messages()));
        // A successful pick also shows the new value on the action bar and closes the menu.
        assertEquals("\u00a77Chat colour: \u00a7bAQUA", last(alex.actionBars()));
        assertNull(alex.openTitle());
        server.chat("Alex", "hi");
        // Steve sees Alex's message in aqua (§b); after removal at slot 22 it is plain white
        // again.
        assertEquals("\u00a77Alex\u00a7r\u00a78: \u00a7f\u00a7bhi", last(steve.messages()));
        pick("Alex", "chatcolor", 22);
        assertEquals(PREFIX + "Your chat colour was removed.", last(alex.messages()));
        server.chat("Alex", "hi");
        assertEquals("\u00a77Alex\u00a7r\u00a78: \u00a7fhi", last(steve.messages()));
    }

    @Test
    void nameColourPickIsStoredAndShownInTheName() {
        pick("Steve", "namecolor", 0);
        assertEquals(PREFIX + "Your name colour is now \u00a7cRED\u00a77.", last(steve.messages()));
        assertEquals("\u00a77Name colour: \u00a7cRED", last(steve.actionBars()));
        assertNull(steve.openTitle());
        server.chat("Steve", "hi");
        // The display name is the colour code, then the name, then §r, and it is set when Steve
        // next chats.
        assertEquals("\u00a7cSteve\u00a7r", steve.getDisplayName());
    }

    @Test
    void symbolPickIsStoredAndTheHeldSymbolIsRefused() {
        pick("Steve", "symbols", 0);
        assertEquals(PREFIX + "Your symbol is now \u00a7eSTAR\u00a77.", last(steve.messages()));
        assertEquals("\u00a77Symbol: \u00a7eSTAR", last(steve.actionBars()));
        // The second STAR pick is refused, and the menu still closes.
        pick("Steve", "symbols", 0);
        assertEquals(PREFIX + "\u00a7cYou already have the symbol STAR.", last(steve.messages()));
        assertNull(steve.openTitle());
    }

    @Test
    void chatIsFormattedWithNameColourAndSymbolAndPlainNamesStayPlain() {
        pick("Steve", "namecolor", 0);
        pick("Steve", "symbols", 0);
        server.chat("Steve", "hi");
        // The name colour §c comes before the first star and again before the name, the closing
        // star follows in that colour, and §r ends it before the format's §8 separator.
        assertEquals("\u00a77\u00a7c\u2605\u00a7cSteve\u2605\u00a7r\u00a78: \u00a7fhi", last(alex.messages()));
        server.chat("Alex", "yo");
        // Alex has no picks, so his name stays plain gray.
        assertEquals("\u00a77Alex\u00a7r\u00a78: \u00a7fyo", last(steve.messages()));
    }

    @Test
    void perWorldChatKeepsListedWorldsApart() {
        // The shipped config keeps minigames chat apart, and this test relies on that.
        StandInPlayer bob = server.join("Bob", "minigames");
        StandInPlayer eve = server.join("Eve", "minigames");
        server.chat("Bob", "in");
        assertEquals("\u00a77Bob\u00a7r\u00a78: \u00a7fin", last(eve.messages()));
        // Neither player in the default world saw Bob's line.
        assertTrue(steve.messages().isEmpty() && alex.messages().isEmpty());
        server.chat("Steve", "out");
        assertEquals("\u00a77Steve\u00a7r\u00a78: \u00a7fout", last(alex.messages()));
        // Steve's "out" stayed in the default world, so Bob and Eve hold only Bob's line.
        assertEquals(List.of("\u00a77Bob\u00a7r\u00a78: \u00a7fin"), bob.messages());
        assertEquals(bob.messages(), eve.messages());
    }

    @Test
    void reloadReadsTheEditedFiles() throws Exception {
        Path config = tmp.resolve("plugins/BeautifulChat/config.yml");
        // Replaces the default format with one that has a green name and a " > " separator.
        String edited = java.nio.file.Files.readString(config).replace("'&7%1$s&8: &f%2$s'", "'&a%1$s&8 > &f%2$s'");
        java.nio.file.Files.writeString(config, edited);
        server.cmd("Steve", "beautifulchat reload");
        server.chat("Alex", "hi");
        // After reload the new format applies: §a on the name and " > " before the message.
        assertEquals("\u00a7aAlex\u00a7r\u00a78 > \u00a7fhi", last(steve.messages()));
        // Reload reads the file without writing it back, so the edit stays exactly as written.
        assertEquals(edited, java.nio.file.Files.readString(config));
    }

    @Test
    void refusedPicksSendOnlyTheirMessage() {
        // Slot 0 is RED, for which Alex has no node; the refusal also closes the menu.
        pick("Alex", "chatcolor", 0);
        assertEquals(PREFIX + "\u00a7cYou do not have permission for this.", last(alex.messages()));
        assertNull(alex.openTitle());
        pick("Alex", "chatcolor", 7);
        pick("Alex", "chatcolor", 7);
        assertEquals(PREFIX + "\u00a7cYou already have the chat colour AQUA.", last(alex.messages()));
        // Slot 22 with no name colour stored is refused.
        pick("Alex", "namecolor", 22);
        assertEquals(PREFIX + "\u00a7cYou have no name colour to remove.", last(alex.messages()));
        // Only the one successful aqua pick sent an action bar; refusals send none.
        assertEquals(1, alex.actionBars().size());
    }

    @Test
    void emptySlotClickIsOnlyCancelled() {
        // Slot 20 of the symbols menu is empty, so the click is cancelled, the menu stays open and
        // nothing is sent.
        pick("Steve", "symbols", 20);
        assertEquals("\u00a78Symbols", steve.openTitle());
        assertTrue(steve.messages().isEmpty());
        assertTrue(out.toString().contains("[Steve click] slot 20 cancelled"));
        assertFalse(out.toString().contains("Could not pass event"));
    }

    @Test
    void clickOutsideIsLeftAloneAndShiftClickFromOwnInventoryIsCancelled() {
        server.give("Steve", "DIAMOND");
        server.cmd("Steve", "beautifulchat chatcolor");
        // Clicking outside the menu must not make the listener throw.
        server.clickOutside("Steve");
        // Shift-clicking slot 0 of Steve's own inventory is cancelled, so the diamond stays there
        // and the menu stays open.
        server.shift("Steve", 0);
        assertEquals(Material.DIAMOND, steve.ownInventory().getItem(0).getType());
        assertEquals("\u00a78Chat colours", steve.openTitle());
        assertFalse(out.toString().contains("Could not pass event"));
    }

    /** Starts again in a fresh folder with MySQL switched on and pointed at the MariaDB account on this port. */
    private void restartWithMysql(int port) throws Exception {
        // A separate root stops the new server from reusing the first server's data folder and
        // SQLite file.
        File root = new File(tmp.toFile(), "mysql");
        File config = new File(root, "plugins/BeautifulChat/config.yml");
        config.getParentFile().mkdirs();
        // Replacing "3306" sets the port, so any port can be tried with the shipped config.
        java.nio.file.Files.writeString(config.toPath(), java.nio.file.Files.readString(new File("target/classes/config.yml").toPath())
                .replace("enabled: false", "enabled: true").replace("'localhost'", "'127.0.0.1'").replace("3306", String.valueOf(port))
                .replace("'beautifulchat'", "'srvenient'").replace("'root'", "'srvenient'").replace("password: ''", "password: 'srvenient'"));
        server = new StandInServer(root, new PrintStream(out, true, "UTF-8"));
        server.load(new File("target/classes"));
    }

    @Test
    void unreachableMysqlIsReportedAndDisablesThePlugin() throws Exception {
        // Nothing listens on port 1, so the connection fails at start.
        restartWithMysql(1);
        assertTrue(server.consoleMessages().stream().anyMatch(line -> line.startsWith("[BeautifulChat] Error connecting to MYSQL!")));
        // The plug-in is the only one loaded, hence index 0.
        assertFalse(server.plugins().get(0).isEnabled());
        // The failure shows only as the plug-in's own message, with no "Error occurred" text in
        // the server output.
        assertFalse(out.toString().contains("Error occurred"));
    }

    @Test
    void mysqlStoresThePickInMariaDbAndChatReadsItBack() throws Exception {
        String url = "jdbc:mysql://127.0.0.1:3306/srvenient";
        try (Connection db = DriverManager.getConnection(url, "srvenient", "srvenient")) {
            // Dropping the table first means row.next sees only Bob's pick.
            db.createStatement().executeUpdate("DROP TABLE IF EXISTS BeautifulChat");
        }
        restartWithMysql(3306);
        assertTrue(server.consoleMessages().contains("[BeautifulChat] Plugin connected with MySQL!"));
        StandInPlayer bob = server.join("Bob");
        server.perm("Bob", "beautifulchat.chatcolor.aqua");
        pick("Bob", "chatcolor", 7);
        try (Connection db = DriverManager.getConnection(url, "srvenient", "srvenient");
             ResultSet row = db.createStatement().executeQuery("SELECT chatcolor FROM BeautifulChat")) {
            assertTrue(row.next());
            // The MySQL row holds the '&' code of the colour, "&b" for AQUA, not its name.
            assertEquals("&b", row.getString(1));
        }
        server.chat("Bob", "hi");
        // Chat turns the stored code into §b on the message.
        assertEquals("\u00a77Bob\u00a7r\u00a78: \u00a7f\u00a7bhi", last(bob.messages()));
    }
}
