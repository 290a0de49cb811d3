// Stand-in server: a world that records and prints what is spawned, played and struck in it.
package stubs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.inventory.ItemStack;

public class StandInWorld implements World {

    private static final Map<Class<?>, EntityType> TYPES = Map.of(
            Bat.class, EntityType.BAT,
            Chicken.class, EntityType.CHICKEN,
            Sheep.class, EntityType.SHEEP,
            Firework.class, EntityType.FIREWORK,
            Item.class, EntityType.DROPPED_ITEM,
            FallingBlock.class, EntityType.FALLING_BLOCK);

    private final StandInServer server;
    private final String name;
    private final List<Entity> spawned = Collections.synchronizedList(new ArrayList<>());
    private final List<String> effects = Collections.synchronizedList(new ArrayList<>());
    private final List<String> sounds = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, StandInBlock> blocks = new HashMap<>();
    private int lightnings;

    public StandInWorld(StandInServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Where players arrive: looking along +X. */
    public Location spawnLocation() {
        return new Location(this, 0.5, 64, 0.5, -90, 0);
    }

    public List<Entity> spawned() {
        return spawned;
    }

    public List<String> effects() {
        return effects;
    }

    public List<String> sounds() {
        return sounds;
    }

    public int lightnings() {
        return lightnings;
    }

    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (Player player : server.getOnlinePlayers()) {
            if (player.getWorld() == this) {
                players.add(player);
            }
        }
        return players;
    }

    public synchronized Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new StandInBlock());
    }

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        // Only the six classes in TYPES can be spawned here, and any other class throws, while
        // Bukkit can spawn many more entity types.
        EntityType entityType = TYPES.get(type);
        if (entityType == null) {
            throw new IllegalArgumentException("Cannot spawn " + type.getName());
        }
        return type.cast(add(new StandInMob(server, entityType, location, null), null));
    }

    public Entity spawnEntity(Location location, EntityType type) {
        if (type == EntityType.PLAYER) {
            throw new IllegalArgumentException("Cannot spawn a player");
        }
        return add(new StandInMob(server, type, location, null), null);
    }

    public Item dropItem(Location location, ItemStack item) {
        String detail = item.toString();
        return add(new StandInMob(server, EntityType.DROPPED_ITEM, location, detail), detail);
    }

    public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
        String detail = material + ":" + data;
        return add(new StandInMob(server, EntityType.FALLING_BLOCK, location, detail), detail);
    }

    public void strikeLightningEffect(Location location) {
        synchronized (this) {
            // Only counts and prints the strike; no lightning entity is made and nothing reaches
            // players, unlike Bukkit.
            lightnings++;
        }
        server.print("[" + name + " lightning] at " + at(location));
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound.name());
        // Volume and pitch are ignored and no player hears anything; the sound is only recorded
        // and printed.
        server.print("[" + name + " sound] " + sound.name() + " at " + at(location));
    }

    public void playEffect(Location location, Effect effect, int data) {
        effects.add(effect.name());
        server.print("[" + name + " effect] " + effect.name() + " " + data + " at " + at(location));
    }

    private StandInMob add(StandInMob mob, String detail) {
        spawned.add(mob);
        server.print("[" + name + " spawn] " + mob.getType() + (detail == null ? "" : " " + detail)
                + " at " + at(mob.getLocation()));
        return mob;
    }

    private static String at(Location location) {
        return String.format("%.2f %.2f %.2f", location.getX(), location.getY(), location.getZ());
    }
}
