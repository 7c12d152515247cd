// Stand-in for net.minecraft.nbt.StringTag (Minecraft 1.20.1).
package net.minecraft.nbt;
import java.io.DataOutput;
import java.io.IOException;
public class StringTag implements Tag {
    private final String value;
    private StringTag(String value) { this.value = value; }
    public static StringTag m_129297_(String v) { return new StringTag(v); } // valueOf
    public byte m_7060_() { return TAG_STRING; }
    public Tag m_6426_() { return this; }
    public String m_7916_() { return value; }
    public void write(DataOutput out) throws IOException { out.writeUTF(value); }
    @Override public boolean equals(Object o) { return o instanceof StringTag t && t.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
    /**
     * Backslashes stay unescaped here; the game escapes them and may use single quotes.
     */
    @Override public String toString() { return '"' + value.replace("\"", "\\\"") + '"'; }
}
