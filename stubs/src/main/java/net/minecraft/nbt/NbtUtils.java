// Stand-in for net.minecraft.nbt.NbtUtils (Minecraft 1.20.1).
package net.minecraft.nbt;
import net.minecraft.core.BlockPos;
public final class NbtUtils {
    public static CompoundTag m_129224_(BlockPos pos) { CompoundTag t = new CompoundTag(); t.m_128405_("X", pos.m_123341_()); t.m_128405_("Y", pos.m_123342_()); t.m_128405_("Z", pos.m_123343_()); return t; } // writeBlockPos
}
