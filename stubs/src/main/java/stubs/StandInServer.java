// Stand-in server: a plain stand-in for the Minecraft server that loads the plug-ins and plays console lines.
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginSetup;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads plug-ins from jars or class folders, keeps players, worlds, commands and the tick scheduler, and plays
 * console lines ({@link #line}). Everything received is printed to the output, one line each.
 */
public class StandInServer implements Server {

    private static final int STOP_TICKS = 2000;

    private final File root;
    private final PrintStream out;
    private final StandInPluginManager pluginManager = new StandInPluginManager(this);
    private final StandInScheduler scheduler = new StandInScheduler(this);
    private final StandInConsole console = new StandInConsole(this);
    private final List<JavaPlugin> plugins = new CopyOnWriteArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, StandInWorld> worlds = new LinkedHashMap<>();
    private final Map<String, StandInPlayer> known = new LinkedHashMap<>();
    private final Map<String, StandInPlayer> online = new LinkedHashMap<>();
    private final Map<String, PlaceholderExpansion> expansions = new HashMap<>();

    /** A server working in root (plug-in data under root/plugins); it becomes Bukkit's server. */
    public StandInServer(File root, PrintStream out) {
        this.root = root;
        this.out = out;
        world("world");
        Bukkit.setServer(this);
        File metrics = new File(root, "plugins/bStats/config.yml");
        YamlConfiguration config = YamlConfiguration.loadConfiguration(metrics);
        config.set("enabled", false);
        try {
            config.save(metrics);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + metrics, e);
        }
    }

    /** Loads the jars given as arguments, then plays each line of the standard input and stops. */
    public static void main(String[] args) throws IOException {
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        StandInServer server = new StandInServer(new File("").getAbsoluteFile(), out);
        for (String arg : args) {
            try {
                server.load(new File(arg));
            } catch (RuntimeException | LinkageError e) {
                out.println("error: could not load " + arg + ": " + e);
            }
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            server.line(line);
        }
        server.stop();
    }

    // ---- plug-ins

    /** Loads a plug-in jar or class folder with its own class loader, reads its plugin.yml and enables it. */
    public JavaPlugin load(File file) {
        try {
            return loadPlugin(file);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load " + file, e);
        }
    }

    private JavaPlugin loadPlugin(File file) throws IOException, ReflectiveOperationException {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        URL yml = loader.findResource("plugin.yml");
        if (yml == null) {
            throw new IllegalArgumentException("No plugin.yml in " + file);
        }
        URLConnection connection = yml.openConnection();
        connection.setUseCaches(false);
        Map<?, ?> yaml;
        try (InputStream in = connection.getInputStream()) {
            yaml = new Yaml(new LoaderOptions()).load(in);
        }
        PluginDescriptionFile description = new PluginDescriptionFile(yaml);
        for (String dependency : description.getDepend()) {
            if (!pluginManager.isPluginEnabled(dependency)) {
                log("Could not load " + file + ": unknown dependency " + dependency);
                return null;
            }
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader)
                .getDeclaredConstructor().newInstance();
        Map<String, PluginCommand> pluginCommands = new HashMap<>();
        for (Map.Entry<String, String> command : description.getCommandUsages().entrySet()) {
            pluginCommands.put(command.getKey(), new PluginCommand(command.getValue(), plugin));
        }
        commands.putAll(pluginCommands);
        PluginSetup.setUp(plugin, description, new File(root, "plugins/" + description.getName()), loader,
                pluginCommands);
        plugins.add(plugin);
        log("Enabling " + description.getName() + " v" + description.getVersion());
        PluginSetup.setEnabled(plugin, true);
        try {
            plugin.onEnable();
        } catch (Throwable t) {
            log("Error occurred while enabling " + description.getName() + ": " + t);
            printStackTrace(t);
            pluginManager.disablePlugin(plugin);
        }
        finishAction();
        return plugin;
    }

    public List<JavaPlugin> plugins() {
        return plugins;
    }

    public Map<String, PlaceholderExpansion> expansions() {
        return expansions;
    }

    /** The default of a permission declared by an enabled plug-in, or null. */
    String permissionDefault(String node) {
        for (JavaPlugin plugin : plugins) {
            String def = plugin.getDescription().getPermissionDefaults().get(node);
            if (def != null && plugin.isEnabled()) {
                return def;
            }
        }
        return null;
    }

    // ---- console lines

    /** Plays one console line; a malformed line or a failed action prints an error and is otherwise ignored. */
    public void line(String line) {
        String text = line.trim();
        if (text.isEmpty() || text.startsWith("#")) {
            return;
        }
        String[] words = text.split("\\s+", 3);
        try {
            switch (words[0]) {
                case "join":
                    if (words.length == 3) {
                        join(words[1], words[2]);
                    } else {
                        join(argument(words, 1, "join <player> [world]"));
                    }
                    break;
                case "quit":
                    quit(argument(words, 1, "quit <player>"));
                    break;
                case "op":
                    op(argument(words, 1, "op <player>"));
                    break;
                case "perm":
                    perm(argument(words, 1, "perm <player> <node>"), argument(words, 2, "perm <player> <node>"));
                    break;
                case "world":
                    world(argument(words, 1, "world <player> <world>"), argument(words, 2, "world <player> <world>"));
                    break;
                case "cmd":
                    cmd(argument(words, 1, "cmd <player> <command line>"), argument(words, 2, "cmd <player> <command line>"));
                    break;
                case "console":
                    console(argument(text.split("\\s+", 2), 1, "console <command line>"));
                    break;
                case "chat":
                    chat(argument(words, 1, "chat <player> <message>"), argument(words, 2, "chat <player> <message>"));
                    break;
                case "click":
                    if ("outside".equals(argument(words, 2, "click <player> <slot>|outside"))) {
                        clickOutside(words[1]);
                    } else {
                        click(words[1], number(words[2]));
                    }
                    break;
                case "give":
                    give(argument(words, 1, "give <player> <material>"), argument(words, 2, "give <player> <material>"));
                    break;
                case "shift":
                    shift(argument(words, 1, "shift <player> <slot>"), number(argument(words, 2, "shift <player> <slot>")));
                    break;
                case "flight":
                    flight(argument(words, 1, "flight <player>"));
                    break;
                case "move":
                    move(argument(words, 1, "move <player>"));
                    break;
                case "interact":
                    interact(argument(words, 1, "interact <player> <target>"), argument(words, 2, "interact <player> <target>"));
                    break;
                case "wait":
                    waitTicks(number(argument(words, 1, "wait <ticks>")));
                    break;
                case "show":
                    show(argument(words, 1, "show <player>"));
                    break;
                default:
                    throw new IllegalArgumentException("unknown line: " + text);
            }
        } catch (RuntimeException e) {
            print("error: " + e.getMessage());
        }
    }

    private static String argument(String[] words, int index, String usage) {
        if (words.length <= index) {
            throw new IllegalArgumentException("usage: " + usage);
        }
        return words[index];
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("not a number: " + text);
        }
    }

    // ---- actions

    public StandInPlayer join(String name) {
        return join(name, "world");
    }

    /** The player comes online (created, or the known one revived) in the world, then PlayerJoinEvent fires. */
    public StandInPlayer join(String name, String worldName) {
        String key = name.toLowerCase();
        StandInPlayer player = known.get(key);
        if (player != null && player.isOnline()) {
            throw new IllegalArgumentException(name + " is already online");
        }
        if (player == null) {
            player = new StandInPlayer(this, name, world(worldName).spawnLocation());
            known.put(key, player);
        }
        player.arrive(world(worldName).spawnLocation());
        synchronized (online) {
            online.put(key, player);
        }
        pluginManager.callEvent(new PlayerJoinEvent(player));
        finishAction();
        return player;
    }

    /** PlayerQuitEvent fires, then the player goes offline. */
    public void quit(String name) {
        StandInPlayer player = onlinePlayer(name);
        pluginManager.callEvent(new PlayerQuitEvent(player));
        player.leave();
        synchronized (online) {
            online.remove(name.toLowerCase());
        }
        finishAction();
    }

    public void op(String name) {
        knownPlayer(name).setOp(true);
    }

    public void perm(String name, String node) {
        knownPlayer(name).addPermission(node);
    }

    /** Moves the player to the spawn of another world; PlayerChangedWorldEvent fires when the world changes. */
    public void world(String name, String worldName) {
        StandInPlayer player = onlinePlayer(name);
        StandInWorld target = world(worldName);
        boolean changed = player.getWorld() != target;
        player.teleport(target.spawnLocation());
        if (changed) {
            pluginManager.callEvent(new PlayerChangedWorldEvent(player));
        }
        finishAction();
    }

    public void cmd(String name, String commandLine) {
        dispatch(onlinePlayer(name), commandLine);
        finishAction();
    }

    public void console(String commandLine) {
        dispatch(console, commandLine);
        finishAction();
    }

    /** Runs a command of an enabled plug-in; when its executor returns false the usage goes to the sender. */
    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        String label = words[0];
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        PluginCommand command = commands.get(label.toLowerCase());
        if (command == null || !command.getPlugin().isEnabled()) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        CommandExecutor executor = command.getExecutor();
        boolean handled;
        try {
            handled = executor != null && executor.onCommand(sender, command, label, args);
        } catch (Throwable t) {
            log("Unhandled exception executing command '" + commandLine.trim() + "' in plugin "
                    + command.getPlugin().getName() + ": " + t);
            printStackTrace(t);
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            return;
        }
        if (!handled && !command.getUsage().isEmpty()) {
            for (String usageLine : command.getUsage().replace("<command>", label).split("\n")) {
                sender.sendMessage(usageLine);
            }
        }
    }

    /** AsyncPlayerChatEvent to all online players; unless cancelled the formatted line reaches each recipient and the console. */
    public void chat(String name, String message) {
        StandInPlayer player = onlinePlayer(name);
        Set<Player> recipients = new LinkedHashSet<>(getOnlinePlayers());
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message, recipients);
        // The event is fired synchronously on the thread that plays the console line, whereas a
        // real server fires player chat off the main thread.
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            String text = String.format(event.getFormat(), player.getDisplayName(), event.getMessage());
            for (Player recipient : event.getRecipients()) {
                recipient.sendMessage(text);
            }
            console.sendMessage(text);
        }
        finishAction();
    }

    /** InventoryClickEvent on a slot of the open top inventory; prints whether the click was cancelled. */
    public void click(String name, int slot) {
        StandInPlayer player = onlinePlayer(name);
        StandInInventory top = (StandInInventory) player.topInventory();
        if (top != null && (slot < 0 || slot >= top.getSize())) {
            throw new IllegalArgumentException("slot " + slot + " is outside " + top.getTitle());
        }
        fireClick(player, top, slot, false);
    }

    /** InventoryClickEvent outside the window of the open view: no inventory is clicked. */
    public void clickOutside(String name) {
        fireClick(onlinePlayer(name), null, -999, false);
    }

    /** Puts a stack of the material into the first empty slot of the player's own inventory. */
    public void give(String name, String material) {
        StandInPlayer player = onlinePlayer(name);
        int slot = player.ownInventory().putInFirstEmpty(new ItemStack(Material.valueOf(material.toUpperCase())));
        print("[" + name + " inventory] " + (slot < 0 ? "full" : "slot " + slot + ": " + player.ownInventory().getItem(slot)));
        finishAction();
    }

    /** A shift-click on a slot of the player's own inventory; unless cancelled, its item moves into the open top inventory. */
    public void shift(String name, int slot) {
        StandInPlayer player = onlinePlayer(name);
        StandInInventory own = player.ownInventory();
        if (slot < 0 || slot >= own.getSize()) {
            throw new IllegalArgumentException("slot " + slot + " is outside " + own.getTitle());
        }
        InventoryClickEvent event = fireClick(player, own, slot, true);
        StandInInventory top = (StandInInventory) player.topInventory();
        if (event != null && !event.isCancelled() && own.getItem(slot) != null && top != null) {
            int to = top.putInFirstEmpty(own.getItem(slot));
            if (to >= 0) {
                own.setItem(slot, null);
                print("[" + name + " inventory] moved to " + top.getTitle() + " slot " + to);
            }
        }
    }

    private InventoryClickEvent fireClick(StandInPlayer player, StandInInventory clicked, int slot, boolean shift) {
        StandInInventory top = (StandInInventory) player.topInventory();
        if (top == null) {
            print("[" + player.getName() + " click] no inventory open");
            return null;
        }
        InventoryClickEvent event = new InventoryClickEvent(top, player, clicked, slot, shift);
        pluginManager.callEvent(event);
        print("[" + player.getName() + " click] " + (clicked == null ? "outside" : (clicked == top ? "" : "own ") + "slot " + slot)
                + (event.isCancelled() ? " cancelled" : " not cancelled"));
        finishAction();
        return event;
    }

    /** PlayerToggleFlightEvent, only for a player allowed to fly; unless cancelled it toggles flying. */
    public void flight(String name) {
        StandInPlayer player = onlinePlayer(name);
        if (!player.getAllowFlight()) {
            print("[" + name + " flight] not allowed to fly");
            finishAction();
            return;
        }
        PlayerToggleFlightEvent event = new PlayerToggleFlightEvent(player);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            player.setFlying(!player.isFlying());
        }
        print("[" + name + " flight] " + (event.isCancelled() ? "cancelled" : "not cancelled"));
        finishAction();
    }

    /** PlayerMoveEvent with the player on the ground. */
    public void move(String name) {
        StandInPlayer player = onlinePlayer(name);
        player.setOnGround(true);
        pluginManager.callEvent(new PlayerMoveEvent(player));
        finishAction();
    }

    /** PlayerInteractAtEntityEvent: the player right-clicks the target player. */
    public void interact(String name, String target) {
        StandInPlayer player = onlinePlayer(name);
        pluginManager.callEvent(new PlayerInteractAtEntityEvent(player, onlinePlayer(target)));
        finishAction();
    }

    /** Runs the scheduler tick by tick, waiting for async tasks after each tick. */
    public void waitTicks(int ticks) {
        for (int i = 0; i < ticks; i++) {
            scheduler.tick();
            scheduler.awaitAsync();
        }
        finishAction();
    }

    public void show(String name) {
        StandInPlayer player = player(name);
        if (player == null) {
            throw new IllegalArgumentException("unknown player " + name);
        }
        print(player.describe());
    }

    /** Runs pending tasks (at most 2000 ticks), then disables the plug-ins, last loaded first. */
    public void stop() {
        for (int i = 0; i < STOP_TICKS && scheduler.hasPending(); i++) {
            scheduler.tick();
            scheduler.awaitAsync();
        }
        List<JavaPlugin> reversed = new ArrayList<>(plugins);
        Collections.reverse(reversed);
        for (JavaPlugin plugin : reversed) {
            pluginManager.disablePlugin(plugin);
        }
        finishAction();
    }

    /** Waits for async tasks and prints the inventories opened during the action. */
    private void finishAction() {
        scheduler.awaitAsync();
        for (StandInPlayer player : getOnlinePlayers()) {
            player.showOpenedInventory();
        }
    }

    // ---- state

    public StandInPlayer player(String name) {
        return known.get(name.toLowerCase());
    }

    private StandInPlayer onlinePlayer(String name) {
        StandInPlayer player = player(name);
        if (player == null || !player.isOnline()) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    /** The known player, made (offline) if new, so ops and permissions can be given before joining. */
    private StandInPlayer knownPlayer(String name) {
        return known.computeIfAbsent(name.toLowerCase(),
                key -> new StandInPlayer(this, name, world("world").spawnLocation()));
    }

    /** The world of that name, made when first named. */
    private synchronized StandInWorld world(String name) {
        return worlds.computeIfAbsent(name, key -> new StandInWorld(this, name));
    }

    public List<String> consoleMessages() {
        return console.messages();
    }

    // ---- output

    public void print(String line) {
        out.println(line);
    }

    /** A server log line, printed as the console but not recorded as a console message. */
    public void log(String line) {
        out.println("[console] " + line);
    }

    public void printStackTrace(Throwable t) {
        t.printStackTrace(out);
    }

    // ---- Server

    public String getName() {
        // Always returns this fixed name, whereas a real server reports its own implementation
        // name.
        return "StandIn";
    }

    public String getVersion() {
        return "git-StandIn (MC: 1.8.8)";
    }

    public boolean getOnlineMode() {
        // Always false here, whatever the setup, whereas a real server reports its configured
        // online mode.
        return false;
    }

    public Collection<StandInPlayer> getOnlinePlayers() {
        synchronized (online) {
            return new ArrayList<>(online.values());
        }
    }

    public OfflinePlayer[] getOfflinePlayers() {
        return known.values().toArray(new OfflinePlayer[0]);
    }

    public StandInPluginManager getPluginManager() {
        return pluginManager;
    }

    public StandInConsole getConsoleSender() {
        return console;
    }

    public StandInScheduler getScheduler() {
        return scheduler;
    }

    public synchronized StandInWorld getWorld(String name) {
        // The lookup uses the exact name, so case matters here, unlike Bukkit, whose world lookup
        // by name ignores case.
        return worlds.get(name);
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is ignored and the size is not checked, unlike Bukkit, which keeps the owner
        // as the inventory's holder and rejects a chest size that is not a multiple of 9.
        return new StandInInventory(size, title);
    }
}
