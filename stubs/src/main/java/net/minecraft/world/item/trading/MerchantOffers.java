// Stand-in for net.minecraft.world.item.trading.MerchantOffers (Minecraft 1.20.1).
package net.minecraft.world.item.trading;
import java.util.ArrayList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
/**
 * Lacks the game's network stream read and write and recipe lookup.
 */
public class MerchantOffers extends ArrayList<MerchantOffer> {
    public MerchantOffers() {}
    public MerchantOffers(CompoundTag t) {
        ListTag list = t.m_128437_("Recipes", 10);
        for (int i = 0; i < list.size(); i++) add(new MerchantOffer(list.m_128728_(i)));
    }
    public CompoundTag m_45388_() { // createTag
        ListTag list = new ListTag();
        for (MerchantOffer o : this) list.add(o.createTag());
        CompoundTag t = new CompoundTag(); t.m_128365_("Recipes", list); return t;
    }
}
