// Stand-in for Paper's API.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Location;
import org.bukkit.persistence.PersistentDataContainer;

public class Entity {
    public Location location;
    final UUID id = UUID.randomUUID();
    final PersistentDataContainer data = new PersistentDataContainer(new LinkedHashMap<>());
    public Location getLocation() { return location.clone(); }
    public UUID getUniqueId() { return id; }
    public PersistentDataContainer getPersistentDataContainer() { return data; }
    public void remove() { location.getWorld().entities.remove(this); }
    public boolean isValid() { return location.getWorld().entities.contains(this); }

    /**
     * Stores yaw and pitch as given, whereas Paper normalizes yaw into -180..180.
     */
    public void setRotation(float yaw, float pitch) {
        location.setYaw(yaw);
        location.setPitch(pitch);
    }

    public String toString() { return getClass().getSimpleName() + " " + location + " " + data; }
}
