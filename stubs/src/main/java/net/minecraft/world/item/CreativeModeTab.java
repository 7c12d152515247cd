// Stand-in for net.minecraft.world.item.CreativeModeTab (Minecraft 1.20.1).
package net.minecraft.world.item;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;
public class CreativeModeTab {
    public final List<ItemStack> displayItems = new ArrayList<>(); // filled by the host from BuildCreativeModeTabContentsEvent
    /**
     * Title and icon are dropped here, while Minecraft keeps them for the tab's name and icon.
     */
    CreativeModeTab(Component title, Supplier<ItemStack> icon) { }
    public static Builder builder() { return new Builder(); }
    public interface Output {
        void accept(ItemStack stack);
        default void m_246326_(ItemLike item) { accept(new ItemStack(item)); } // accept
    }
    public static class Builder {
        private Component title; private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        public Builder m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; } // icon
        public Builder m_257941_(Component title) { this.title = title; return this; } // title
        public CreativeModeTab m_257652_() { return new CreativeModeTab(title, icon); } // build
    }
}
