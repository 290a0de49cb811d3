// Stand-in server: an online or known player; records and prints what it receives.
package stubs;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.util.Vector;

public class StandInPlayer extends StandInEntity implements Player {

    private final String name;
    private final UUID uuid;
    private final Set<String> permissions = new LinkedHashSet<>();
    private final Set<Player> hidden = new LinkedHashSet<>();
    private final List<String> messages = Collections.synchronizedList(new ArrayList<>());
    private final List<String> actionBars = Collections.synchronizedList(new ArrayList<>());
    private final List<String> sounds = Collections.synchronizedList(new ArrayList<>());
    private final Spigot spigot = new Spigot() {
        @Override
        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            // Action-bar text is recorded apart from chat; any other position is handled as a
            // plain chat message.
            String text = BaseComponent.toLegacyText(components);
            if (position == ChatMessageType.ACTION_BAR) {
                actionBars.add(text);
                server.print("[" + name + " action bar] " + text);
            } else {
                StandInPlayer.this.sendMessage(text);
            }
        }
    };
    private String displayName;
    private boolean online;
    private boolean op;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private boolean flying;
    private boolean onGround = true;
    private final StandInInventory own = new StandInInventory(InventoryType.PLAYER, 36, "Inventory");
    private StandInInventory top;
    private boolean showTop;

    public StandInPlayer(StandInServer server, String name, Location location) {
        super(server, EntityType.PLAYER, location);
        this.name = name;
        // Always the offline-mode UUID derived from the name, as a server in offline mode gives;
        // online-mode servers use account UUIDs.
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.displayName = name;
    }

    /** Comes online at the location with a fresh session: display name, flight, velocity, view and riding reset. */
    void arrive(Location location) {
        online = true;
        setLocation(location);
        displayName = name;
        allowFlight = false;
        flying = false;
        onGround = true;
        setVelocity(new Vector(0, 0, 0));
        hidden.clear();
        top = null;
    }

    /** Goes offline, off any vehicle and without a passenger. */
    void leave() {
        online = false;
        top = null;
        leaveVehicle();
        if (getPassenger() != null) {
            getPassenger().leaveVehicle();
        }
    }

    void teleport(Location location) {
        setLocation(location);
    }

    void addPermission(String node) {
        permissions.add(node.toLowerCase());
    }

    void setOnGround(boolean value) {
        onGround = value;
    }

    /** Prints the inventory opened during the last action, with what it holds now. */
    void showOpenedInventory() {
        if (showTop && top != null) {
            for (String line : top.describe(name)) {
                server.print(line);
            }
        }
        showTop = false;
    }

    public List<String> messages() {
        return messages;
    }

    public List<String> actionBars() {
        return actionBars;
    }

    public List<String> sounds() {
        return sounds;
    }

    public StandInInventory ownInventory() {
        return own;
    }

    public Inventory topInventory() {
        return top;
    }

    public String openTitle() {
        return top == null ? null : top.getTitle();
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public boolean isOnline() {
        return online;
    }

    public Player getPlayer() {
        return online ? this : null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean value) {
        op = value;
    }

    /**
     * Nodes given with perm are held; a node declared in an enabled plug-in's plugin.yml follows its default
     * (true, false, op, not op); any other node is held by ops only.
     */
    public boolean hasPermission(String node) {
        String key = node.toLowerCase();
        if (permissions.contains(key)) {
            return true;
        }
        String def = server.permissionDefault(key);
        if (def == null) {
            return op;
        }
        switch (def) {
            case "true":
                return true;
            case "false":
                return false;
            case "not op":
                return !op;
            default:
                return op;
        }
    }

    public void sendMessage(String message) {
        messages.add(message);
        server.print("[" + name + "] " + message);
    }

    public Spigot spigot() {
        return spigot;
    }

    /**
     * Only the sound name is recorded and printed; location, volume and pitch are ignored.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound.name());
        server.print("[" + name + " sound] " + sound.name());
    }

    /**
     * Always survival, since this stub offers no way to change it.
     */
    public GameMode getGameMode() {
        return gameMode;
    }

    /**
     * Null when nothing is open, where Bukkit would return the view of the player's own inventory.
     */
    public InventoryView getOpenInventory() {
        return top;
    }

    /**
     * Only records the inventory as the open view and marks it for printing; no open or close
     * events fire, unlike Bukkit.
     */
    public InventoryView openInventory(Inventory inventory) {
        top = (StandInInventory) inventory;
        showTop = true;
        return top;
    }

    public void closeInventory() {
        if (top != null) {
            top = null;
            server.print("[" + name + " inventory] closed");
        }
    }

    public void hidePlayer(Player player) {
        if (player != this) {
            hidden.add(player);
        }
    }

    public void showPlayer(Player player) {
        hidden.remove(player);
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player);
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    /** Taking flight away also stops flying. */
    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
        if (!flight) {
            flying = false;
        }
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean value) {
        if (value && !allowFlight) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
        flying = value;
    }

    /** A player leaves the ground when pushed upwards and is back on it at the next move. */
    @Override
    public void setVelocity(Vector velocity) {
        super.setVelocity(velocity);
        if (velocity.getY() > 0) {
            onGround = false;
        }
    }

    /**
     * A plain flag, cleared by an upward setVelocity and set by arrive and setOnGround, not taken
     * from the player's real position as in Bukkit.
     */
    public boolean isOnGround() {
        return onGround;
    }

    /** The state printed by the show line. */
    String describe() {
        Vector velocity = getVelocity();
        List<String> hiddenNames = new ArrayList<>();
        for (Player player : hidden) {
            hiddenNames.add(player.getName());
        }
        return "[" + name + " show] displayName=" + displayName + " world=" + getWorld().getName() + " online=" + online
                + " op=" + op + " allowFlight=" + allowFlight + " flying=" + flying
                + String.format(" velocity=%.2f,%.2f,%.2f", velocity.getX(), velocity.getY(), velocity.getZ())
                + " passenger=" + (getPassenger() == null ? "none" : getPassenger() instanceof Player
                ? ((Player) getPassenger()).getName() : getPassenger().getType().name())
                + " hidden=" + hiddenNames;
    }

    @Override
    public String toString() {
        return "StandInPlayer{" + name + "}";
    }
}
