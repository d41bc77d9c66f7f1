/*
 * Shows a short-lived floating grid of a container's items in front of the block, visible only to
 * the viewing player, and tracks at most one preview per player by UUID. showChestPreview replaces
 * any earlier preview, spawns tiny item and count displays, grows them one tick later so the
 * change is interpolated, and schedules an animated removal after six seconds. Each removal method
 * takes the entry out of the map and hands it to PreviewData.clear, with or without animation.
 */
package me.sytenor.chestpreview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Container;
import org.bukkit.block.data.Directional;
import org.bukkit.entity.Display;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ItemDisplay;
import org.bukkit.entity.Player;
import org.bukkit.entity.TextDisplay;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.util.Transformation;
import org.joml.Quaternionf;
import org.joml.Vector3f;

class PreviewManager {

    /**
     * put overwrites an existing entry, so a player's old preview has to be cleared before a new
     * one is stored, or its entities would be left behind.
     */
    private final Map<UUID, PreviewData> activePreviews = new HashMap<>();

    public void showChestPreview(Player player, Block chestBlock) {
        removePreview(player);

        Inventory inv;
        if (chestBlock.getType() == Material.ENDER_CHEST) {
            inv = player.getEnderChest();
        } else {
            if (!(chestBlock.getState() instanceof Container container)) return;
            inv = container.getInventory();
        }
        // An empty inventory spawns nothing and leaves no map entry.
        if (inv.isEmpty()) return;

        // The default facing points back toward the player; a horizontal Directional facing
        // overrides it, so the grid sits on that face of the block.
        BlockFace facing = player.getFacing().getOppositeFace();
        if (chestBlock.getBlockData() instanceof Directional directional) {
            BlockFace blockFacing = directional.getFacing();
            if (blockFacing != BlockFace.UP && blockFacing != BlockFace.DOWN) facing = blockFacing;
        }

        Location baseLoc = chestBlock.getLocation().add(0.5, 0.5, 0.5);
        // Moving 0.72 blocks from the block centre along the facing places the grid just outside
        // that face.
        baseLoc.add(facing.getDirection().multiply(0.72));

        chestBlock.getWorld().spawnParticle(
                Particle.WITCH,
                baseLoc,
                4,
                0.08,
                0.08,
                0.08,
                0.015
        );
        player.playSound(baseLoc, Sound.BLOCK_AMETHYST_BLOCK_CHIME, 0.45f, 1.65f);

        int size = inv.getSize();
        // Inventories of up to 9 slots use a 3-wide grid, e.g. a 5-slot container gives cols 3 and
        // rows ceil(5/3) = 2; larger ones use rows of 9, so 27 slots give 3 rows.
        int cols = size <= 9 ? 3 : 9;
        int rows = (int) Math.ceil((double) size / cols);

        double spacing = size <= 9 ? 0.30 : 0.255;
        float itemScale = size <= 27 ? 0.230f : 0.205f;
        List<Entity> currentEntities = new ArrayList<>();
        float baseYaw = getYawFromFacing(facing);
        Quaternionf rotation = new Quaternionf().rotateY((float) Math.toRadians(baseYaw));
        Vector3f right = getRightVector(facing);

        for (int slot = 0; slot < size; slot++) {
            ItemStack item = inv.getItem(slot);
            if (item == null || item.getType() == Material.AIR) continue;

            int row = slot / cols;
            int col = slot % cols;

            // Centres the grid on baseLoc: with cols 9, col 0 maps to -4 and col 8 to 4; with rows
            // 2, row 0 maps to -0.5 and row 1 to 0.5.
            double centeredCol = col - (cols / 2.0 - 0.5);
            double centeredRow = row - (rows / 2.0 - 0.5);
            double offsetX = right.x * centeredCol * spacing;
            double offsetZ = right.z * centeredCol * spacing;

            // Negating centeredRow puts slot row 0 at the top; the 0.03 raises the whole grid
            // slightly.
            double offsetY = -centeredRow * spacing + 0.03;

            Location itemLoc = baseLoc.clone().add(offsetX, offsetY, offsetZ);

            ItemDisplay display = itemLoc.getWorld().spawn(itemLoc, ItemDisplay.class, entity -> {
                entity.setItemStack(item);
                entity.setBillboard(Display.Billboard.FIXED);
                entity.setItemDisplayTransform(ItemDisplay.ItemDisplayTransform.GUI);

                setupDisplay(entity);
                // Each display starts at scale 0.01, so the grow step later is animated over the
                // 7-tick interpolation set in setupDisplay.
                entity.setTransformation(makeTransform(rotation, 0.01f));
            });
            // setupDisplay hides these entities by default, so only this player is shown them.
            player.showEntity(Main.getInstance(), display);
            currentEntities.add(display);

            if (item.getAmount() > 1) {
                // The count sits 0.075 against the right vector, 0.085 lower, and 0.025 further
                // out along the facing, so it renders in front of its item.
                Location textLoc = itemLoc.clone()
                        .add(right.x * -0.075, -0.085, right.z * -0.075)
                        .add(facing.getDirection().multiply(0.025));

                TextDisplay count = textLoc.getWorld().spawn(textLoc, TextDisplay.class, entity -> {
                    entity.setText("§e" + item.getAmount());
                    entity.setBillboard(Display.Billboard.FIXED);
                    entity.setBackgroundColor(Color.fromARGB(0, 0, 0, 0));

                    setupDisplay(entity);
                    entity.setTransformation(makeTransform(rotation, 0.01f));
                });
                player.showEntity(Main.getInstance(), count);
                currentEntities.add(count);
            }
        }

        // Grow the displays to full size one tick later so the change is interpolated
        Bukkit.getScheduler().runTaskLater(Main.getInstance(), () -> {
            for (Entity e : currentEntities) {
                if (e instanceof ItemDisplay id) {
                    id.setTransformation(makeTransform(rotation, itemScale));
                } else if (e instanceof TextDisplay td) {
                    td.setTransformation(makeTransform(rotation, 0.34f));
                }
            }
        }, 1L);

        // After 120 ticks the preview shrinks away through removePreview; PreviewData.clear
        // cancels this task if the preview ends sooner.
        BukkitTask task = Bukkit.getScheduler().runTaskLater(Main.getInstance(), () -> removePreview(player), 20 * 6);
        activePreviews.put(player.getUniqueId(), new PreviewData(currentEntities, task));
    }

