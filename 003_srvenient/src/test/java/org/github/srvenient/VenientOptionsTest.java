/*
 * Runs the VenientOptions plug-in end to end inside a StandInServer rooted in a JUnit temp folder.
 * Each test drives players through commands, menu clicks, chat, moves, interactions, world
 * changes, joins and quits, then checks inventories, visibility, flight, velocity, messages,
 * sounds and spawned entities. Options persist in the SQLite Database.db under the plug-in folder.
 * store seeds a row before a player's first join and column reads what a join, quit or stop wrote,
 * both keyed by uuid. restartWithMysql rewrites config.yml for MySQL and swaps in a new server, so
 * helpers always go through the current server field.
 */
package org.github.srvenient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.StandInPlayer;
import stubs.StandInServer;
import stubs.StandInWorld;

/**
 * Menu slots (menu.yml): options 10-16 with their states at 19-25, Close 31; effects Default 9,
 * Firework..Bats 10-16 with states at 19-25, Return 31. Enable EMERALD, Disable REDSTONE, Rank GOLD_INGOT.
 */
class VenientOptionsTest {

    /**
     * JUnit gives each test its own empty folder, so the SQLite file and generated configs never
     * carry over between tests.
     */
    @TempDir
    File tmp;
    /**
     * Replaced, not reused, when a test restarts, so every helper reads this field at call time.
     */
    StandInServer server;

    @BeforeEach
    void start() throws Exception {
        // Server output goes to standard output here; restartWithMysql can pass its own stream
        // when a test inspects the log.
        server = new StandInServer(tmp, System.out);
        // Loads the compiled plug-in classes and resources from target/classes, so the main code
        // must be built before these tests run.
        server.load(new File("target/classes"));
    }

    @AfterEach
    void stop() {
        // Stops whichever server is current, including one a restart created; restartWithMysql has
        // already stopped the earlier one.
        server.stop();
    }

    /**
     * Ops before the join, so the player is already an operator when the plug-in handles the join
     * and later menu clicks.
     */
    private StandInPlayer op(String name) {
        server.op(name);
        return server.join(name);
    }

    /**
     * Type of the item in a slot of the player's open top inventory; slot numbers follow the class
     * comment, e.g. 19 is the state of option 10.
     */
    private Material at(String name, int slot) {
        return server.player(name).topInventory().getItem(slot).getType();
    }

    /**
     * Substring match over every message received so far, so a text sent in an earlier step still
     * counts; tests pick texts unique to one event.
     */
    private boolean got(String name, String text) {
        return server.player(name).messages().stream().anyMatch(m -> m.contains(text));
    }

    /**
     * Clicks in order, each on whatever menu the previous click left open, so one call can span
     * menus: 11, 16, 13 toggles chat, opens effects, then picks Sheeps.
     */
    private void clicks(String name, int... slots) {
        for (int slot : slots) {
            server.click(name, slot);
        }
    }

    /**
     * Opens a new SQLite connection to the file the server rooted at tmp creates; a server
     * restarted in a sub-folder is not reached by it.
     */
    private Connection db() throws SQLException {
        return DriverManager.getConnection("jdbc:sqlite:" + new File(tmp, "plugins/VenientOptions/Database.db"));
    }

