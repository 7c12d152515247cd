// Stand-in for net.minecraft.world.level.ClipContext (Minecraft 1.20.1).
package net.minecraft.world.level;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
public class ClipContext {
  public final Vec3 from, to;
  /**
   * Block, fluid and entity are dropped here, unlike in Minecraft.
   */
  public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) { this.from = from; this.to = to; }
  public enum Block { COLLIDER }
  public enum Fluid { ANY }
}
