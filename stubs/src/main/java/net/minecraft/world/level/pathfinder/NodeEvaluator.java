// Stand-in for net.minecraft.world.level.pathfinder.NodeEvaluator (Minecraft 1.20.1): walkable = passable cell over a non-air block.
package net.minecraft.world.level.pathfinder;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
public class NodeEvaluator {
  public BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z) { // getBlockPathType
    BlockPos p = new BlockPos(x, y, z);
    if (!level.m_8055_(p).m_60812_(level, p).m_83281_()) return BlockPathTypes.BLOCKED;
    return level.m_8055_(p.m_7495_()).m_60795_() ? BlockPathTypes.OPEN : BlockPathTypes.WALKABLE; }
}
