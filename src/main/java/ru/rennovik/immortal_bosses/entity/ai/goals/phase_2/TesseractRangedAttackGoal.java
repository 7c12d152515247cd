/*
 * Fires aimed projectiles at the nearest player in every phase except 2, paced by the BASE_ATTACK
 * animation and a random cooldown. m_8036_ both checks eligibility and picks the target: it hands
 * the closest filtered player within 32 blocks to m_6710_. Because m_8045_ reuses m_8036_, the
 * target is chosen again on every check. m_8037_ turns the boss toward the target and waits out
 * attackCooldown. It then starts BASE_ATTACK with one callback that launches a ShellProjectile at
 * animation tick 35 and another that draws a new cooldown.
 */
package ru.rennovik.immortal_bosses.entity.ai.goals.phase_2;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

import ru.rennovik.immortal_bosses.Config;
import ru.rennovik.immortal_bosses.entity.TesseractEntity;
import ru.rennovik.immortal_bosses.entity.projectile.ShellProjectile;
import ru.rennovik.immortal_bosses.registry.ModSounds;

public class TesseractRangedAttackGoal extends Goal
{
    private final TesseractEntity tesseract;
    private LivingEntity target;
    /**
     * Calls m_8037_ must wait before starting another BASE_ATTACK; it is set to the minimum on
     * start and redrawn by the animation callback.
     */
    private int attackCooldown;
    private final int minCooldown = Config.MIN_COOLDOWN_RANGE;
    private final int maxCooldown = Config.MAX_COOLDOWN_RANGE;

    public TesseractRangedAttackGoal(TesseractEntity tesseract)
    {
        this.tesseract = tesseract;
        this.m_7021_(EnumSet.noneOf(Flag.class));
    }

    @Override
    public boolean m_8036_()
    {
        if (tesseract.getPhase() == 2) return false;
        if (tesseract.m_21525_()) return false;

        // Yields to any other animation on the shared handler, so this goal does not start or
        // continue while another attack plays; its own BASE_ATTACK does not block it.
        if (!tesseract.getAnimationHandler().isAnimationEmpty() && !tesseract.getAnimationHandler().isAnimationActive(TesseractEntity.BASE_ATTACK))
        {
            return false;
        }

        List<Player> list = tesseract.m_9236_().m_6443_(Player.class, tesseract.m_20191_().m_82400_(32.0D),
                                                                 player -> player.m_6084_() && !player.m_5833_());
        if (list.isEmpty()) return false;

        // Picks the player with the smallest m_20280_ value to the boss.
        Player player = list.stream()
                .min(Comparator.comparingDouble(candidate -> candidate.m_20280_(tesseract)))
                .orElse(null);
        tesseract.m_6710_(player);
        // Eligibility depends on what m_5448_ returns after the assignment, not just on a player
        // having been found.
        return tesseract.m_5448_() != null;
    }

    @Override
    public boolean m_8045_()
    {
        return this.m_8036_();
    }

    @Override
    public void m_8056_()
    {
        this.attackCooldown = Config.MIN_COOLDOWN_RANGE;
    }

    @Override
    public void m_8041_()
    {
        super.m_8041_();
    }

    @Override
    public void m_8037_()
    {
        if (tesseract.m_5448_() == null) return;

        // Aiming runs before the cooldown check, so the boss keeps tracking the target while it
        // waits.
        tesseract.m_21563_().m_24960_(tesseract.m_5448_(), 30.0F, 30.0F);

        if (attackCooldown > 0)
        {
            attackCooldown--;
            return;
        }

        // Guarding on the active animation keeps only one BASE_ATTACK, and so one shot, going at a
        // time, even when the cooldown has already reached zero.
        if (!tesseract.getAnimationHandler().isAnimationActive(TesseractEntity.BASE_ATTACK))
        {
            int outTick = 35;
            // The trailing lambda draws a new cooldown uniformly in [MIN, MAX]: with 20 and 40,
            // m_188503_(21) gives 0 to 20, plus 20 gives 20 to 40; MAX must be at least MIN to
            // keep the bound positive.
            tesseract.getAnimationHandler().triggerAnimation(TesseractEntity.BASE_ATTACK, (animatedEntity, tick) -> {
                                                                 // The callback receives each animation tick, and
                                                                 // only tick 35 fires, so at most one shot leaves per
                                                                 // animation.
                                                                 if (tick == outTick)
                                                                 {
                                                                     // The direction is the offset from boss to target,
                                                                     // with both heights taken from m_20188_; the
                                                                     // projectile starts 0.1 below the boss's value.
                                                                     double dx = tesseract.m_5448_().m_20185_() - tesseract.m_20185_();
                                                                     double dy = tesseract.m_5448_().m_20188_() - tesseract.m_20188_();
                                                                     double dz = tesseract.m_5448_().m_20189_() - tesseract.m_20189_();

                                                                     ShellProjectile projectile = new ShellProjectile(tesseract.m_9236_(), tesseract);
                                                                     projectile.m_6034_(tesseract.m_20185_(), tesseract.m_20188_() - 0.1, tesseract.m_20189_());
                                                                     float speed = 1.5f;
                                                                     projectile.m_6686_(dx, dy, dz, speed, 0.0F);
                                                                     projectile.updateRotationMovement();

                                                                     tesseract.m_9236_().m_6263_(null, tesseract.m_20182_().f_82479_, tesseract.m_20182_().f_82480_, tesseract.m_20182_().f_82481_,
                                                                                                 ModSounds.FIREBALL.get(), SoundSource.BLOCKS, 2, 1);
                                                                     tesseract.m_9236_().m_7967_(projectile);

                                                                 }
                                                             }, animatedEntity -> attackCooldown = tesseract.m_217043_().m_188503_(Config.MAX_COOLDOWN_RANGE - Config.MIN_COOLDOWN_RANGE + 1) + Config.MIN_COOLDOWN_RANGE
            );
        }
    }
}
