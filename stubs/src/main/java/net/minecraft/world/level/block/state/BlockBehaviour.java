// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour (Minecraft 1.20.1).
package net.minecraft.world.level.block.state;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
public abstract class BlockBehaviour {
  public final Properties properties;
  protected BlockBehaviour(Properties properties) { this.properties = properties; }
  public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return state.m_60795_() ? Shapes.empty() : Shapes.block(); } // getShape
  public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return properties.hasCollision ? m_5940_(state, level, pos, ctx) : Shapes.empty(); } // getCollisionShape
  public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; } // getRenderShape
  public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; } // use
  public static class Properties {
    public boolean hasCollision = true, liquid;
    public static Properties m_284310_() { return new Properties(); } // of
    /**
     * Hardness and resistance are ignored here; Minecraft stores them as destroy time and
     * explosion resistance.
     */
    public Properties m_60913_(float destroyTime, float resistance) { return this; } // strength
    /**
     * Ignored here; Minecraft marks the block as not occluding.
     */
    public Properties m_60955_() { return this; } // noOcclusion
    public Properties noCollision() { hasCollision = false; return this; }
    /**
     * The sound type is ignored here; Minecraft stores it.
     */
    public Properties m_60918_(SoundType s) { return this; } // sound
  }
}
