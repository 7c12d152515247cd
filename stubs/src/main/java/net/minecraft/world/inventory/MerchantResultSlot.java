// Stand-in for net.minecraft.world.inventory.MerchantResultSlot (Minecraft 1.20.1).
package net.minecraft.world.inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
public class MerchantResultSlot extends Slot {
    private final MerchantContainer slots; private final Merchant merchant;
    public MerchantResultSlot(Player player, Merchant merchant, MerchantContainer slots, int slot, int x, int y) { super(slots, slot, x, y); this.merchant = merchant; this.slots = slots; }
    public boolean m_5857_(ItemStack stack) { return false; }
    public void m_142406_(Player player, ItemStack stack) { // onTake: pays the offer from the payment slots
        MerchantOffer offer = slots.getActiveOffer();
        if (offer != null) {
            ItemStack a = slots.m_8020_(0), b = slots.m_8020_(1);
            // Skips Minecraft's trade statistic and the merchant's experience gain.
            if (offer.take(a, b) || offer.take(b, a)) merchant.m_6996_(offer);
            slots.setItem(0, a); slots.setItem(1, b);
        }
        m_6654_();
    }
}
