// Stand-in for net.minecraft.world.item.trading.MerchantOffer (Minecraft 1.20.1).
package net.minecraft.world.item.trading;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
public class MerchantOffer {
    private final ItemStack costA, costB, result; private int uses; private final int maxUses, xp; private final float priceMultiplier;
    public MerchantOffer(ItemStack costA, ItemStack result, int maxUses, int xp, float priceMultiplier) { this(costA, ItemStack.f_41583_, result, 0, maxUses, xp, priceMultiplier); }
    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int uses, int maxUses, int xp, float priceMultiplier) {
        this.costA = costA; this.costB = costB; this.result = result; this.uses = uses; this.maxUses = maxUses; this.xp = xp; this.priceMultiplier = priceMultiplier;
    }
    public MerchantOffer(CompoundTag t) {
        this(ItemStack.m_41712_(t.m_128469_("buy")), ItemStack.m_41712_(t.m_128469_("buyB")), ItemStack.m_41712_(t.m_128469_("sell")),
            t.m_128451_("uses"), t.m_128451_("maxUses"), t.m_128451_("xp"), t.m_128457_("priceMultiplier"));
    }
    /**
     * Minecraft adjusts this count by demand, price multiplier and special price, but here it is
     * the base cost.
     */
    public ItemStack m_45352_() { return costA.m_41777_(); } // getCostA
    public ItemStack m_45368_() { return result; } // getResult
    public int getMaxUses() { return maxUses; }
    public void m_45374_() { uses++; } // increaseUses
    public boolean m_45380_() { return uses >= maxUses; } // isOutOfStock
    public boolean satisfiedBy(ItemStack a, ItemStack b) { return covers(a, costA) && covers(b, costB); }
    /**
     * Unlike Minecraft, an empty cost accepts a filled slot, and the cost's tag is never compared.
     */
    private static boolean covers(ItemStack have, ItemStack cost) { return cost.m_41619_() || (have.m_150930_(cost.m_41720_()) && have.m_41613_() >= cost.m_41613_()); }
    public boolean take(ItemStack a, ItemStack b) {
        if (!satisfiedBy(a, b)) return false;
        a.m_41774_(costA.m_41613_()); if (!costB.m_41619_()) b.m_41774_(costB.m_41613_());
        return true;
    }
    public CompoundTag createTag() {
        CompoundTag t = new CompoundTag();
        t.m_128365_("buy", costA.m_41739_(new CompoundTag())); t.m_128365_("buyB", costB.m_41739_(new CompoundTag())); t.m_128365_("sell", result.m_41739_(new CompoundTag()));
        t.m_128405_("uses", uses); t.m_128405_("maxUses", maxUses); t.m_128405_("xp", xp); t.m_128350_("priceMultiplier", priceMultiplier);
        return t;
    }
}
