// Stand-in for net.minecraft.nbt.IntTag (Minecraft 1.20.1).
package net.minecraft.nbt;
public class IntTag extends NumericTag {
    private IntTag(int v) { super(v); }
    /**
     * Always a new tag here; the game hands out cached tags for small values.
     */
    public static IntTag m_128679_(int v) { return new IntTag(v); } // valueOf
    public byte m_7060_() { return 3; }
}
