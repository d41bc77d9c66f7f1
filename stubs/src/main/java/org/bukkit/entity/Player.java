// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.block.BlockFace;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public record Player(BlockFace getFacing, boolean isSneaking, UUID getUniqueId, Inventory getEnderChest, Set<Entity> shown) {
    public Player(BlockFace facing, boolean sneaking) {
        this(facing, sneaking, UUID.randomUUID(), new Inventory(27), new HashSet<>());
    }

    public void showEntity(JavaPlugin plugin, Entity entity) { shown.add(entity); }
    public boolean canSee(Entity entity) { return entity.isVisibleByDefault() || shown.contains(entity); }
    /**
     * Plays nothing here; Bukkit sends the sound to this player.
     */
    public void playSound(Location at, Sound sound, float volume, float pitch) {}
}
