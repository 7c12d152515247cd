// Stand-in for net.minecraft.nbt.NumericTag (Minecraft 1.20.1): ByteTag, IntTag and FloatTag.
package net.minecraft.nbt;
import java.io.DataOutput;
import java.io.IOException;
public abstract class NumericTag implements Tag {
    final Number value;
    NumericTag(Number value) { this.value = value; }
    public Tag m_6426_() { return this; }
    public void write(DataOutput out) throws IOException {
        switch (m_7060_()) { case TAG_BYTE -> out.writeByte(value.byteValue()); case TAG_INT -> out.writeInt(value.intValue()); default -> out.writeFloat(value.floatValue()); }
    }
    @Override public boolean equals(Object o) { return o instanceof NumericTag t && t.m_7060_() == m_7060_() && t.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
    /**
     * Prints the bare number; the game adds a type suffix, as in 1b or 1.5f.
     */
    @Override public String toString() { return String.valueOf(value); }
}