    /**
     * A name-based (MD5) UUID of "OfflinePlayer:" plus the name; the tests rely on joined players
     * getting this UUID, so store and column line up with the plug-in's rows.
     */
    private static String uuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** Stores a row for a player who has not joined yet: the defaults, with the given column/value pairs. */
    private void store(String name, String... set) throws SQLException {
        // The column list and the bound values both come from this map's iteration, so insertion
        // order keeps them aligned.
        Map<String, String> row = new LinkedHashMap<>();
        row.put("uuid", uuid(name));
        // Same defaults a first join writes (see joinStoresDefaultsThenAppliesStoredOptions), so
        // only the overridden columns differ.
        for (String column : List.of("visibility", "chat", "mount")) {
            row.put(column, "ACTIVATED");
        }
        for (String column : List.of("doubleJump", "fly", "messageJoin")) {
            row.put(column, "DISABLED");
        }
        row.put("effectJoin", "DEFAULT");
        // Pairs overwrite values in place without changing key order, e.g. store("Steve", "chat",
        // "DISABLED") changes only chat. Only the eight known columns may be named: a new key
        // would give nine columns for eight placeholders.
        for (int i = 0; i < set.length; i += 2) {
            row.put(set[i], set[i + 1]);
        }
        // Column names go into the SQL text while values are bound; the eight placeholders match
        // uuid plus the seven option columns.
        try (Connection c = db(); PreparedStatement s = c.prepareStatement("INSERT INTO VenientOptions ("
                + String.join(", ", row.keySet()) + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?)")) {
            // JDBC parameter indexes start at 1.
            int i = 1;
            for (String value : row.values()) {
                s.setString(i++, value);
            }
            s.executeUpdate();
        }
    }

    private String column(String name, String column) throws SQLException {
        // Selects every column so any option can be read by name from the same row.
        try (Connection c = db(); PreparedStatement s = c.prepareStatement("SELECT * FROM VenientOptions WHERE uuid = ?")) {
            s.setString(1, uuid(name));
            ResultSet r = s.executeQuery();
            // Fails with the player's name when no row exists yet, e.g. before the first join.
            assertTrue(r.next(), "row of " + name);
            return r.getString(column);
        }
    }

    /**
     * Stops the server and starts a new one in tmp/folder, its config.yml the bundled one with MySQL
     * switched on at 127.0.0.1 and each further pair of texts replaced.
     */
    private void restartWithMysql(String folder, PrintStream out, String... replace) throws Exception {
        // Starts from the bundled config, not a generated one, and depends on its exact text;
        // String.replace changes every 'Enabled: false', not just the first.
        String text = java.nio.file.Files.readString(new File("target/classes/config.yml").toPath())
                .replace("Enabled: false", "Enabled: true").replace("'localhost'", "'127.0.0.1'");
        // Pairs apply in order to the whole text, e.g. "Port: 3306", "Port: 1" moves the
        // connection to port 1.
        for (int i = 0; i < replace.length; i += 2) {
            text = text.replace(replace[i], replace[i + 1]);
        }
        File config = new File(tmp, folder + "/plugins/VenientOptions/config.yml");
        // The folders must exist before writing, and the file is in place before the new server
        // loads so the plug-in starts with it.
        config.getParentFile().mkdirs();
        java.nio.file.Files.writeString(config.toPath(), text);
        // Stopping the old server first also saves any online player's options, as
        // stopSavesOptionsOfPlayersStillOnline checks.
        server.stop();
        // Rooted in a sub-folder of tmp, so the new server shares none of the first server's
        // files.
        server = new StandInServer(new File(tmp, folder), out);
        server.load(new File("target/classes"));
    }

    // ---- issue 5

    @Test
    void startWritesFilesCreatesTableAndRegistersCommand() throws SQLException {
        for (String file : List.of("config.yml", "lang.yml", "menu.yml", "Database.db")) {
            assertTrue(new File(tmp, "plugins/VenientOptions/" + file).isFile(), file);
        }
        // The table exists and is empty before anyone joins.
        try (Connection c = db(); ResultSet r = c.createStatement().executeQuery("SELECT COUNT(*) FROM VenientOptions")) {
            assertEquals(0, r.getInt(1));
        }
        server.join("Steve");
        // Steve is not op here, so help works without permissions.
        server.cmd("Steve", "venientoptions help");
        assertTrue(got("Steve", "/venientoptions open"));
    }

