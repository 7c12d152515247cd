// Stand-in for net.minecraft.world.level.block.state.properties.Property (Minecraft 1.20.1).
package net.minecraft.world.level.block.state.properties;
import java.util.List;
public abstract class Property<T extends Comparable<T>> {
  public final String name; public final List<T> values;
  protected Property(String name, Class<T> valueClass, List<T> values) { this.name = name; this.values = values; }
  /**
   * Only the name; Minecraft's string also lists the class and values.
   */
  public String toString() { return name; }
}
