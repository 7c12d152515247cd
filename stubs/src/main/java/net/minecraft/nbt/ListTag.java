// Stand-in for net.minecraft.nbt.ListTag (Minecraft 1.20.1).
package net.minecraft.nbt;
import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    byte type;
    public byte m_7060_() { return TAG_LIST; }
    public Tag get(int i) { return list.get(i); }
    public int size() { return list.size(); }
    public Tag set(int i, Tag t) { check(t); return list.set(i, t); }
    public void add(int i, Tag t) { check(t); list.add(i, t); }
    public Tag remove(int i) { Tag t = list.remove(i); if (list.isEmpty()) type = 0; return t; }
    private void check(Tag t) { if (type != 0 && t.m_7060_() != type) throw new UnsupportedOperationException("Trying to add tag of type " + t.m_7060_() + " to list of " + type); type = t.m_7060_(); }
    /**
     * An index in range that holds a non-string tag gives "" here; the game returns that tag's
     * text form.
     */
    public String m_128778_(int i) { return i >= 0 && i < size() && list.get(i) instanceof StringTag s ? s.m_7916_() : ""; } // getString
    public CompoundTag m_128728_(int i) { return i >= 0 && i < size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag(); } // getCompound
    public ListTag m_6426_() { ListTag c = new ListTag(); for (Tag t : list) c.add(t.m_6426_()); return c; }
    public void write(DataOutput out) throws IOException { out.writeByte(type); out.writeInt(list.size()); for (Tag t : list) t.write(out); }
    @Override public String toString() { StringBuilder b = new StringBuilder("["); for (int i = 0; i < list.size(); i++) b.append(i > 0 ? "," : "").append(list.get(i)); return b.append(']').toString(); }
}