    @Test
    void openShowsMenuOnlyInListedWorldsHelpAndRefusesConsole() {
        op("Steve");
        server.cmd("Steve", "venientoptions open");
        assertEquals("§8Options", server.player("Steve").openTitle());
        // Slot 10 is the first option and 19 its state: EMERALD for visibility ACTIVATED, REDSTONE
        // at 21 for doubleJump DISABLED; slot 25 names the join effect instead.
        assertEquals(Material.COMPASS, at("Steve", 10));
        assertEquals(Material.EMERALD, at("Steve", 19));
        assertEquals(Material.REDSTONE, at("Steve", 21));
        assertEquals("§eDEFAULT", server.player("Steve").topInventory().getItem(25).getItemMeta().getDisplayName());
        assertEquals(Material.BARRIER, at("Steve", 31));

        server.op("Alex");
        // Alex joins the world named nether, where open sends a refusal and leaves no menu open.
        server.join("Alex", "nether");
        server.cmd("Alex", "venientoptions open");
        assertNull(server.player("Alex").openTitle());
        assertTrue(got("Alex", "not available in this world"));

        // Both help and an unknown sub-command print the help line, hence exactly two matches.
        server.cmd("Alex", "venientoptions help");
        server.cmd("Alex", "venientoptions what");
        assertEquals(2, server.player("Alex").messages().stream().filter(m -> m.contains("/venientoptions help")).count());

        // From the console the refusal and the usage line are both sent.
        server.console("venientoptions open");
        assertTrue(server.consoleMessages().contains("Sorry! This command is only available for players!"));
        assertTrue(server.consoleMessages().contains("/venientoptions <open|help>"));
    }

    @Test
    void optionsMenuTogglesEachOption() {
        StandInPlayer steve = op("Steve");
        StandInPlayer alex = server.join("Alex");
        server.cmd("Steve", "venientoptions open");

        // Visibility cycles three states: EMERALD shows all, GOLD_INGOT shows only ops and rank
        // holders (Alex hidden), REDSTONE hides all, then back to EMERALD.
        server.click("Steve", 10);
        assertEquals(Material.GOLD_INGOT, at("Steve", 19));
        assertFalse(steve.canSee(alex));
        assertTrue(steve.sounds().contains("CLICK"));
        server.click("Steve", 10);
        assertEquals(Material.REDSTONE, at("Steve", 19));
        assertFalse(steve.canSee(alex));
        server.click("Steve", 10);
        assertEquals(Material.EMERALD, at("Steve", 19));
        assertTrue(steve.canSee(alex));

        // Chat, double jump, mount and join message each flip between EMERALD and REDSTONE in the
        // state slot nine below.
        clicks("Steve", 11, 12, 13, 15);
        assertEquals(Material.REDSTONE, at("Steve", 20));
        assertEquals(Material.EMERALD, at("Steve", 21));
        assertEquals(Material.REDSTONE, at("Steve", 22));
        assertEquals(Material.EMERALD, at("Steve", 24));
        // Double jump goes off before fly goes on; the other order is refused (see
        // doubleJumpAndFlyExcludeEachOther).
        clicks("Steve", 12, 14);
        assertEquals(Material.REDSTONE, at("Steve", 21));
        assertEquals(Material.EMERALD, at("Steve", 23));
        assertTrue(steve.getAllowFlight() && steve.isFlying());
        server.click("Steve", 14);
        assertFalse(steve.getAllowFlight());

        // Close (31) shuts the inventory.
        server.click("Steve", 31);
        assertNull(steve.topInventory());
    }

    @Test
    void effectsMenuSelectsOneEffect() {
        StandInPlayer steve = op("Steve");
        server.cmd("Steve", "venientoptions open");
        // Slot 16 opens the effects menu; Firework's state at 19 starts as REDSTONE because
        // Default is selected.
        server.click("Steve", 16);
        assertEquals("§8Join effects", steve.openTitle());
        assertEquals(Material.REDSTONE, at("Steve", 19));

        // Picking Firework then Bats leaves only one effect EMERALD at a time.
        server.click("Steve", 10);
        assertEquals(Material.EMERALD, at("Steve", 19));
        server.click("Steve", 16);
        assertEquals(Material.REDSTONE, at("Steve", 19));
        assertEquals(Material.EMERALD, at("Steve", 25));
        // Re-picking the current effect only sends a message.
        server.click("Steve", 16);
        assertTrue(got("Steve", "already have the Bats effect"));

        // Return (31) reopens the options menu with the new effect's name in slot 25.
        server.click("Steve", 31);
        assertEquals("§8Options", steve.openTitle());
        assertEquals("§eBATS", steve.topInventory().getItem(25).getItemMeta().getDisplayName());
    }

