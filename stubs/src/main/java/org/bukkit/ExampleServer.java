// Stand-in for a server: starts the plug-in that plugin.yml names.
package org.bukkit;

import org.bukkit.block.*;
import org.bukkit.block.data.Directional;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleServer {
    public static void main(String[] args) throws Exception {
        String yml = new String(ExampleServer.class.getResourceAsStream("/plugin.yml").readAllBytes());
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.split("main: ")[1].split("\n")[0]).getDeclaredConstructor().newInstance();
        plugin.onEnable();

        World world = new World();
        Player player = new Player(BlockFace.NORTH, true);
        Inventory chest = new Inventory(27);
        chest.setItem(0, new ItemStack(Material.DIAMOND, 1));
        chest.setItem(4, new ItemStack(Material.APPLE, 12));
        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK,
                new Block(new Location(world, 0, 64, 0), Material.CHEST, new Container(chest), new Directional(BlockFace.SOUTH))));
        // Time moves only when this loop calls tick(); a real server advances its scheduler
        // itself, about twenty times a second.
        for (int tick = 0; tick <= 124; tick++, Bukkit.getScheduler().tick()) {
            if (tick % 120 > 1 && tick != 124) continue;
            System.out.println("tick " + tick + ": " + world.getEntities().size() + " displays");
            for (Entity e : world.getEntities()) {
                System.out.printf("  %s at %s, scale %.2f, seen: %s%n", e instanceof ItemDisplay item ? item.getItemStack().getType()
                        : ((TextDisplay) e).getText(), e.getLocation(), ((Display) e).getTransformation().getScale().x, player.canSee(e));
            }
        }
        Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(player));
        plugin.onDisable();
    }
}
