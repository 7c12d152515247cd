// Stand-in for net.minecraft.world.level.block.Block (Minecraft 1.20.1).
package net.minecraft.world.level.block;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
public class Block extends BlockBehaviour implements ItemLike {
  public final Set<TagKey<Block>> tags = new HashSet<>();
  private final BlockState defaultState;
  public Block(BlockBehaviour.Properties properties) {
    super(properties);
    StateDefinition.Builder<Block, BlockState> b = new StateDefinition.Builder<>(); m_7926_(b);
    Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(); for (Property<?> p : b.properties) m.put(p, p.values.get(0));
    defaultState = new BlockState(this, m);
  }
  public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.box(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); } // box
  protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {} // createBlockStateDefinition
  public final BlockState m_49966_() { return defaultState; } // defaultBlockState
  public BlockState m_5573_(BlockPlaceContext ctx) { return defaultState; } // getStateForPlacement
  public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {} // setPlacedBy
  public void m_5871_(ItemStack stack, BlockGetter level, List<Component> tooltip, TooltipFlag flag) {} // appendHoverText
  /**
   * Always places air with flag 3 and ignores the fluid state; Forge places the fluid's own block
   * and uses flag 11 on the client.
   */
  public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) { return level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }
  public Item m_5456_() { // asItem: the BlockItem registered for this block
    for (Map.Entry<?, Item> e : BuiltInRegistries.ITEM.entries()) if (e.getValue() instanceof BlockItem bi && bi.getBlock() == this) return bi;
    // Returns null when no block item is registered for this block; Minecraft gives the air item
    // instead.
    return null; }
  public String m_7705_() { net.minecraft.resources.ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(this); return "block." + id.m_135827_() + "." + id.m_135815_(); } // getDescriptionId
  public String toString() { return "Block{" + BuiltInRegistries.f_256975_.m_7981_(this) + "}"; }
}