    @Test
    void clicksWithoutTheNodeAreRefused() {
        // Neither player is op: state slots show BARRIER, and a click sends the refusal, closes
        // the menu and plays VILLAGER_NO without changing visibility.
        StandInPlayer alex = server.join("Alex");
        StandInPlayer bob = server.join("Bob");
        server.cmd("Alex", "venientoptions open");
        assertEquals(Material.BARRIER, at("Alex", 19));
        server.click("Alex", 10);
        assertTrue(got("Alex", "You do not have permission"));
        assertNull(alex.topInventory());
        assertTrue(alex.sounds().contains("VILLAGER_NO"));
        assertTrue(alex.canSee(bob));

        // Each option needs its own node; effectsJoin.menu only lets slot 16 open the effects
        // menu.
        server.perm("Alex", "VenientOptions.visibility");
        server.perm("Alex", "VenientOptions.effectsJoin.menu");
        server.cmd("Alex", "venientoptions open");
        server.click("Alex", 10);
        assertEquals(Material.GOLD_INGOT, at("Alex", 19));
        assertFalse(alex.canSee(bob));

        // Without an effect node the effect states are BARRIER, and clicking Firework returns to
        // options with the second VILLAGER_NO.
        server.click("Alex", 16);
        assertEquals(Material.BARRIER, at("Alex", 19));
        server.click("Alex", 10);
        assertEquals("§8Options", alex.openTitle());
        assertEquals(2, alex.sounds().stream().filter("VILLAGER_NO"::equals).count());
    }

    @Test
    void doubleJumpAndFlyExcludeEachOther() {
        StandInPlayer steve = op("Steve");
        server.cmd("Steve", "venientoptions open");
        // Double jump on, then fly on: fly is refused and stays off.
        clicks("Steve", 12, 14);
        assertTrue(got("Steve", "Turn double jump off first"));
        assertEquals(Material.REDSTONE, at("Steve", 23));
        assertFalse(steve.getAllowFlight());

        // Starting from double jump on: 12 turns it off, 14 turns fly on, and the last 12 is
        // refused while flying.
        clicks("Steve", 12, 14, 12);
        assertTrue(got("Steve", "Turn fly off first"));
        assertEquals(Material.REDSTONE, at("Steve", 21));
        assertTrue(steve.isFlying());
    }

    @Test
    void onlyRangesShowsOpsAndRankHolders() throws SQLException {
        StandInPlayer alex = server.join("Alex");
        StandInPlayer opi = op("Opi");
        // The node is granted before the join so it is present when Steve's filter is applied.
        server.perm("Ranky", "VenientOptions.visibility.rank");
        StandInPlayer ranky = server.join("Ranky");
        // ONLY_RANGES is seeded before Steve joins: ops and holders of
        // VenientOptions.visibility.rank stay visible, others are hidden.
        store("Steve", "visibility", "ONLY_RANGES");
        StandInPlayer steve = server.join("Steve");
        assertFalse(steve.canSee(alex));
        assertTrue(steve.canSee(opi) && steve.canSee(ranky));

        // Players joining after Steve are filtered by the same rule.
        assertFalse(steve.canSee(server.join("Bob")));
        assertTrue(steve.canSee(op("Carl")));
    }

    // ---- issue 6

