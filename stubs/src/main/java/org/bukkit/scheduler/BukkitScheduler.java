// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.*;
import java.util.concurrent.atomic.AtomicBoolean;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<BukkitTask> pending = new ArrayList<>();
    private long currentTick;

    public BukkitTask runTaskLater(JavaPlugin plugin, Runnable action, long delay) {
        BukkitTask task = new BukkitTask(currentTick + delay, action, new AtomicBoolean());
        pending.add(task);
        return task;
    }

    /**
     * Runs only when called; a server's scheduler advances by itself each tick.
     */
    public void tick() {
        currentTick++;
        List<BukkitTask> due = pending.stream().filter(t -> t.dueTick() <= currentTick).toList();
        pending.removeAll(due);
        due.stream().filter(t -> !t.isCancelled()).forEach(t -> t.action().run());
    }
}
