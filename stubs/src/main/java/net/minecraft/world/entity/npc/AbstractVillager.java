// Stand-in for net.minecraft.world.entity.npc.AbstractVillager (Minecraft 1.20.1).
package net.minecraft.world.entity.npc;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
public abstract class AbstractVillager extends AgeableMob implements Merchant {
    protected MerchantOffers f_35261_; // offers
    private Player tradingPlayer;
    protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) { super(type, level); }
    public Player m_7962_() { return tradingPlayer; } // getTradingPlayer
    public void m_7189_(Player p) { tradingPlayer = p; } // setTradingPlayer
    @Override public MerchantOffers m_6616_() { if (f_35261_ == null) { f_35261_ = new MerchantOffers(); m_7604_(); } return f_35261_; } // getOffers; filled by updateTrades on first use
    @Override public void m_6255_(MerchantOffers offers) {} // overrideOffers
    /**
     * Skips Minecraft's ambient-sound timer reset and its trade advancement trigger.
     */
    @Override public void m_6996_(MerchantOffer offer) { offer.m_45374_(); m_8058_(offer); } // notifyTrade
    @Override public boolean m_7826_() { return true; } // showProgressBar
    /**
     * Ignores the flag and gives the ambient sound, where Minecraft picks a yes or no sound.
     */
    protected SoundEvent m_6068_(boolean yes) { return m_7596_(); } // getTradeUpdatedSound
    public void m_35310_() {} // playCelebrateSound
    protected abstract void m_7604_(); // updateTrades
    protected abstract void m_8058_(MerchantOffer offer); // rewardTradeXp
}
