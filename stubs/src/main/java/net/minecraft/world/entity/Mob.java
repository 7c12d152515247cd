// Stand-in for net.minecraft.world.entity.Mob (Minecraft 1.20.1).
package net.minecraft.world.entity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
    public final GoalSelector f_21346_ = new GoalSelector(); // targetSelector
    protected MoveControl f_21342_; // moveControl
    protected LookControl f_21365_; // lookControl
    protected JumpControl f_21343_; // jumpControl
    protected PathNavigation f_21344_; // navigation
    private LivingEntity target;
    private boolean noAi;
    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21342_ = new MoveControl(this); f_21365_ = new LookControl(this); f_21343_ = new JumpControl(this);
        f_21344_ = m_6037_(level);
        if (level != null && !level.f_46443_) m_8099_();
    }
    /**
     * Leaves out attack knockback, which the game's builder also adds.
     */
    public static AttributeSupplier.Builder m_21552_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0); } // createMobAttributes
    protected void m_8099_() {} // registerGoals
    protected PathNavigation m_6037_(Level level) { return new PathNavigation(this, level); } // createNavigation
    // server AI step, run by the level after tick(): target and goal selectors, navigation, controls
    public void serverAiStep() {
        if (noAi || m_21224_() || m_213877_()) { f_20902_ = f_20900_ = 0; return; }
        f_21346_.tick(); f_21345_.tick();
        f_21344_.tick(); f_21342_.m_8126_(); f_21365_.tick(); f_21343_.tick();
        f_20883_ = walked ? m_146908_() : f_20885_; // body follows the walk, or turns to the head when standing
    }
    public LivingEntity m_5448_() { return target; } // getTarget
    public void m_6710_(LivingEntity t) { target = t; } // setTarget
    public boolean m_21525_() { return noAi; } // isNoAi
    /**
     * Does nothing, where the game's mob sets its persistence flag.
     */
    public void m_21530_() {} // setPersistenceRequired
    public MoveControl m_21566_() { return f_21342_; } // getMoveControl
    public LookControl m_21563_() { return f_21365_; } // getLookControl
    public JumpControl m_21569_() { return f_21343_; } // getJumpControl
    public PathNavigation m_21573_() { return f_21344_; } // getNavigation
    @Override public void m_7910_(float s) { super.m_7910_(s); m_21564_(s); } // setSpeed
    public void m_21564_(float v) { f_20902_ = v; } // setZza
    public void m_21570_(float v) { f_20900_ = v; } // setXxa
    public boolean m_6573_(Player p) { return true; } // canBeLeashed
    public boolean m_6785_(double distSqr) { return true; } // removeWhenFarAway
    public int m_8100_() { return 80; } // getAmbientSoundInterval
    @Override public InteractionResult interact(Player p, InteractionHand hand) { return m_6071_(p, hand); }
    protected InteractionResult m_6071_(Player p, InteractionHand hand) { return InteractionResult.PASS; } // mobInteract
}
