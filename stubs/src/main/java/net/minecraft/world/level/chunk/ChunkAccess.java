// Stand-in for net.minecraft.world.level.chunk.ChunkAccess (Minecraft 1.20.1): a 16-wide column of its level; positions are taken chunk-locally.
package net.minecraft.world.level.chunk;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
/**
 * Reads and writes the level's block map, unlike Minecraft's abstract class, whose chunks keep
 * their own sections.
 */
public class ChunkAccess {
  private final Level level; private final ChunkPos pos;
  public ChunkAccess(Level level, ChunkPos pos) { this.level = level; this.pos = pos; }
  public ChunkPos m_7697_() { return pos; } // getPos
  public int m_141937_() { return level.m_141937_(); } // getMinBuildHeight
  private BlockPos world(BlockPos p) { return new BlockPos((pos.f_45578_ << 4) + (p.m_123341_() & 15), p.m_123342_(), (pos.f_45579_ << 4) + (p.m_123343_() & 15)); }
  public BlockState m_8055_(BlockPos p) { return level.blocks.getOrDefault(world(p), Blocks.f_50016_.m_49966_()); } // getBlockState
  public BlockState m_6978_(BlockPos p, BlockState state, boolean moved) { BlockState old = m_8055_(p); level.placeBlock(world(p), state); return old; } // setBlockState
}