    @Test
    void joinStoresDefaultsThenAppliesStoredOptions() throws SQLException {
        // A first join writes the defaults, listed here in the menu order of slots 10-16.
        StandInPlayer steve = server.join("Steve");
        assertEquals("ACTIVATED|ACTIVATED|DISABLED|ACTIVATED|DISABLED|DISABLED|DEFAULT", String.join("|",
                column("Steve", "visibility"), column("Steve", "chat"), column("Steve", "doubleJump"), column("Steve", "mount"),
                column("Steve", "fly"), column("Steve", "messageJoin"), column("Steve", "effectJoin")));

        // Alex's stored options apply on join: Alex sees nobody but stays visible to Steve, flies
        // at once, and the join message reaches everyone.
        store("Alex", "visibility", "DISABLED", "fly", "ACTIVATED", "messageJoin", "ACTIVATED");
        StandInPlayer alex = server.join("Alex");
        assertFalse(alex.canSee(steve));
        assertTrue(steve.canSee(alex));
        assertTrue(alex.getAllowFlight() && alex.isFlying());
        assertEquals(1, alex.getVelocity().getY());
        assertTrue(got("Steve", "Alex joined the server") && got("Alex", "Alex joined the server"));

        // Bob's default messageJoin DISABLED sends no join message, and Alex's DISABLED visibility
        // hides later joiners too.
        StandInPlayer bob = server.join("Bob");
        assertFalse(alex.canSee(bob));
        assertFalse(got("Bob", "joined the server"));
    }

    /**
     * Entities of one type spawned in the named world so far, dead or alive.
     */
    private List<Entity> spawned(String world, EntityType type) {
        return server.getWorld(world).spawned().stream().filter(e -> e.getType() == type).toList();
    }

    @Test
    void joinEffectsPlayOnTheScheduler() throws SQLException {
        // Each player joins a world named after their effect, so each world's spawns and sounds
        // belong to one effect.
        for (String effect : List.of("DEFAULT", "FIREWORK", "ZEUS", "VULCANWOOL", "SHEEPS", "CHICKENS", "NOTES", "BATS")) {
            store(effect, "effectJoin", effect);
            server.join(effect, effect);
        }
        // 200 ticks, ten seconds at 20 ticks a second, lets every scheduled effect task finish.
        server.waitTicks(200);

        assertTrue(server.getWorld("DEFAULT").spawned().isEmpty());
        assertTrue(server.getWorld("DEFAULT").sounds().isEmpty());
        List<Entity> fireworks = spawned("FIREWORK", EntityType.FIREWORK);
        // Ten fireworks, ten lightnings, five wool blocks and ten of each mob are expected; every
        // spawned entity checked is dead by the end.
        assertEquals(10, fireworks.size());
        assertTrue(fireworks.get(0).toString().contains("power 2 effects [BALL"));
        assertEquals(10, server.getWorld("ZEUS").lightnings());

        StandInWorld wool = server.getWorld("VULCANWOOL");
        List<Entity> blocks = spawned("VULCANWOOL", EntityType.FALLING_BLOCK);
        assertEquals(5, blocks.size());
        assertTrue(blocks.stream().allMatch(b -> b.isDead() && b.toString().startsWith("FALLING_BLOCK WOOL:")));
        assertTrue(wool.sounds().containsAll(List.of("CHICKEN_EGG_POP", "LAVA_POP")));

        List<Entity> sheep = spawned("SHEEPS", EntityType.SHEEP);
        assertEquals(10, sheep.size());
        assertTrue(sheep.stream().allMatch(s -> s.isDead() && s.toString().contains("baby=true")));
        assertTrue(server.player("SHEEPS").sounds().containsAll(List.of("CHICKEN_EGG_POP", "EXPLODE")));

        for (String[] mob : new String[][] {{"CHICKENS", "CHICKEN", "STEP_SOUND", "FIREWORK_LAUNCH"},
                {"NOTES", "DROPPED_ITEM", "NOTE", "CHICKEN_EGG_POP"}, {"BATS", "BAT", "COLOURED_DUST", "BAT_TAKEOFF"}}) {
            List<Entity> mobs = spawned(mob[0], EntityType.valueOf(mob[1]));
            assertEquals(10, mobs.size(), mob[0]);
            assertTrue(mobs.stream().allMatch(Entity::isDead), mob[0]);
            assertTrue(server.getWorld(mob[0]).effects().contains(mob[2]), mob[0]);
            assertTrue(server.getWorld(mob[0]).sounds().contains(mob[3]), mob[0]);
        }
        assertTrue(spawned("NOTES", EntityType.DROPPED_ITEM).get(0).toString().contains("RECORD"));
        assertTrue(server.getWorld("BATS").sounds().contains("FIREWORK_BLAST2"));
        // A player who quits mid-effect: the earlier 5 wool blocks plus 2 spawned in the first 15
        // ticks give 7, and none follow the quit.
        store("Leaver", "effectJoin", "VULCANWOOL");
        server.join("Leaver", "VULCANWOOL");
        server.waitTicks(15);
        server.quit("Leaver");
        server.waitTicks(100);
        assertEquals(7, spawned("VULCANWOOL", EntityType.FALLING_BLOCK).size());
        assertTrue(spawned("VULCANWOOL", EntityType.FALLING_BLOCK).stream().allMatch(Entity::isDead));
    }

