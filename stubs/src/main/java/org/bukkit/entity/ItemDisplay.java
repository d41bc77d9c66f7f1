// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class ItemDisplay extends Display {
    private ItemStack itemStack;

    public ItemStack getItemStack() { return itemStack; }
    public void setItemStack(ItemStack item) { itemStack = item; }
    /**
     * Ignored here; Bukkit stores the display transform.
     */
    public void setItemDisplayTransform(ItemDisplayTransform transform) {}

    public enum ItemDisplayTransform { GUI }
}
