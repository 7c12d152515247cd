/*
 * Triggers a close-range energy wave when a player comes within 3 blocks of the boss during phase
 * 1. Each m_8037_ call counts down triggerCooldown. Then, if a qualifying player is near and the
 * shared animation handler is idle, it starts ENERGY_WAVE, whose tick callback spawns a
 * LargeWaveEntity and plays a strike sound at animation tick 88.
 */
package ru.rennovik.immortal_bosses.entity.ai.goals.phase_2;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

import ru.rennovik.immortal_bosses.Config;
import ru.rennovik.immortal_bosses.entity.TesseractEntity;
import ru.rennovik.immortal_bosses.entity.others.LargeWaveEntity;
import ru.rennovik.immortal_bosses.registry.ModSounds;

public class TesseractWaveAttackGoal extends Goal
{
    private final TesseractEntity tesseract;
    /**
     * Calls left before the next trigger check; it is loaded from Config.WAVE_ATTACK_COOLDOWN on
     * start and on each trigger.
     */
    private int triggerCooldown = 0;

    private static final int COOLDOWN_TICKS = Config.WAVE_ATTACK_COOLDOWN;

    public TesseractWaveAttackGoal(TesseractEntity tesseract)
    {
        this.tesseract = tesseract;
        this.m_7021_(EnumSet.noneOf(Flag.class));
    }

    @Override
    public boolean m_8036_()
    {
        return tesseract.getPhase() == 1 && !tesseract.m_21525_();
    }

    @Override
    public boolean m_8045_()
    {
        return this.m_8036_();
    }

    @Override
    public void m_8037_()
    {
        if (triggerCooldown > 0)
        {
            triggerCooldown--;
            return;
        }

        // Growing the bounding box by only 3 makes this a melee-range check, unlike the 32-block
        // searches of the other phase goals.
        List<Player> players = tesseract.m_9236_().m_6443_(Player.class, tesseract.m_20191_().m_82400_(3.0D),
                                                                    player -> player.m_6084_() && !player.m_5833_());

        if (!players.isEmpty())
        {
            if (tesseract.getAnimationHandler().isAnimationEmpty())
            {
                tesseract.getAnimationHandler().triggerAnimation(TesseractEntity.ENERGY_WAVE, (entity, tick) -> {
                    // Nothing spawns before tick 88, so an animation that stops earlier produces
                    // no wave.
                    if (tick == 88)
                    {
                        LargeWaveEntity wave = new LargeWaveEntity(tesseract.m_9236_(), tesseract);
                        tesseract.m_9236_().m_7967_(wave);

                        // The cast requires this callback to run with a ServerLevel; the wave has
                        // already been added by this point.
                        ServerLevel level = (ServerLevel) tesseract.m_9236_();
                        level.m_5594_(null, tesseract.m_20183_(), ModSounds.BOSS_STRIKE.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
                    }
                });

                // The cooldown is set at trigger time, so it counts from the start of the
                // animation, while the idle check above still blocks a new wave as long as
                // ENERGY_WAVE plays.
                triggerCooldown = Config.WAVE_ATTACK_COOLDOWN;
            }
        }
    }

    @Override
    public void m_8056_()
    {
        super.m_8056_();
        // Starting the goal arms the full cooldown, so no wave can trigger until
        // Config.WAVE_ATTACK_COOLDOWN calls have passed.
        triggerCooldown = Config.WAVE_ATTACK_COOLDOWN;
    }
}