    public void removePreview(Player player) {
        // Because the entry is removed before it is cleared, a second call finds nothing and does
        // nothing.
        PreviewData data = activePreviews.remove(player.getUniqueId());
        if (data != null) data.clear(true);
    }

    public void removePreviewNow(Player player) {
        PreviewData data = activePreviews.remove(player.getUniqueId());
        if (data != null) data.clear(false);
    }

    public void clearAll() {
        // Clears every preview without animation, then empties the map.
        for (PreviewData data : activePreviews.values()) data.clear(false);
        activePreviews.clear();
    }

    private void setupDisplay(Display display) {
        // A brightness of 15 for both block and sky light keeps the items lit whatever the
        // surrounding light.
        display.setBrightness(new Display.Brightness(15, 15));
        display.setViewRange(16f);
        display.setShadowRadius(0f);
        display.setShadowStrength(0f);
        // A delay of 0 and a duration of 7 make any transformation change start at once and play
        // over 7 ticks; PreviewData.clear later lowers the duration to 4.
        display.setInterpolationDelay(0);
        display.setInterpolationDuration(7);
        display.setVisibleByDefault(false);
    }

    /**
     * Only the rotation and the uniform scale vary; the rotation is copied, so the displays do not
     * share the caller's quaternion.
     */
    private Transformation makeTransform(Quaternionf rotation, float scale) {
        return new Transformation(
                new Vector3f(),
                new Quaternionf(rotation),
                new Vector3f(scale, scale, scale),
                new Quaternionf()
        );
    }

    /**
     * Unit vector along which grid columns advance for each horizontal facing; any other face
     * falls back to the NORTH value.
     */
    private Vector3f getRightVector(BlockFace facing) {
        return switch (facing) {
            case NORTH -> new Vector3f(-1, 0, 0);
            case SOUTH -> new Vector3f(1, 0, 0);
            case EAST -> new Vector3f(0, 0, -1);
            case WEST -> new Vector3f(0, 0, 1);
            default -> new Vector3f(-1, 0, 0);
        };
    }

    /**
     * Yaw in degrees, used as the Y rotation of every display; NORTH and any non-horizontal face
     * give 0.
     */
    private float getYawFromFacing(BlockFace facing) {
        return switch (facing) {
            case SOUTH -> 180f;
            case EAST -> -90f;
            case WEST -> 90f;
            default -> 0f;
        };
    }
}
