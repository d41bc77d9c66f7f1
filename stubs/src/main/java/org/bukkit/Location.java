// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
    private final World world;
    private double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        add(x, y, z);
    }

    public World getWorld() { return world; }
    public Location add(Vector v) { return add(v.getX(), v.getY(), v.getZ()); }
    public Location clone() { return new Location(world, x, y, z); }
    /**
     * Only x y z here; Bukkit's toString also lists world, yaw and pitch.
     */
    public String toString() { return "%.3f %.3f %.3f".formatted(x, y, z); }

    public Location add(double dx, double dy, double dz) {
        x += dx;
        y += dy;
        z += dz;
        return this;
    }
}
