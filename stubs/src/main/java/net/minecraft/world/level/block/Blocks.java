// Stand-in for net.minecraft.world.level.block.Blocks (Minecraft 1.20.1).
package net.minecraft.world.level.block;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
public class Blocks {
  /**
   * Air is a plain Block here; Minecraft uses AirBlock.
   */
  public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().noCollision())); // AIR
  public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F))); // STONE
  public static final Block f_50074_ = register("gold_block", new Block(Properties.m_284310_().m_60913_(3.0F, 6.0F))); // GOLD_BLOCK
  public static final Block f_50752_ = register("bedrock", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F))); // BEDROCK
  private static Block register(String id, Block b) { BuiltInRegistries.f_256975_.register(new ResourceLocation(id), b); return b; }
}
