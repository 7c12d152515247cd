// Stand-in for net.minecraft.world.level.block.entity.BlockEntityType (Minecraft 1.20.1).
package net.minecraft.world.level.block.entity;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
public class BlockEntityType<T extends BlockEntity> {
  /**
   * Factory and valid blocks are dropped here, unlike Minecraft, which keeps them to create
   * entities and check blocks.
   */
  public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) { }
  @FunctionalInterface public interface BlockEntitySupplier<T extends BlockEntity> { T m_155267_(BlockPos pos, BlockState state); } // create
  public static final class Builder<T extends BlockEntity> {
    private final BlockEntitySupplier<? extends T> factory; private final Set<Block> blocks;
    private Builder(BlockEntitySupplier<? extends T> factory, Set<Block> blocks) { this.factory = factory; this.blocks = blocks; }
    public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) { return new Builder<>(factory, Set.of(blocks)); } // of
    public BlockEntityType<T> m_58966_(Object dataFixerType) { return new BlockEntityType<>(factory, blocks); } // build
  }
}
