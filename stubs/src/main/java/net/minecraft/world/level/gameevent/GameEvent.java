// Stand-in for net.minecraft.world.level.gameevent.GameEvent (Minecraft 1.20.1).
package net.minecraft.world.level.gameevent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
public class GameEvent {
  /**
   * The name is dropped; Minecraft's event keeps it.
   */
  public GameEvent(String name) { }
  public static final GameEvent f_157777_ = new GameEvent("projectile_land"); // PROJECTILE_LAND
  public record Context(Entity sourceEntity, BlockState affectedState) {
    public static Context m_223719_(Entity source, BlockState state) { return new Context(source, state); } // of
  }
}
