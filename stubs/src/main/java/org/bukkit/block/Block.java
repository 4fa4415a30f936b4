// Stand-in for Paper's API.
package org.bukkit.block;

import org.bukkit.*;

public record Block(World world, int x, int y, int z) {
    public Location getLocation() { return new Location(world, x, y, z); }
}
