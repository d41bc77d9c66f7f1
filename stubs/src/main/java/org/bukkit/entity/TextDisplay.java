// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Color;

public class TextDisplay extends Display {
    private String text;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    /**
     * Ignored here, unlike Bukkit.
     */
    public void setBackgroundColor(Color color) {}
}
