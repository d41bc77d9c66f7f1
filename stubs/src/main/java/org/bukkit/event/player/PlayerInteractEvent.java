// Bukkit API stand-in.
package org.bukkit.event.player;

import java.util.concurrent.atomic.AtomicBoolean;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public record PlayerInteractEvent(Player getPlayer, Action getAction, Block getClickedBlock, AtomicBoolean cancelled) {
    public PlayerInteractEvent(Player player, Action action, Block block) {
        this(player, action, block, new AtomicBoolean());
    }

    public boolean isCancelled() { return cancelled.get(); }
    /**
     * Just a flag; Bukkit also denies block, item use.
     */
    public void setCancelled(boolean cancel) { cancelled.set(cancel); }
}
