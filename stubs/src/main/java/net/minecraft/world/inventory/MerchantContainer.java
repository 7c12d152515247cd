// Stand-in for net.minecraft.world.inventory.MerchantContainer (Minecraft 1.20.1).
package net.minecraft.world.inventory;
import java.util.Arrays;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
public class MerchantContainer implements Container {
    private final Merchant merchant; private final ItemStack[] items = new ItemStack[3];
    private MerchantOffer activeOffer; private int selectionHint;
    public MerchantContainer(Merchant merchant) { this.merchant = merchant; Arrays.fill(items, ItemStack.f_41583_); }
    public ItemStack m_8020_(int slot) { return items[slot]; } // getItem
    /**
     * The stack is not capped to the container's max size, unlike Minecraft.
     */
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; if (slot != 2) m_40024_(); }
    public ItemStack removeItem(int slot, int amount) {
        ItemStack s = items[slot];
        if (slot == 2 && !s.m_41619_()) { items[2] = ItemStack.f_41583_; return s; }
        ItemStack out = s.split(amount); if (slot != 2) m_40024_(); return out;
    }
    public void setChanged() { m_40024_(); }
    public MerchantOffer getActiveOffer() { return activeOffer; }
    public void m_40020_(int index) { selectionHint = index; m_40024_(); } // setSelectionHint
    public void m_40024_() { // updateSellItem: the result slot shows the offer the payment slots pay for
        activeOffer = null; items[2] = ItemStack.f_41583_;
        MerchantOffers offers = merchant.m_6616_();
        if (offers == null || items[0].m_41619_() && items[1].m_41619_()) return;
        MerchantOffer o = recipeFor(offers, items[0], items[1]);
        if (o == null || o.m_45380_()) o = recipeFor(offers, items[1], items[0]);
        // Unlike Minecraft, the merchant gets no trade-updated notice and no future experience is
        // tracked here.
        if (o != null && !o.m_45380_()) { activeOffer = o; items[2] = o.m_45368_().m_41777_(); }
    }
    // a selected offer above index 0 is the only one tried; else the first the payment satisfies, used up or not
    private MerchantOffer recipeFor(MerchantOffers offers, ItemStack a, ItemStack b) {
        if (selectionHint > 0 && selectionHint < offers.size()) return offers.get(selectionHint).satisfiedBy(a, b) ? offers.get(selectionHint) : null;
        for (MerchantOffer o : offers) if (o.satisfiedBy(a, b)) return o;
        return null;
    }
}
