/*
 * Drives the plug-in through the stub server: a test builds a clicked block in its own World,
 * fires the event through the shared PluginManager, then reads that world's entity list.
 * scaleAfter steps the shared scheduler to follow a preview's growth, shrink and removal.
 */
package me.sytenor.chestpreview;

import static org.bukkit.Material.*;
import static org.bukkit.block.BlockFace.*;
import static org.bukkit.event.block.Action.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.block.data.Directional;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.Test;

class MainTest {
    /**
     * Enabled once in the static block, so registerEvents runs a single time for all tests.
     */
    static final Main plugin = new Main();
    static final ItemStack stone = new ItemStack(STONE, 1);
    final World world = new World();
    final List<Entity> shown = world.getEntities();
    final Player player = new Player(NORTH, true);
    final Player other = new Player(EAST, true);

    static {
        plugin.onEnable();
    }

    boolean click(Player who, Action action, Material type, Object facing, ItemStack... items) {
        // Chests get 27 slots and hoppers 5, filled from slot 0 with the rest null; any other
        // type, ender chest included, gets no state.
        Object state = type == CHEST || type == HOPPER ? new Container(new Inventory(Arrays.copyOf(items, type == HOPPER ? 5 : 27))) : null;
        PlayerInteractEvent event = new PlayerInteractEvent(who, action, new Block(new Location(world, 10, 64, 20), type, state, facing));
        Bukkit.getPluginManager().callEvent(event);
        // True when the plug-in claimed the click by cancelling it.
        return event.isCancelled();
    }

    boolean click(ItemStack... items) {
        return click(player, RIGHT_CLICK_BLOCK, CHEST, null, items);
    }

    float scaleAfter(int ticks, int index) {
        for (int i = 0; i < ticks; i++) Bukkit.getScheduler().tick();
        return ((Display) shown.get(index)).getTransformation().getScale().x;
    }

    @Test
    void sneakingRightClickShowsTheChestToThatPlayerAlone() {
        assertTrue(click(player, RIGHT_CLICK_BLOCK, CHEST, new Directional(SOUTH), stone, new ItemStack(APPLE, 5)));
        assertEquals(stone, ((ItemDisplay) shown.get(0)).getItemStack());
        // Index 2 holds the text §e5, and 5 is the apples' amount.
        assertEquals("§e5", ((TextDisplay) shown.get(2)).getText());
        assertEquals("9.480 64.785 21.220", shown.get(0).getLocation().toString());
        assertTrue(shown.stream().allMatch(e -> player.canSee(e) && !other.canSee(e)));
        assertEquals(0.01f, scaleAfter(0, 2));
        // The scale starts at 0.01 and reads 0.34 one tick later.
        assertEquals(0.34f, scaleAfter(1, 2));
    }

    @Test
    void enderChestShowsThePlayersOwnEnderChest() {
        player.getEnderChest().setItem(3, stone);
        // The block has no inventory of its own, so the one display comes from the player's ender
        // chest.
        click(player, RIGHT_CLICK_BLOCK, ENDER_CHEST, null);
        assertEquals(1, shown.size());
    }

    @Test
    void smallInventoryUsesThreeColumnsAndUpDownOrNoFacingTurnsTowardThePlayer() {
        for (Object facing : new Object[] {new Directional(DOWN), null}) {
            click(other, RIGHT_CLICK_BLOCK, HOPPER, facing, stone);
            assertEquals("9.780 64.680 20.200", shown.get(shown.size() - 1).getLocation().toString());
        }
    }

    @Test
    void previewShrinksAfter120TicksAndIsRemoved4TicksLater() {
        click(stone);
        // Counted from the click, tick 119 gives full scale 0.23, tick 120 gives 0.01, tick 123
        // still shows it and tick 124 removes it.
        assertEquals(0.23f, scaleAfter(119, 0));
        assertEquals(0.01f, scaleAfter(1, 0));
        assertEquals(0.01f, scaleAfter(3, 0));
        Bukkit.getScheduler().tick();
        assertTrue(shown.isEmpty());
    }

    @Test
    void secondClickReplacesTheFirstAndItsTimeoutLeavesTheSecondAlone() {
        click(stone);
        scaleAfter(60, 0);
        // This second click comes at tick 60, and 64 more ticks reach tick 124, when the first
        // preview's removal falls due, yet the second stays at full scale.
        click(stone);
        assertEquals(0.01f, scaleAfter(0, 0));
        assertEquals(0.23f, scaleAfter(64, 0));
    }

    @Test
    void quittingOrDisablingRemovesPreviewsAtOnce() {
        click(stone);
        Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(player));
        assertTrue(shown.isEmpty());
        click(stone);
        click(other, RIGHT_CLICK_BLOCK, CHEST, null, stone);
        plugin.onDisable();
        assertTrue(shown.isEmpty());
    }

    @Test
    void nothingIsShownWithoutAnInventoryItemsSneakingOrRightClick() {
        // Each click must leave the event uncancelled.
        assertFalse(click(player, RIGHT_CLICK_BLOCK, STONE, null)
                || click(new Player(NORTH, false), RIGHT_CLICK_BLOCK, CHEST, null, stone)
                || click(player, LEFT_CLICK_BLOCK, CHEST, null, stone));
        // Sneaking right-click on an empty chest must still spawn nothing.
        click();
        assertTrue(shown.isEmpty());
    }
}
