// Stand-in for net.minecraft.nbt.NbtIo (Minecraft 1.20.1): binary NBT for FriendlyByteBuf.
package net.minecraft.nbt;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
public final class NbtIo {
    public static void m_128941_(CompoundTag tag, DataOutput out) throws IOException { out.writeByte(Tag.TAG_COMPOUND); out.writeUTF(""); tag.write(out); } // write
    public static CompoundTag m_128928_(DataInput in) throws IOException { byte t = in.readByte(); if (t != Tag.TAG_COMPOUND) throw new IOException("Root tag must be a compound tag"); in.readUTF(); return (CompoundTag) read(t, in); } // read
    private static Tag read(byte type, DataInput in) throws IOException {
        switch (type) {
            case Tag.TAG_BYTE: return ByteTag.m_128266_(in.readByte());
            case Tag.TAG_INT: return IntTag.m_128679_(in.readInt());
            case Tag.TAG_FLOAT: return FloatTag.m_128566_(in.readFloat());
            case Tag.TAG_STRING: return StringTag.m_129297_(in.readUTF());
            case Tag.TAG_LIST: { byte et = in.readByte(); int n = in.readInt(); ListTag l = new ListTag(); for (int i = 0; i < n; i++) l.add(read(et, in)); return l; }
            case Tag.TAG_COMPOUND: { CompoundTag c = new CompoundTag(); for (byte t; (t = in.readByte()) != 0; ) { String k = in.readUTF(); c.m_128365_(k, read(t, in)); } return c; }
            // Only these six tag types can be read here; any other id, such as a long or a byte
            // array that the game reads, throws.
            default: throw new IOException("Unknown NBT tag type " + type);
        }
    }
}
