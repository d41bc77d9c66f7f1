// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;

public record Inventory(ItemStack[] slots) {
    public Inventory(int size) { this(new ItemStack[size]); }

    public int getSize() { return slots.length; }
    public ItemStack getItem(int slot) { return slots[slot]; }
    public void setItem(int slot, ItemStack item) { slots[slot] = item; }
    /**
     * Bukkit also treats air slots as empty.
     */
    public boolean isEmpty() { return Arrays.stream(slots).allMatch(Objects::isNull); }
}
