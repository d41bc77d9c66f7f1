// Bukkit API stand-in.
package org.bukkit.block.data;

import org.bukkit.block.BlockFace;

public record Directional(BlockFace getFacing) {}
