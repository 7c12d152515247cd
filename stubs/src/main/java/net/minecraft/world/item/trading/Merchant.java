// Stand-in for net.minecraft.world.item.trading.Merchant (Minecraft 1.20.1).
package net.minecraft.world.item.trading;
import net.minecraft.sounds.SoundEvent;
public interface Merchant {
    MerchantOffers m_6616_(); // getOffers
    void m_6255_(MerchantOffers offers); // overrideOffers
    void m_6996_(MerchantOffer offer); // notifyTrade
    boolean m_7826_(); // showProgressBar
    SoundEvent m_7596_(); // getNotifyTradeSound
}
