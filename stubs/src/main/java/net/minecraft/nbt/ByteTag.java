// Stand-in for net.minecraft.nbt.ByteTag (Minecraft 1.20.1).
package net.minecraft.nbt;
public class ByteTag extends NumericTag {
    private ByteTag(byte v) { super(v); }
    /**
     * Makes a new tag each call, where the game's valueOf returns cached instances.
     */
    public static ByteTag m_128266_(byte v) { return new ByteTag(v); } // valueOf
    public byte m_7060_() { return 1; }
}
