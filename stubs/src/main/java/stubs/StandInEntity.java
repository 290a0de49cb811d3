// Stand-in server: what every entity (players too) has: place, velocity, life and riding.
package stubs;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.util.Vector;

public abstract class StandInEntity implements Entity {

    protected final StandInServer server;
    private final EntityType type;
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private boolean dead;
    private Entity passenger;
    private StandInEntity vehicle;

    protected StandInEntity(StandInServer server, EntityType type, Location location) {
        this.server = server;
        this.type = type;
        this.location = location;
    }

    public EntityType getType() {
        return type;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    protected void setLocation(Location location) {
        this.location = location;
    }

    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
    }

    public boolean isDead() {
        return dead;
    }

    public void remove() {
        dead = true;
    }

    /**
     * Always false, since this stub keeps no metadata, unlike Bukkit, where metadata a plug-in
     * sets is reported.
     */
    public boolean hasMetadata(String key) {
        return false;
    }

    public Entity getPassenger() {
        return passenger;
    }

    /** Seats the entity on this one, taking it off any vehicle it was on and replacing the old passenger. */
    public boolean setPassenger(Entity entity) {
        if (entity == this) {
            return false;
        }
        if (passenger != null) {
            passenger.leaveVehicle();
        }
        entity.leaveVehicle();
        passenger = entity;
        ((StandInEntity) entity).vehicle = this;
        return true;
    }

    public boolean leaveVehicle() {
        if (vehicle == null) {
            return false;
        }
        vehicle.passenger = null;
        vehicle = null;
        return true;
    }
}
