// Stand-in for net.minecraft.world.entity.ai.attributes.Attribute (Minecraft 1.20.1).
package net.minecraft.world.entity.ai.attributes;
/**
 * sanitizeValue clamps as the game's RangedAttribute does; the game's plain Attribute returns it
 * unchanged.
 */
public class Attribute {
    private final String descriptionId; private final double defaultValue, min, max;
    public Attribute(String descriptionId, double defaultValue, double min, double max) { this.descriptionId = descriptionId; this.defaultValue = defaultValue; this.min = min; this.max = max; }
    public double m_22082_() { return defaultValue; } // getDefaultValue
    public double m_6740_(double v) { return Double.isNaN(v) ? min : Math.max(min, Math.min(max, v)); } // sanitizeValue
    @Override public String toString() { return descriptionId; }
}
