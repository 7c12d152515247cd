// Stand-in for net.minecraft.world.phys.shapes.VoxelShape (Minecraft 1.20.1): a union of boxes in block-local units.
package net.minecraft.world.phys.shapes;
import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
public class VoxelShape {
  public final List<AABB> boxes;
  public VoxelShape(List<AABB> boxes) { this.boxes = boxes; }
  public boolean m_83281_() { return boxes.isEmpty(); } // isEmpty
  public double m_83297_(Direction.Axis axis) { // max
    double m = Double.NEGATIVE_INFINITY;
    for (AABB b : boxes) m = Math.max(m, axis == Direction.Axis.X ? b.f_82291_ : axis == Direction.Axis.Y ? b.f_82292_ : b.f_82293_);
    return m; }
}
