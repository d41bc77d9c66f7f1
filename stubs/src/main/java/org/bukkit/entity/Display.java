// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.util.Transformation;

public class Display extends Entity {
    private Transformation transformation;

    public Transformation getTransformation() { return transformation; }
    public void setTransformation(Transformation t) { transformation = t; }
    /**
     * These setters keep nothing here, unlike Bukkit's displays, which store them.
     */
    public void setInterpolationDuration(int ticks) {}
    public void setInterpolationDelay(int ticks) {}
    public void setBillboard(Billboard billboard) {}
    public void setBrightness(Brightness brightness) {}
    public void setViewRange(float range) {}
    public void setShadowRadius(float radius) {}
    public void setShadowStrength(float strength) {}

    public enum Billboard { FIXED }
    public record Brightness(int blockLight, int skyLight) {}
}
