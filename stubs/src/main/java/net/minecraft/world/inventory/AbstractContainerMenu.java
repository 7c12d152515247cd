// Stand-in for net.minecraft.world.inventory.AbstractContainerMenu (Minecraft 1.20.1).
package net.minecraft.world.inventory;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>(); // slots
    public final List<DataSlot> dataSlots = new ArrayList<>();
    public final int f_38840_; // containerId
    private final MenuType<?> menuType;
    public ItemStack carried = ItemStack.f_41583_;
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.f_38840_ = containerId; }
    public MenuType<?> getType() { return menuType; }
    protected Slot m_38897_(Slot slot) { f_38839_.add(slot); return slot; } // addSlot
    protected DataSlot m_38895_(DataSlot slot) { dataSlots.add(slot); return slot; } // addDataSlot
    public abstract boolean m_6875_(Player player); // stillValid
    public abstract ItemStack m_7648_(Player player, int index); // quickMoveStack
    public boolean m_6366_(Player player, int id) { return false; } // clickMenuButton
    public void m_6199_(Container container) {} // slotsChanged
    public void m_6877_(Player player) { // removed: the carried stack goes back to the player
        // Always returns it to the inventory, where Minecraft drops it instead if the player is
        // dead or disconnected.
        if (!carried.m_41619_()) { player.m_150109_().m_150079_(carried); carried = ItemStack.f_41583_; }
    }
    // Host action: a plain left click on a slot with the carried stack (pick up, put down, merge or swap).
    public void clickSlot(int index, Player player) {
        Slot slot = f_38839_.get(index); ItemStack in = slot.m_7993_();
        if (carried.m_41619_()) {
            if (in.m_41619_() || !slot.mayPickup(player)) return;
            carried = slot.remove(in.m_41613_()); slot.m_142406_(player, carried);
        } else if (slot.m_5857_(carried)) {
            if (in.m_41619_()) { slot.set(carried); carried = ItemStack.f_41583_; }
            else if (ItemStack.isSameItemSameTags(in, carried)) { int n = Math.min(carried.m_41613_(), slot.getMaxStackSize(in) - in.m_41613_()); in.grow(n); carried.m_41774_(n); slot.m_6654_(); }
            else { ItemStack t = in; slot.set(carried); carried = t; }
        }
    }
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) { // moveItemStackTo
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k); ItemStack in = slot.m_7993_();
                if (pass == 0 && !in.m_41619_() && ItemStack.isSameItemSameTags(in, stack)) {
                    int n = Math.min(stack.m_41613_(), slot.getMaxStackSize(in) - in.m_41613_());
                    if (n > 0) { in.grow(n); stack.m_41774_(n); slot.m_6654_(); moved = true; }
                } else if (pass == 1 && in.m_41619_() && slot.m_5857_(stack)) {
                    // Keeps filling further empty slots while any remains, unlike Minecraft, which
                    // fills only the first empty slot it finds.
                    slot.m_269060_(stack.split(slot.getMaxStackSize(stack))); moved = true;
                }
            }
        }
        return moved;
    }
}
