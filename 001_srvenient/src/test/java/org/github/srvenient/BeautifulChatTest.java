/*
 * Drives the BeautifulChat plug-in through a StandInServer on a fresh temporary folder for each
 * test, checking menus, stored picks, chat formats and per-world chat. Each test calls start
 * first, which can rewrite the bundled config.yml, then joins players and acts through commands,
 * menu clicks and chat. Picks are checked in what players receive and, through stored, in the
 * SQLite file the plug-in writes. The last test needs a running MariaDB instead.
 */
package org.github.srvenient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.StandInPlayer;
import stubs.StandInServer;

class BeautifulChatTest {

    /**
     * Every plug-in reply to a pick begins with this prefix, so the assertions add it before the
     * message text.
     */
    private static final String PREFIX = "§8[§bBeautifulChat§8] §r";

    /**
     * JUnit gives each test a new empty folder, so no database or config carries over between
     * tests.
     */
    @TempDir
    File dir;
    private StandInServer server;
    /**
     * Collects all server output so tests can search it for listener errors such as "Could not
     * pass event".
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** Starts the plug-in; pairs of texts first replace text in the bundled config.yml. */
    private void start(String... replace) throws Exception {
        // With no pairs nothing is written, so the data folder holds no config.yml before the
        // plug-in starts.
        if (replace.length > 0) {
            // Reads the built copy under target/classes, so the project must be compiled before
            // these tests run.
            String config = Files.readString(new File("target/classes/config.yml").toPath());
            // Arguments come as search/replacement pairs; an odd count reads past the end of the
            // array and throws.
            for (int i = 0; i < replace.length; i += 2) {
                // String.replace changes every occurrence, so a search text must be unique in the
                // file to change only one place.
                config = config.replace(replace[i], replace[i + 1]);
            }
            File file = new File(dir, "plugins/BeautifulChat/config.yml");
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), config);
        }
        // The autoflushing UTF-8 stream keeps the § codes and glyphs intact in out.
        server = new StandInServer(dir, new PrintStream(out, true, "UTF-8"));
        server.load(new File("target/classes"));
    }

    /**
     * Opens the named menu by command and clicks one slot; every pick in these tests is made this
     * way.
     */
    private StandInPlayer pick(String name, String menu, int slot) {
        server.cmd(name, "beautifulchat " + menu);
        server.click(name, slot);
        return server.player(name);
    }

    private String last(String name) {
        List<String> messages = server.player(name).messages();
        // Throws when the player has received no message yet.
        return messages.get(messages.size() - 1);
    }

    /** "chatcolor,namecolor,symbols" of the only stored row, or null. */
    private String stored() throws Exception {
        // Opens the plug-in's SQLite file directly, beside the plug-in's own connection, and reads
        // only the first row.
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + new File(dir, "plugins/BeautifulChat/BeautifulChat.db"));
             ResultSet row = connection.createStatement().executeQuery("SELECT chatcolor, namecolor, symbols FROM BeautifulChat")) {
            // An empty column shows as nothing between the commas, so "RED,,STAR" means no name
            // colour is stored.
            return row.next() ? row.getString(1) + "," + row.getString(2) + "," + row.getString(3) : null;
        }
    }

    @Test
    void startHooksIntoPlaceholderApiAndSqlite() throws Exception {
        start();
        // Both console lines must be present, in any order.
        assertTrue(server.consoleMessages().containsAll(List.of("[BeautifulChat] Discovered PlaceholderAPI, now hooking into it.",
                "[BeautifulChat] You have successfully connected to SQLite!")));
        for (String file : new String[] {"config.yml", "lang.yml", "menu.yml", "BeautifulChat.db"}) {
            assertTrue(new File(dir, "plugins/BeautifulChat/" + file).isFile(), file);
        }
    }

    @Test
    void menusShowRainbowAndStorePicksAsNames() throws Exception {
        start();
        StandInPlayer steve = server.join("Steve");
        server.op("Steve");
        for (String menu : new String[] {"chatcolor", "namecolor"}) {
            server.cmd("Steve", "beautifulchat " + menu);
            // Slot 13 shows "Rainbow" with one colour per letter in RainbowColor's order: R §c, a
            // §6, i §e, n §a, b §b, o §9, w §d.
            assertEquals("§cR§6a§ei§an§bb§9o§dw", steve.topInventory().getItem(13).getItemMeta().getDisplayName());
        }
        // Slot 0 of the chat colour menu is RED.
        pick("Steve", "chatcolor", 0);
        assertEquals(PREFIX + "§aYour chat colour is now RED.", last("Steve"));
        // A successful pick closes the menu.
        assertNull(steve.topInventory());
        pick("Steve", "namecolor", 13);
        // Index 1 is Steve's second action bar; the first came from the chat colour pick.
        assertEquals("§aName colour: RAINBOW", steve.actionBars().get(1));
        pick("Steve", "symbols", 0);
        // Slot 0 of the symbols menu is STAR, and the row keeps the pick names, not colour codes.
        assertEquals("RED,RAINBOW,STAR", stored());
    }

    @Test
    void chatUsesFormatByPermissionStoredColoursAndRainbow() throws Exception {
        // Inserts a vip format line before the indented PerWorldChat key, so Steve as op matches
        // beautifulchat.format.vip while Alex falls back to the default format.
        start("  PerWorldChat", "    vip: {Permission: 'beautifulchat.format.vip', Format: '&6[VIP] &7%1$s&8: &f%2$s'}\n  PerWorldChat");
        server.join("Alex");
        server.join("Steve");
        server.op("Steve");
        pick("Steve", "chatcolor", 1);
        pick("Steve", "namecolor", 0);
        pick("Steve", "symbols", 0);
        server.chat("Steve", "hi");
        // Chat slot 1 gives GOLD (§6 on the message), and name slot 0 gives RED (§c) with STAR on
        // both sides; %1$s takes the decorated name and %2$s the coloured message.
        assertEquals("§6[VIP] §7§c★Steve★§r§8: §f§6hi", last("Alex"));
        pick("Steve", "chatcolor", 13);
        server.chat("Steve", "hello");
        // Rainbow chat colours "hello" letter by letter: h §c, e §6, l §e, l §a, o §b.
        assertEquals("§6[VIP] §7§c★Steve★§r§8: §f§ch§6e§el§al§bo", last("Alex"));
        server.chat("Alex", "yo");
        // Alex has no picks and no vip node, so his line has a plain name and uncoloured text.
        assertEquals("§7Alex§r§8: §fyo", last("Steve"));
    }

    @Test
    void rainbowChatGoesOnToNameColourAndSymbol() throws Exception {
        start();
        StandInPlayer steve = server.join("Steve");
        server.op("Steve");
        pick("Steve", "chatcolor", 13);
        pick("Steve", "namecolor", 0);
        pick("Steve", "symbols", 0);
        server.chat("Steve", "second");
        // The six letters of "second" take the first six rainbow colours, §c to §9, while the name
        // keeps RED and the STAR symbols.
        assertEquals("§7§c★Steve★§r§8: §f§cs§6e§ec§ao§bn§9d", last("Steve"));
        pick("Steve", "namecolor", 13);
        server.chat("Steve", "x");
        // The rainbow runs over the seven characters "★Steve★", so the closing star gets the
        // seventh colour, §d.
        assertEquals("§c★§6S§et§ae§bv§9e§d★§r", steve.getDisplayName());
    }

    @Test
    void perWorldChatKeepsListedWorldsApartPastManyKnownPlayers() throws Exception {
        // Lists nether as a world whose chat is kept apart.
        start("PerWorldChat: []", "PerWorldChat: ['nether']");
        // 130 players join and quit first, so the split is checked after the plug-in has seen many
        // players.
        for (int i = 0; i < 130; i++) {
            server.join("P" + i);
            server.quit("P" + i);
        }
        StandInPlayer steve = server.join("Steve");
        server.join("Alex", "nether");
        StandInPlayer bob = server.join("Bob", "nether");
        server.chat("Alex", "down here");
        server.chat("Steve", "up here");
        // Steve, in the default world, sees only his own line, and Bob, in nether, sees only
        // Alex's.
        assertEquals(List.of("§7Steve§r§8: §fup here"), steve.messages());
        assertEquals(List.of("§7Alex§r§8: §fdown here"), bob.messages());
    }

    @Test
    void expansionFillsChatFormatFromStore() throws Exception {
        // Puts the plug-in's three placeholders in front of the default name format; each expands
        // to a stored pick name.
        start("'&7%1$s", "'&7[%beautifulchat_chatcolor% %beautifulchat_namecolor% %beautifulchat_symbols%] %1$s");
        server.join("Steve");
        server.op("Steve");
        pick("Steve", "chatcolor", 0);
        pick("Steve", "namecolor", 1);
        pick("Steve", "symbols", 8);
        server.chat("Steve", "hi");
        // Chat slot 0 is RED, name slot 1 is GOLD and symbol slot 8 is HEART; the placeholders
        // print those names, and the line uses their colours and glyph.
        assertEquals("§7[RED GOLD HEART] §6❤Steve❤§r§8: §f§chi", last("Steve"));
    }

    @Test
    void repeatedPickIsRefusedAndResetClearsOnlyWhatIsStored() throws Exception {
        start();
        server.join("Steve");
        server.op("Steve");
        pick("Steve", "chatcolor", 0);
        // Picking the same colour twice is refused with its own message.
        pick("Steve", "chatcolor", 0);
        assertEquals(PREFIX + "§cYour chat colour is already RED.", last("Steve"));
        pick("Steve", "symbols", 0);
        pick("Steve", "symbols", 0);
        assertEquals(PREFIX + "§cYour symbol is already STAR.", last("Steve"));
        // The refused repeats leave the row as it was, and the name colour column stays empty
        // because it was never picked.
        assertEquals("RED,,STAR", stored());
        // Slot 26 of each menu removes the current pick.
        pick("Steve", "chatcolor", 26);
        assertEquals(PREFIX + "§aYour chat colour was removed.", last("Steve"));
        pick("Steve", "symbols", 26);
        // Removal empties the columns rather than deleting the row.
        assertEquals(",,", stored());
        // A removal with nothing stored is refused.
        pick("Steve", "symbols", 26);
        assertEquals(PREFIX + "§cYou have no symbol to remove.", last("Steve"));
    }

    @Test
    void clickOutsideIsLeftAloneAndShiftClickFromOwnInventoryIsCancelled() throws Exception {
        start();
        StandInPlayer steve = server.join("Steve");
        server.give("Steve", "DIAMOND");
        server.cmd("Steve", "beautifulchat symbols");
        // Clicking outside the menu must not make the listener throw.
        server.clickOutside("Steve");
        // Shift-clicking slot 0 of Steve's own inventory is cancelled, so the diamond stays there
        // instead of moving into the menu.
        server.shift("Steve", 0);
        assertEquals("DIAMOND", steve.ownInventory().getItem(0).getType().name());
        assertFalse(out.toString().contains("Could not pass event"));
    }

    @Test
    void rainbowNeedsItsNodeUnlessOp() throws Exception {
        start();
        server.join("Alex");
        // Alex is not op and lacks the rainbow node, so slot 13 is refused.
        pick("Alex", "chatcolor", 13);
        assertEquals(PREFIX + "§cYou do not have permission for that.", last("Alex"));
        // A refused pick writes no row at all.
        assertNull(stored());
        server.perm("Alex", "beautifulchat.chatcolor.rainbow");
        pick("Alex", "chatcolor", 13);
        assertEquals("RAINBOW,,", stored());
    }

    @Test
    void rainbowNameCyclesOverNameAndSymbols() throws Exception {
        start();
        StandInPlayer alexander = server.join("Alexander");
        server.op("Alexander");
        pick("Alexander", "namecolor", 13);
        server.chat("Alexander", "a");
        // The nine letters of "Alexander" cycle through seven colours, so the second e wraps back
        // to §c and r gets §6; §r ends the name.
        assertEquals("§cA§6l§ee§ax§ba§9n§dd§ce§6r§r", alexander.getDisplayName());
        pick("Alexander", "symbols", 0);
        server.chat("Alexander", "b");
        // With STAR added the cycle covers eleven characters, so the closing star lands on §a.
        assertEquals("§c★§6A§el§ae§bx§9a§dn§cd§6e§er§a★§r", alexander.getDisplayName());
    }

    /** The MariaDB that .ci/mariadb starts. */
    private static Connection mariaDb() throws Exception {
        return DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/srvenient", "srvenient", "srvenient");
    }

    @Test
    void mysqlStoresThePickInMariaDbAndChatReadsItBack() throws Exception {
        try (Connection db = mariaDb()) {
            // Dropping the table first lets row.next see only this test's pick.
            db.createStatement().executeUpdate("DROP TABLE IF EXISTS BeautifulChat");
        }
        // Switches MySQL on and points the host, database, user and password at the MariaDB
        // account the test uses.
        start("enabled: false", "enabled: true", "'localhost'", "'127.0.0.1'", "'beautifulchat'", "'srvenient'",
                "'root'", "'srvenient'", "password: ''", "password: 'srvenient'");
        assertTrue(server.consoleMessages().contains("[BeautifulChat] Plugin connected with MySQL!"));
        server.join("Steve");
        server.op("Steve");
        pick("Steve", "chatcolor", 0);
        try (Connection db = mariaDb(); ResultSet row = db.createStatement().executeQuery("SELECT chatcolor FROM BeautifulChat")) {
            assertTrue(row.next());
            // The MySQL store keeps the colour name, as the SQLite store does.
            assertEquals("RED", row.getString(1));
        }
        server.chat("Steve", "hi");
        // Chat reads the pick back from MariaDB and colours the message red.
        assertEquals("§7Steve§r§8: §f§chi", last("Steve"));
    }
}
