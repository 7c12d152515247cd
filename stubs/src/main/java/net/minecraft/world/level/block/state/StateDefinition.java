// Stand-in for net.minecraft.world.level.block.state.StateDefinition (Minecraft 1.20.1).
package net.minecraft.world.level.block.state;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.block.state.properties.Property;
public class StateDefinition<O, S> {
  public static class Builder<O, S> {
    public final List<Property<?>> properties = new ArrayList<>();
    /**
     * No duplicate check here, unlike Minecraft.
     */
    public Builder<O, S> m_61104_(Property<?>... props) { properties.addAll(List.of(props)); return this; } // add
  }
}
