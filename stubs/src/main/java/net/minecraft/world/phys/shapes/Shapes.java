// Stand-in for net.minecraft.world.phys.shapes.Shapes (Minecraft 1.20.1).
package net.minecraft.world.phys.shapes;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;
public class Shapes {
  private static final VoxelShape EMPTY = new VoxelShape(List.of()), BLOCK = box(0, 0, 0, 1, 1, 1);
  public static VoxelShape empty() { return EMPTY; }
  public static VoxelShape block() { return BLOCK; }
  /**
   * Reversed corners are put in order by AABB; Minecraft's box throws when a min is above its max.
   */
  public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2))); }
  public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others) { // or
    List<AABB> l = new ArrayList<>(first.boxes); for (VoxelShape s : others) l.addAll(s.boxes); return new VoxelShape(List.copyOf(l)); }
}
