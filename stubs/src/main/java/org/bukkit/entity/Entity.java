// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
    private Location location;
    private boolean visibleByDefault = true;

    public Location getLocation() { return location; }
    /**
     * Always succeeds; Bukkit's teleport returns a boolean result.
     */
    public void teleport(Location to) { location = to; }
    public void remove() { location.getWorld().getEntities().remove(this); }
    public boolean isVisibleByDefault() { return visibleByDefault; }
    public void setVisibleByDefault(boolean visible) { visibleByDefault = visible; }
}
