// Stand-in for net.minecraft.network.chat.HoverEvent (Minecraft 1.20.1).
package net.minecraft.network.chat;
import net.minecraft.world.item.ItemStack;
public class HoverEvent {
    public final Action<?> action; public final Object value;
    public <T> HoverEvent(Action<T> action, T value) { this.action = action; this.value = value; }
    public record Action<T>(String name) {
        public static final Action<ItemStackInfo> f_130832_ = new Action<>("show_item"); // SHOW_ITEM
    }
    public record ItemStackInfo(ItemStack stack) {}
}
