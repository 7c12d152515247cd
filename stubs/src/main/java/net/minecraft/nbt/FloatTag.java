// Stand-in for net.minecraft.nbt.FloatTag (Minecraft 1.20.1).
package net.minecraft.nbt;
public class FloatTag extends NumericTag {
    private FloatTag(float v) { super(v); }
    /**
     * Always a new tag here; the game reuses one shared tag for zero.
     */
    public static FloatTag m_128566_(float v) { return new FloatTag(v); } // valueOf
    public byte m_7060_() { return 5; }
}
