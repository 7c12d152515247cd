// Stand-in for net.minecraft.world.item.trading.Merchant (Minecraft 1.20.1).
package net.minecraft.world.item.trading;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
public interface Merchant {
    void m_7189_(Player player); // setTradingPlayer
    Player m_7962_(); // getTradingPlayer
    MerchantOffers m_6616_(); // getOffers
    void m_6255_(MerchantOffers offers); // overrideOffers
    void m_6996_(MerchantOffer offer); // notifyTrade
    boolean m_7826_(); // showProgressBar
    SoundEvent m_7596_(); // getNotifyTradeSound
}
