// Stand-in for net.minecraft.world.level.block.state.BlockState (Minecraft 1.20.1).
package net.minecraft.world.level.block.state;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
public class BlockState {
  private final Block block; public final Map<Property<?>, Comparable<?>> values;
  public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { this.block = block; this.values = values; }
  public Block m_60734_() { return block; } // getBlock
  public boolean m_60795_() { return block == Blocks.f_50016_; } // isAir
  public boolean m_278721_() { return block.properties.liquid; } // liquid
  public boolean m_204336_(TagKey<Block> tag) { return block.tags.contains(tag); } // is(tag)
  public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return block.m_5939_(this, level, pos, CollisionContext.EMPTY); } // getCollisionShape
  /**
   * Builds a new state each call and accepts any value; Minecraft returns a shared cached state
   * and throws for a value the property does not allow.
   */
  public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V v) { // setValue
    if (!values.containsKey(p)) throw new IllegalArgumentException("No property " + p + " on " + block);
    Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(values); m.put(p, v); return new BlockState(block, m); }
  public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }
  public int hashCode() { return System.identityHashCode(block) * 31 + values.hashCode(); }
  public String toString() { return "BlockState" + values; }
}
