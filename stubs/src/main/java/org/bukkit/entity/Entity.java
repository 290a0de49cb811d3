// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {

    EntityType getType();

    World getWorld();

    Location getLocation();

    void setVelocity(Vector velocity);

    boolean isOnGround();

    boolean isDead();

    void remove();

    boolean hasMetadata(String key);

    Entity getPassenger();

    boolean setPassenger(Entity passenger);

    boolean leaveVehicle();
}
