// Stand-in for net.minecraft.network.FriendlyByteBuf (Minecraft 1.20.1): a growable byte array with a read and a write index.
package net.minecraft.network;
import java.io.*;
import java.util.Arrays;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
public class FriendlyByteBuf {
    private byte[] data; private int readerIndex, writerIndex;
    public FriendlyByteBuf() { data = new byte[64]; }
    private void ensure(int n) { if (writerIndex + n > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + n)); }
    private void need(int n) { if (readerIndex + n > writerIndex) throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + n + ") exceeds writerIndex(" + writerIndex + ")"); }
    public FriendlyByteBuf writeByte(int v) { ensure(1); data[writerIndex++] = (byte) v; return this; }
    public byte readByte() { need(1); return data[readerIndex++]; }
    public FriendlyByteBuf writeBytes(byte[] b) { ensure(b.length); System.arraycopy(b, 0, data, writerIndex, b.length); writerIndex += b.length; return this; }
    public FriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }
    public FriendlyByteBuf writeInt(int v) { for (int s = 24; s >= 0; s -= 8) writeByte(v >>> s); return this; }
    public int readInt() { need(4); int v = 0; for (int i = 0; i < 4; i++) v = v << 8 | data[readerIndex++] & 0xFF; return v; }
    public FriendlyByteBuf m_130079_(CompoundTag tag) { // writeNbt
        if (tag == null) return writeByte(0);
        try { ByteArrayOutputStream bos = new ByteArrayOutputStream(); NbtIo.m_128941_(tag, new DataOutputStream(bos)); return writeBytes(bos.toByteArray()); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
    /**
     * No size limit applies here, and I/O failures surface as UncheckedIOException; the game caps
     * the tag size and throws EncoderException.
     */
    public CompoundTag m_130260_() { // readNbt
        need(1); if (data[readerIndex] == 0) { readerIndex++; return null; }
        try { ByteArrayInputStream bis = new ByteArrayInputStream(data, readerIndex, writerIndex - readerIndex); CompoundTag t = NbtIo.m_128928_(new DataInputStream(bis)); readerIndex = writerIndex - bis.available(); return t; }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
