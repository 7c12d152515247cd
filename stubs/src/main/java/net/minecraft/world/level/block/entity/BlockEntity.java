// Stand-in for net.minecraft.world.level.block.entity.BlockEntity (Minecraft 1.20.1).
package net.minecraft.world.level.block.entity;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
public class BlockEntity {
  private final BlockEntityType<?> type; protected Level f_58857_; protected final BlockPos f_58858_; private BlockState blockState;
  public boolean removed;
  public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; f_58858_ = pos.m_7949_(); blockState = state; }
  public BlockEntityType<?> m_58903_() { return type; } // getType
  public Level m_58904_() { return f_58857_; } // getLevel
  public void setLevel(Level level) { f_58857_ = level; }
  public BlockPos m_58899_() { return f_58858_; } // getBlockPos
  public BlockState m_58900_() { return blockState; } // getBlockState
  public void setBlockState(BlockState state) { blockState = state; }
  /**
   * Does nothing here; Minecraft marks the chunk as changed and updates comparator signals when a
   * level is set.
   */
  public void m_6596_() {} // setChanged
  public void m_7651_() { removed = true; } // setRemoved
  protected void m_183515_(CompoundTag tag) {} // saveAdditional
  public void m_142466_(CompoundTag tag) {} // load
  public CompoundTag m_187482_() { CompoundTag t = new CompoundTag(); m_183515_(t); return t; } // saveWithoutMetadata
  public CompoundTag m_5995_() { return new CompoundTag(); } // getUpdateTag
  public Packet<ClientGamePacketListener> m_58483_() { return null; } // getUpdatePacket
}