    @Test
    void chatDisabledStopsSenderAndSkipsRecipient() throws SQLException {
        // With chat DISABLED Steve can neither send nor receive, while the others still chat.
        store("Steve", "chat", "DISABLED");
        server.join("Steve");
        server.join("Alex");
        server.join("Bob");
        server.chat("Steve", "hi all");
        assertTrue(got("Steve", "Your chat is disabled"));
        assertFalse(got("Alex", "hi all"));
        server.chat("Alex", "hello");
        assertTrue(got("Bob", "hello"));
        assertFalse(got("Steve", "hello"));
    }

    @Test
    void doubleJumpLaunchesAndLandingRearms() throws SQLException {
        // Flight is allowed only after a move; the flight toggle launches Steve, plays BAT_TAKEOFF
        // and removes flight until the next move.
        store("Steve", "doubleJump", "ACTIVATED");
        StandInPlayer steve = server.join("Steve");
        assertFalse(steve.getAllowFlight());
        server.move("Steve");
        assertTrue(steve.getAllowFlight());
        server.flight("Steve");
        assertEquals(1.5, steve.getVelocity().getX(), 1e-9);
        assertEquals(1, steve.getVelocity().getY(), 1e-9);
        assertTrue(steve.sounds().contains("BAT_TAKEOFF"));
        assertFalse(steve.getAllowFlight());
        server.move("Steve");
        assertTrue(steve.getAllowFlight());

        store("Alex", "doubleJump", "ACTIVATED");
        // In the nether a move grants no flight.
        StandInPlayer alex = server.join("Alex", "nether");
        server.move("Alex");
        assertFalse(alex.getAllowFlight());
    }

    @Test
    void mountSeatsClickerWhenBothAllowIt() throws SQLException {
        // Nodes are granted before joining; Steve and Alex keep the default mount ACTIVATED, Bob's
        // is DISABLED.
        server.perm("Steve", "VenientOptions.mount");
        server.perm("Alex", "VenientOptions.mount");
        server.perm("Bob", "VenientOptions.mount");
        StandInPlayer steve = server.join("Steve");
        StandInPlayer alex = server.join("Alex");
        store("Bob", "mount", "DISABLED");
        server.join("Bob");

        // Steve interacting with Alex seats Steve as Alex's passenger.
        server.interact("Steve", "Alex");
        assertEquals(steve, alex.getPassenger());
        // The first interaction with Bob leaves Alex without a passenger and no message; only the
        // second reports Bob's setting.
        server.interact("Alex", "Bob");
        assertNull(alex.getPassenger());
        assertFalse(got("Alex", "mount turned off"));
        server.interact("Alex", "Bob");
        assertTrue(got("Alex", "That player has mount turned off"));
        // Bob's own option off stops him mounting.
        server.interact("Bob", "Alex");
        assertTrue(got("Bob", "Your mount is turned off"));
        assertNull(alex.getPassenger());
    }

