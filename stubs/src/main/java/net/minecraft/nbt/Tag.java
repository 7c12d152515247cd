// Stand-in for net.minecraft.nbt.Tag (Minecraft 1.20.1).
package net.minecraft.nbt;
import java.io.DataOutput;
import java.io.IOException;
public interface Tag {
    byte TAG_BYTE = 1, TAG_INT = 3, TAG_FLOAT = 5, TAG_STRING = 8, TAG_LIST = 9, TAG_COMPOUND = 10;
    byte m_7060_(); // getId
    Tag m_6426_(); // copy
    void write(DataOutput out) throws IOException;
}
