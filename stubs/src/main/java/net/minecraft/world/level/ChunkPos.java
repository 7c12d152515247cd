// Stand-in for net.minecraft.world.level.ChunkPos (Minecraft 1.20.1).
package net.minecraft.world.level;
public class ChunkPos {
  public final int f_45578_, f_45579_; // x, z
  public ChunkPos(int x, int z) { f_45578_ = x; f_45579_ = z; }
  public boolean equals(Object o) { return o instanceof ChunkPos c && c.f_45578_ == f_45578_ && c.f_45579_ == f_45579_; }
  /**
   * Minecraft hashes differently, so the order of a hash map can differ.
   */
  public int hashCode() { return 31 * f_45578_ + f_45579_; }
  public String toString() { return "[" + f_45578_ + ", " + f_45579_ + "]"; }
}
