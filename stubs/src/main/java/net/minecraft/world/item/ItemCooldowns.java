// Stand-in for net.minecraft.world.item.ItemCooldowns (Minecraft 1.20.1).
package net.minecraft.world.item;
import java.util.HashMap;
import java.util.Map;
/**
 * Keeps end ticks only; the game's also stores start ticks for cooldown percent.
 */
public class ItemCooldowns {
    public final Map<Item, Integer> cooldowns = new HashMap<>(); // item -> tick the cooldown ends
    private int tickCount;
    public void m_41524_(Item item, int ticks) { cooldowns.put(item, tickCount + ticks); } // addCooldown
    public boolean isOnCooldown(Item item) { Integer end = cooldowns.get(item); return end != null && end > tickCount; }
    public void tick() { tickCount++; cooldowns.values().removeIf(end -> end <= tickCount); }
}
