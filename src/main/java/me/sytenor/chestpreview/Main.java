/*
 * Turns a sneaking right-click on an ender chest or any container block into a preview drawn by
 * PreviewManager, in place of the normal interaction. onEnable must run first: it sets the static
 * instance, builds the manager and registers this class as its own listener. Quitting removes that
 * player's preview and disabling clears all of them.
 */
package me.sytenor.chestpreview;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Container;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    private static Main instance;
    private PreviewManager previewManager;

    public static Main getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        previewManager = new PreviewManager();
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onDisable() {
        previewManager.clearAll();
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Block block = event.getClickedBlock();
        // && binds before ||, so only blocks that are neither ender chests nor containers are
        // skipped.
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK || !event.getPlayer().isSneaking()
                || block.getType() != Material.ENDER_CHEST && !(block.getState() instanceof Container)) return;

        event.setCancelled(true);
        previewManager.showChestPreview(event.getPlayer(), block);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        previewManager.removePreviewNow(event.getPlayer());
    }
}
