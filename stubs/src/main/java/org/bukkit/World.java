// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import java.util.function.Consumer;

import org.bukkit.entity.Entity;

public class World {
    private final List<Entity> entities = new ArrayList<>();

    public List<Entity> getEntities() { return entities; }
    /**
     * Empty here; Bukkit spawns the particles for nearby players.
     */
    public void spawnParticle(Particle particle, Location at, int count, double dx, double dy, double dz, double speed) {}

    public <T extends Entity> T spawn(Location location, Class<T> type, Consumer<? super T> setup) {
        try {
            T entity = type.getDeclaredConstructor().newInstance();
            entity.teleport(location.clone());
            setup.accept(entity);
            entities.add(entity);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
