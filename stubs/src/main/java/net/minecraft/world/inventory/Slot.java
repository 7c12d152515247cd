// Stand-in for net.minecraft.world.inventory.Slot (Minecraft 1.20.1).
package net.minecraft.world.inventory;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
public class Slot {
    public final Container container; private final int slot;
    /**
     * x and y are dropped here; Minecraft keeps them as the slot's position on screen.
     */
    public Slot(Container container, int slot, int x, int y) { this.container = container; this.slot = slot; }
    public boolean m_5857_(ItemStack stack) { return true; } // mayPlace
    public boolean mayPickup(Player player) { return true; }
    public ItemStack m_7993_() { return container.m_8020_(slot); } // getItem
    public boolean m_6657_() { return !m_7993_().m_41619_(); } // hasItem
    public void set(ItemStack stack) { container.setItem(slot, stack); m_6654_(); }
    public void m_269060_(ItemStack stack) { set(stack); } // setByPlayer
    public void m_6654_() { container.setChanged(); } // setChanged
    public int getMaxStackSize(ItemStack stack) { return Math.min(container.getMaxStackSize(), stack.getMaxStackSize()); }
    public ItemStack remove(int amount) { return container.removeItem(slot, amount); }
    public void m_40234_(ItemStack now, ItemStack before) {} // onQuickCraft
    public void m_142406_(Player player, ItemStack stack) { m_6654_(); } // onTake
}
