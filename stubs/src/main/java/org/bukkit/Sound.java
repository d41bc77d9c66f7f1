// Bukkit API stand-in.
package org.bukkit;

public enum Sound { BLOCK_AMETHYST_BLOCK_CHIME }
