// Stand-in for net.minecraft.world.entity.player.Inventory (Minecraft 1.20.1).
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
public class Inventory implements Container {
    public final List<ItemStack> f_35974_ = slots(36), f_35975_ = slots(4), f_35976_ = slots(1); // items, armor, offhand
    private final List<List<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_; // selected hotbar slot
    public final Player f_35978_; // player
    public Inventory(Player player) { this.f_35978_ = player; }
    private static List<ItemStack> slots(int n) { return Arrays.asList(Collections.nCopies(n, ItemStack.f_41583_).toArray(new ItemStack[0])); }
    public ItemStack m_36056_() { return f_35974_.get(f_35977_); } // getSelected
    public int getContainerSize() { return 41; }
    public void tick() { // each stack's inventoryTick, with its index in its compartment (run by the player's tick)
        // Only the main compartment's selected index is passed as selected, where Minecraft passes
        // selected for any compartment's index equal to the selected slot.
        for (List<ItemStack> c : compartments) for (int i = 0; i < c.size(); i++) { ItemStack s = c.get(i); if (!s.m_41619_()) s.m_41720_().m_6883_(s, f_35978_.m_9236_(), f_35978_, i, c == f_35974_ && i == f_35977_); }
    }
    public ItemStack m_8020_(int slot) { for (List<ItemStack> c : compartments) { if (slot < c.size()) return c.get(slot); slot -= c.size(); } return ItemStack.f_41583_; }
    public void setItem(int slot, ItemStack stack) { for (List<ItemStack> c : compartments) { if (slot < c.size()) { c.set(slot, stack); return; } slot -= c.size(); } }
    public void m_36006_(Inventory other) { // replaceWith
        for (int i = 0; i < getContainerSize(); i++) setItem(i, other.m_8020_(i));
        f_35977_ = other.f_35977_;
    }
    public boolean m_36054_(ItemStack stack) { // add: merges into like stacks, then empty slots; shrinks stack by what went in
        if (stack.m_41619_()) return false;
        List<Integer> order = new ArrayList<>(); order.add(f_35977_); order.add(40);
        for (int i = 0; i < 36; i++) order.add(i);
        for (int i : order) {
            ItemStack s = m_8020_(i);
            if (!s.m_41619_() && ItemStack.isSameItemSameTags(s, stack) && s.m_41613_() < s.getMaxStackSize()) {
                int n = Math.min(stack.m_41613_(), s.getMaxStackSize() - s.m_41613_());
                s.grow(n); stack.m_41774_(n);
                if (stack.m_41619_()) return true;
            }
        }
        for (int i = 0; i < 36; i++) if (f_35974_.get(i).m_41619_()) {
            // The whole remainder goes in one slot, even above its max stack size, unlike
            // Minecraft, which fills slots one stack at a time.
            f_35974_.set(i, stack.m_41777_()); stack.m_41774_(stack.m_41613_()); return true;
        }
        return false;
    }
    public void m_150079_(ItemStack stack) { // placeItemBackInInventory: what does not fit is dropped
        m_36054_(stack);
        if (!stack.m_41619_()) f_35978_.m_36176_(stack, false);
    }
}