    @Test
    void worldChangeReappliesOrClearsVisibilityAndFly() throws SQLException {
        StandInPlayer alex = server.join("Alex");
        // The nether lifts hiding and flight, and returning restores both from the stored options.
        store("Steve", "visibility", "DISABLED", "fly", "ACTIVATED");
        StandInPlayer steve = server.join("Steve");
        assertFalse(steve.canSee(alex));
        server.world("Steve", "nether");
        assertTrue(steve.canSee(alex));
        assertFalse(steve.getAllowFlight());
        server.world("Steve", "world");
        assertFalse(steve.canSee(alex));
        assertTrue(steve.getAllowFlight() && steve.isFlying());
    }

    @Test
    void quitSavesOptionsReadBackAfterRestart() throws Exception {
        op("Steve");
        server.cmd("Steve", "venientoptions open");
        // Chat off, effects menu, then Sheeps; the quit writes both to SQLite.
        clicks("Steve", 11, 16, 13);
        server.quit("Steve");
        assertEquals("DISABLED", column("Steve", "chat"));
        assertEquals("SHEEPS", column("Steve", "effectJoin"));

        // A new server on the same tmp reads back the same Database.db.
        server.stop();
        server = new StandInServer(tmp, System.out);
        server.load(new File("target/classes"));
        op("Steve");
        server.cmd("Steve", "venientoptions open");
        assertEquals(Material.REDSTONE, at("Steve", 20));
        assertEquals("§eSHEEPS", server.player("Steve").topInventory().getItem(25).getItemMeta().getDisplayName());
    }

    @Test
    void stopSavesOptionsOfPlayersStillOnline() throws Exception {
        op("Steve");
        server.cmd("Steve", "venientoptions open");
        // Stopping without a quit still saves the online player's options.
        server.click("Steve", 11);
        server.stop();
        assertEquals("DISABLED", column("Steve", "chat"));
    }

    @Test
    void noConnectionDisablesWithoutError() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // With port 1 the test expects the disabling message and no "Error occurred" in the log.
        restartWithMysql("closed", new PrintStream(out, true), "Port: 3306", "Port: 1");
        assertTrue(out.toString().contains("No database connection detected disabling..."));
        assertFalse(out.toString().contains("Error occurred"));
    }

    // ---- MySQL (issue 7), against the MariaDB that .ci/mariadb starts

    @Test
    void mysqlStoresOptionsInMariaDbAndReadsThemBackOnRejoin() throws Exception {
        String url = "jdbc:mysql://127.0.0.1:3306/srvenient";
        try (Connection c = DriverManager.getConnection(url, "srvenient", "srvenient")) {
            c.createStatement().executeUpdate("DROP TABLE IF EXISTS VenientOptions");
        }
        // Swaps the config's user, password and database name for srvenient.
        restartWithMysql("mysql", System.out,
                "'root'", "'srvenient'", "Password: ''", "Password: 'srvenient'", "'venientoptions'", "'srvenient'");
        op("Steve");
        server.cmd("Steve", "venientoptions open");
        server.click("Steve", 11);
        server.quit("Steve");
        try (Connection c = DriverManager.getConnection(url, "srvenient", "srvenient");
             PreparedStatement s = c.prepareStatement("SELECT chat FROM VenientOptions WHERE uuid = ?")) {
            s.setString(1, uuid("Steve"));
            ResultSet r = s.executeQuery();
            assertTrue(r.next());
            assertEquals("DISABLED", r.getString(1));
        }
        // Rejoining the same server reads the row back, so chat is still REDSTONE.
        server.join("Steve");
        server.cmd("Steve", "venientoptions open");
        assertEquals(Material.REDSTONE, at("Steve", 20));
    }
}
