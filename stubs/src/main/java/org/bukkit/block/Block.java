// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.*;

public record Block(Location location, Material getType, Object getState, Object getBlockData) {
    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }
}
