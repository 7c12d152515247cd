// Stand-in for net.minecraft.world.Container (Minecraft 1.20.1).
package net.minecraft.world;
import net.minecraft.world.item.ItemStack;
public interface Container {
    ItemStack m_8020_(int slot); // getItem
    void setItem(int slot, ItemStack stack);
    default int getMaxStackSize() { return 64; }
    /**
     * Abstract in the game; defaulted here.
     */
    default ItemStack removeItem(int slot, int amount) {
        ItemStack s = m_8020_(slot);
        if (s.m_41619_() || amount <= 0) return ItemStack.f_41583_;
        ItemStack out = s.split(amount); setChanged(); return out;
    }
    default void setChanged() {}
}
