// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.concurrent.atomic.AtomicBoolean;

public record BukkitTask(long dueTick, Runnable action, AtomicBoolean cancelled) {
    /**
     * Flag only; Bukkit unschedules.
     */
    public void cancel() { cancelled.set(true); }
    public boolean isCancelled() { return cancelled.get(); }
}
