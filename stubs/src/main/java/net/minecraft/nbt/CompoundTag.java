// Stand-in for net.minecraft.nbt.CompoundTag (Minecraft 1.20.1).
package net.minecraft.nbt;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
public class CompoundTag implements Tag {
    /**
     * Insertion-ordered, so write and toString follow put order; the game's map is a HashMap.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();
    public byte m_7060_() { return TAG_COMPOUND; }
    public boolean m_128456_() { return tags.isEmpty(); } // isEmpty
    public Tag m_128365_(String k, Tag v) { if (v == null) throw new IllegalArgumentException("Invalid null NBT value with key " + k); return tags.put(k, v); } // put
    public void m_128344_(String k, byte v) { tags.put(k, ByteTag.m_128266_(v)); } // putByte
    public void m_128405_(String k, int v) { tags.put(k, IntTag.m_128679_(v)); } // putInt
    public void m_128350_(String k, float v) { tags.put(k, FloatTag.m_128566_(v)); } // putFloat
    public void m_128359_(String k, String v) { tags.put(k, StringTag.m_129297_(v)); } // putString
    public void m_128379_(String k, boolean v) { m_128344_(k, (byte) (v ? 1 : 0)); } // putBoolean
    public boolean m_128441_(String k) { return tags.containsKey(k); } // contains
    private NumericTag num(String k) { return tags.get(k) instanceof NumericTag n ? n : null; }
    public byte m_128445_(String k) { NumericTag n = num(k); return n == null ? 0 : n.value.byteValue(); } // getByte
    public int m_128451_(String k) { NumericTag n = num(k); return n == null ? 0 : n.value.intValue(); } // getInt
    public float m_128457_(String k) { NumericTag n = num(k); return n == null ? 0 : n.value.floatValue(); } // getFloat
    public boolean m_128471_(String k) { return m_128445_(k) != 0; } // getBoolean
    public String m_128461_(String k) { return tags.get(k) instanceof StringTag s ? s.m_7916_() : ""; } // getString
    public CompoundTag m_128469_(String k) { return tags.get(k) instanceof CompoundTag c ? c : new CompoundTag(); } // getCompound
    public ListTag m_128437_(String k, int type) { return tags.get(k) instanceof ListTag l && (l.isEmpty() || l.type == type) ? l : new ListTag(); } // getList
    public CompoundTag m_6426_() { CompoundTag c = new CompoundTag(); tags.forEach((k, v) -> c.tags.put(k, v.m_6426_())); return c; }
    public void write(DataOutput out) throws IOException { for (Map.Entry<String, Tag> e : tags.entrySet()) { out.writeByte(e.getValue().m_7060_()); out.writeUTF(e.getKey()); e.getValue().write(out); } out.writeByte(0); }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    /**
     * Keys unquoted and in put order; the game sorts keys and quotes ones needing it.
     */
    @Override public String toString() { StringBuilder b = new StringBuilder("{"); tags.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v)); return b.append('}').toString(); }
}
