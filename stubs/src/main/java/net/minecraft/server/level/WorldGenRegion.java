// Stand-in for net.minecraft.server.level.WorldGenRegion (Minecraft 1.20.1): the generating chunk and its neighbours, written straight into the level.
package net.minecraft.server.level;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
public class WorldGenRegion implements WorldGenLevel {
  private final ServerLevel level; private final ChunkPos center;
  public WorldGenRegion(ServerLevel level, ChunkAccess center) { this.level = level; this.center = center.m_7697_(); }
  public ServerLevel m_6018_() { return level; } // getLevel
  /**
   * Covers a fixed three-by-three chunk square; the game's region size depends on the generation
   * step.
   */
  public boolean m_7232_(int x, int z) { return Math.abs(x - center.f_45578_) <= 1 && Math.abs(z - center.f_45579_) <= 1; } // hasChunk
  public BlockState m_8055_(BlockPos pos) { return level.blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
  public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return level.placeBlock(pos, state); } // setBlock
}
