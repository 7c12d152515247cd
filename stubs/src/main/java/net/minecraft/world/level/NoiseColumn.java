// Stand-in for net.minecraft.world.level.NoiseColumn (Minecraft 1.20.1).
package net.minecraft.world.level;
import net.minecraft.world.level.block.state.BlockState;
public class NoiseColumn {
  /**
   * Both arguments are dropped here; Minecraft keeps them.
   */
  public NoiseColumn(int minY, BlockState[] column) { }
}
