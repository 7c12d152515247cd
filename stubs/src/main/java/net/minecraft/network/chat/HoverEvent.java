// Stand-in for net.minecraft.network.chat.HoverEvent (Minecraft 1.20.1).
package net.minecraft.network.chat;
import net.minecraft.world.item.ItemStack;
public class HoverEvent {
    /**
     * Both arguments are dropped; the game's event keeps its action and value.
     */
    public <T> HoverEvent(Action<T> action, T value) {}
    public record Action<T>(String name) {
        public static final Action<ItemStackInfo> f_130832_ = new Action<>("show_item"); // SHOW_ITEM
    }
    public record ItemStackInfo(ItemStack stack) {}
}
