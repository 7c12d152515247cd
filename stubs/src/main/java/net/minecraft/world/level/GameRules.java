// Stand-in for net.minecraft.world.level.GameRules (Minecraft 1.20.1): per-level rule values, defaults as in the game.
package net.minecraft.world.level;
import java.util.HashMap;
import java.util.Map;
public class GameRules {
  /**
   * Only keepInventory exists here, whereas Minecraft registers every rule.
   */
  public static final Key<BooleanValue> f_46133_ = new Key<>("keepInventory", false); // RULE_KEEPINVENTORY
  private final Map<Key<?>, Object> values = new HashMap<>();
  @SuppressWarnings("unchecked")
  public <T> T getRule(Key<T> key) { return (T) values.computeIfAbsent(key, k -> new BooleanValue(k.defaultValue)); }
  public boolean m_46207_(Key<BooleanValue> key) { return getRule(key).value; } // getBoolean
  public static final class Key<T> {
    public final String id; final boolean defaultValue;
    Key(String id, boolean defaultValue) { this.id = id; this.defaultValue = defaultValue; }
    public String toString() { return id; }
  }
  public static class BooleanValue {
    public boolean value;
    BooleanValue(boolean value) { this.value = value; }
  }
}
