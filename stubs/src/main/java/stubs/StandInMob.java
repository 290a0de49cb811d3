// Stand-in server: every spawned non-player entity (bat, chicken, sheep, firework, dropped item, falling block).
package stubs;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.Sheep;
import org.bukkit.inventory.meta.FireworkMeta;

/** One class for all spawned kinds; the entity type says which one it is. It lands 20 ticks after spawning. */
public class StandInMob extends StandInEntity implements Bat, Chicken, Sheep, Firework, Item, FallingBlock {

    private static final int TICKS_TO_LAND = 20;

    private final long spawnTick;
    private final String detail;
    private DyeColor color = DyeColor.WHITE;
    private boolean baby;
    private boolean ageLock;
    private int noDamageTicks;
    private int pickupDelay;
    private boolean dropItem = true;
    private StandInFireworkMeta fireworkMeta = new StandInFireworkMeta();

    public StandInMob(StandInServer server, EntityType type, Location location, String detail) {
        super(server, type, location);
        this.spawnTick = server.getScheduler().currentTick();
        this.detail = detail;
    }

    /**
     * Lands by time alone, 20 ticks after spawning, whatever its height or velocity, whereas
     * Bukkit reports the entity's real ground contact.
     */
    public boolean isOnGround() {
        return server.getScheduler().currentTick() - spawnTick >= TICKS_TO_LAND;
    }

    /**
     * Colour, age and damage settings are only stored and printed by toString, and nothing here
     * acts on them.
     */
    public void setColor(DyeColor color) {
        this.color = color;
    }

    public void setBaby() {
        baby = true;
    }

    public void setAgeLock(boolean lock) {
        ageLock = lock;
    }

    public void setNoDamageTicks(int ticks) {
        noDamageTicks = ticks;
    }

    public FireworkMeta getFireworkMeta() {
        return fireworkMeta.copy();
    }

    public void setFireworkMeta(FireworkMeta meta) {
        fireworkMeta = ((StandInFireworkMeta) meta).copy();
        server.print("[" + getWorld().getName() + " firework meta] " + fireworkMeta);
    }

    public void setPickupDelay(int delay) {
        pickupDelay = delay;
    }

    public void setDropItem(boolean drop) {
        dropItem = drop;
    }

    @Override
    public void remove() {
        super.remove();
        server.print("[" + getWorld().getName() + " remove] " + this);
    }

    @Override
    public String toString() {
        String text = getType().name();
        if (detail != null) {
            text += " " + detail;
        }
        switch (getType()) {
            case SHEEP:
                return text + " color=" + color + " baby=" + baby + " ageLock=" + ageLock + " noDamageTicks=" + noDamageTicks;
            case FIREWORK:
                return text + " " + fireworkMeta;
            case DROPPED_ITEM:
                return text + " pickupDelay=" + pickupDelay;
            case FALLING_BLOCK:
                return text + " dropItem=" + dropItem;
            default:
                return text;
        }
    }
}
