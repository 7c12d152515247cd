/*
 * Drops comets around a randomly chosen nearby player while the boss is in phase 1, in bursts tied
 * to the COMET_SUMMONING animation. Each call to m_8037_ first counts down a cooldown and then
 * picks a player. It starts the animation if the shared animation handler is idle, and while that
 * animation runs it spawns one comet every eight calls through summonMeteor. The prevActive flag
 * remembers whether the animation was running on the previous call, so the cooldown restarts once,
 * on the call where the animation is first seen to have stopped.
 */
package ru.rennovik.immortal_bosses.entity.ai.goals.phase_2;

import com.min01.gravityapi.api.GravityChangerAPI;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import ru.rennovik.immortal_bosses.Config;
import ru.rennovik.immortal_bosses.entity.TesseractEntity;
import ru.rennovik.immortal_bosses.entity.projectile.EntityComet;
import ru.rennovik.immortal_bosses.registry.ModSounds;

public class TesseractMeteorSummonGoal extends Goal
{
    private final TesseractEntity tesseract;
    /**
     * Calls left before the goal may act again; it is loaded from Config.METEOR_SUMMON_COOLDOWN on
     * start and whenever a burst ends.
     */
    private int cooldown = 0;
    /**
     * Counts calls during an active burst; reaching SUMMON_INTERVAL_TICKS fires a comet and resets
     * it to 0, so with 8 a burst lasting 40 calls yields five comets.
     */
    private int summonTimer = 0;

    private static final int COOLDOWN_TICKS = Config.METEOR_SUMMON_COOLDOWN;
    private static final int SUMMON_INTERVAL_TICKS = 8;

    /**
     * True when the previous call saw COMET_SUMMONING active, which lets the else branch detect
     * the end of a burst exactly once.
     */
    private boolean prevActive = false;

    public TesseractMeteorSummonGoal(TesseractEntity tesseract)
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
        if (cooldown > 0)
        {
            cooldown--;
            return;
        }

        // Candidates are players inside the bounding box grown by 32 whose base gravity direction
        // from GravityChangerAPI is DOWN; players failing m_6084_ or passing m_5833_ are dropped
        // too.
        List<Player> players = tesseract.m_9236_().m_6443_(Player.class, tesseract.m_20191_().m_82400_(32.0D),
                                                                    player -> player.m_6084_() && !player.m_5833_()
                                                                    && GravityChangerAPI.getBaseGravityDirection(player) == Direction.DOWN);

        if (players.isEmpty())
        {
            return;
        }

        // Draws a uniform index in [0, size), so with three candidates each has a one-in-three
        // chance, and the target can change on every call.
        Player targetPlayer = players.get(tesseract.m_217043_().m_188503_(players.size()));

        // The current gravity can differ from the base gravity checked above; if it is not DOWN
        // the whole call is skipped, burst timing included.
        if (GravityChangerAPI.getGravityDirection(targetPlayer) != Direction.DOWN)
        {
            return;
        }

        boolean abilityActive = tesseract.getAnimationHandler().isAnimationActive(TesseractEntity.COMET_SUMMONING);

        if (tesseract.getAnimationHandler().isAnimationEmpty())
        {
            // With prevActive false no burst has just ended, so an idle handler starts a new one
            // and the creation sound plays once per trigger.
            if (abilityActive || !prevActive)
            {
                tesseract.getAnimationHandler().triggerAnimation(TesseractEntity.COMET_SUMMONING);
                tesseract.m_9236_().m_6263_(null, tesseract.m_20182_().f_82479_, tesseract.m_20182_().f_82480_, tesseract.m_20182_().f_82481_,
                                            ModSounds.METEOR_CREATION.get(), SoundSource.BLOCKS, 2, 1);
            }

        }

        SoundEvent[] bossAmbients = {ModSounds.BOSS_AMBIENT_1.get(), ModSounds.BOSS_AMBIENT_2.get(), ModSounds.BOSS_AMBIENT_3.get()};

        if (abilityActive)
        {
            // Plays one of the three ambient sounds only on calls where f_19797_ is a multiple of
            // 20.
            if (tesseract.f_19797_ % 20 == 0)
            {
                tesseract.m_9236_().m_5594_(null, tesseract.m_20183_(),
                                            bossAmbients[tesseract.m_217043_().m_188503_(3)],
                                            SoundSource.BLOCKS, 1.0F, 1.0F);
            }

            summonTimer++;
            if (summonTimer >= SUMMON_INTERVAL_TICKS)
            {
                summonMeteor(targetPlayer);
                summonTimer = 0;
            }

            prevActive = true;
        }
        else
        {
            if (prevActive)
            {
                // The cooldown starts only once the animation has ended, so the wait is measured
                // from the end of a burst, not its start.
                cooldown = Config.METEOR_SUMMON_COOLDOWN;
                prevActive = false;
            }
        }
    }

    private void summonMeteor(Player targetPlayer)
    {
        // getRandomOffset(8) spans [-4, 4), so the comet starts up to 4 blocks off in x and z and
        // 12 blocks above the player's feet.
        Vec3 spawnPos = new Vec3(
                targetPlayer.m_20185_() + getRandomOffset(8),
                (targetPlayer.m_20186_() + 12.0D),
                targetPlayer.m_20189_() + getRandomOffset(8)
        );

        Vec3 targetPosRayStart = new Vec3(
                targetPlayer.m_20185_() + getRandomOffset(6),
                targetPlayer.m_20186_() + 2,
                targetPlayer.m_20189_() + getRandomOffset(6)
        );

        // The ray runs from 2 above to 8 below the player's feet, so ground within that depth
        // becomes the aim point.
        Vec3 targetPosRayEnd = targetPosRayStart.m_82520_(0, -10, 0);

        ClipContext clipContext = new ClipContext(
                targetPosRayStart,
                targetPosRayEnd,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.ANY,
                targetPlayer
        );

        BlockHitResult hitResult = tesseract.m_9236_().m_45547_(clipContext);

        Vec3 targetPos;
        if (hitResult.m_6662_() == HitResult.Type.BLOCK)
        {
            targetPos = hitResult.m_82450_();
        }
        else
        {
            // With no block hit, the aim point falls back to the ray start lowered by 2, which is
            // the player's feet height at the offset x and z.
            targetPos = targetPosRayStart.m_82520_(0, -2, 0);
        }

        EntityComet entityComet = new EntityComet(tesseract.m_9236_(), tesseract, spawnPos, targetPos);
        tesseract.m_9236_().m_7967_(entityComet);

        tesseract.m_9236_().m_5594_(null, entityComet.m_20183_(),
                                    ModSounds.METEOR_FALL.get(), SoundSource.BLOCKS, 1.0F, 1.0F);

        if (summonTimer == 0)
        {
            cooldown = Config.METEOR_SUMMON_COOLDOWN;
        }
    }

    private double getRandomOffset(int radius)
    {
        // Maps a double in [0, 1) to [-radius/2, radius/2); for radius 8 a draw of 0.9 gives (0.9
        // - 0.5) * 8 = 3.2.
        return (tesseract.m_217043_().m_188500_() - 0.5D) * radius;
    }

    @Override
    public void m_8056_()
    {
        super.m_8056_();
        // Starting the goal arms the full cooldown, so the first burst waits
        // Config.METEOR_SUMMON_COOLDOWN calls.
        cooldown = Config.METEOR_SUMMON_COOLDOWN;
    }
}
