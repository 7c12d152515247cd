// Stand-in for net.minecraft.world.level.Explosion (Minecraft 1.20.1).
package net.minecraft.world.level;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
public class Explosion {
  public final Entity source; public final double x, y, z; public final boolean breaksBlocks;
  private final List<BlockPos> toBlow = new ArrayList<>();
  /**
   * Level and radius are not kept here, unlike in Minecraft.
   */
  public Explosion(Level level, Entity source, double x, double y, double z, float radius, boolean breaksBlocks) {
    this.source = source; this.x = x; this.y = y; this.z = z; this.breaksBlocks = breaksBlocks; }
  public Vec3 getPosition() { return new Vec3(x, y, z); }
  public List<BlockPos> m_46081_() { return toBlow; } // getToBlow
}
