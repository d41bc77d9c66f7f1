/*
 * Holds the entities spawned for one preview along with its pending timeout task, and removes them
 * either at once or after first shrinking every display entity over four ticks.
 */
package me.sytenor.chestpreview;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Display;
import org.bukkit.entity.Entity;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.util.Transformation;
import org.joml.Vector3f;

class PreviewData {
    final List<Entity> entities;
    final BukkitTask timeoutTask;

    PreviewData(List<Entity> entities, BukkitTask timeoutTask) {
        this.entities = entities;
        this.timeoutTask = timeoutTask;
    }

    void clear(boolean animated) {
        // The timeout is cancelled first so that a cleared preview's task cannot run again later.
        if (timeoutTask != null && !timeoutTask.isCancelled()) timeoutTask.cancel();

        if (!animated) {
            entities.forEach(Entity::remove);
            return;
        }

        for (Entity e : entities) {
            if (!(e instanceof Display display)) continue;
            Transformation current = display.getTransformation();
            display.setInterpolationDuration(4);
            display.setTransformation(new Transformation(
                    current.getTranslation(),
                    current.getLeftRotation(),
                    new Vector3f(0.01f, 0.01f, 0.01f),
                    current.getRightRotation()
            ));
        }

        // Removal waits 4 ticks, matching the interpolation duration set above, so the shrink can
        // play out; non-display entities are removed at that same point.
        Bukkit.getScheduler().runTaskLater(Main.getInstance(), () -> entities.forEach(Entity::remove), 4L);
    }
}
