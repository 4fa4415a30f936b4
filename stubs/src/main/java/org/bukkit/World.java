// Stand-in for Paper's API: a world that keeps its entities; sounds and particles are printed.
package org.bukkit;

import java.util.*;
import java.util.stream.Collectors;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public class World {
    public final List<Entity> entities = new ArrayList<>();

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        try {
            T entity = type.getDeclaredConstructor().newInstance();
            entity.location = location.clone();
            entities.add(entity);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public Item dropItem(Location location, ItemStack item) {
        Item drop = spawn(location, Item.class);
        drop.item = item.clone();
        return drop;
    }

    /**
     * Tests only each entity's position against the half-sizes, where Paper checks whether entity
     * bounding boxes overlap the box.
     */
    public Collection<Entity> getNearbyEntities(Location at, double x, double y, double z) {
        return entities.stream().filter(e -> Math.abs(e.location.x - at.x) <= x && Math.abs(e.location.y - at.y) <= y
                && Math.abs(e.location.z - at.z) <= z).collect(Collectors.toList());
    }

    public void spawnParticle(Particle particle, Location location, int count, double dx, double dy, double dz, double speed) {
        System.out.println("particle " + particle + " at " + location);
    }

    public void playSound(Location location, String sound, float volume, float pitch) {
        System.out.println("sound " + sound + " at " + location);
    }
}
