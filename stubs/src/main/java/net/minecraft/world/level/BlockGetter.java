// Stand-in for net.minecraft.world.level.BlockGetter (Minecraft 1.20.1).
package net.minecraft.world.level;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
public interface BlockGetter extends LevelHeightAccessor {
  BlockState m_8055_(BlockPos pos); // getBlockState
}
