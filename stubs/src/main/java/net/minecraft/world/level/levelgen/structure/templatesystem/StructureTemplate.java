// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate (Minecraft 1.20.1).
package net.minecraft.world.level.levelgen.structure.templatesystem;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
public class StructureTemplate {
  public final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>(); // relative position -> state; empty unless the host fills it
  /**
   * Pivot, settings and random are ignored; Minecraft turns and mirrors the blocks by the
   * settings.
   */
  public boolean m_230328_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) { // placeInWorld
    for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) level.m_7731_(pos.m_7918_(e.getKey().m_123341_(), e.getKey().m_123342_(), e.getKey().m_123343_()), e.getValue(), flags);
    return !blocks.isEmpty(); }
}
