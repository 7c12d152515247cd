// Stand-in for net.minecraft.core.BlockPos (Minecraft 1.20.1).
package net.minecraft.core;
import net.minecraft.world.phys.Vec3;
public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0); // ZERO
    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public static BlockPos m_274561_(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); } // containing
    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); } // offset
    public BlockPos m_121945_(Direction d) { return m_7918_(d.m_122429_(), d.m_122430_(), d.m_122431_()); } // relative
    public BlockPos m_7494_() { return m_7918_(0, 1, 0); } public BlockPos m_7495_() { return m_7918_(0, -1, 0); } // above, below
    /**
     * Returns a fresh copy, where the game's BlockPos returns itself.
     */
    public BlockPos m_7949_() { return new BlockPos(x, y, z); } // immutable
    public Vec3 m_252807_() { return new Vec3(x + 0.5, y + 0.5, z + 0.5); } // getCenter
    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }
        public MutableBlockPos m_122178_(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; } // set
    }
}
