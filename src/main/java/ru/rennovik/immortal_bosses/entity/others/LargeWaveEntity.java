/*
 * An expanding ring that starts at a TesseractEntity's position and hits each player at most once
 * as its edge passes them. Each tick it grows the ring from INNER_OFFSET toward MAX_RADIUS and
 * searches a padded box for players. It then tests each player against a vertical band and the
 * ring's horizontal distance. A player who is hit takes damage scaled by their m_21233_ value, has
 * gravity set upward, and gets a delayed task from TimeableManager that sets it back down.
 * affectedPlayers stores UUIDs so that later ticks skip anyone already hit.
 */
package ru.rennovik.immortal_bosses.entity.others;

import com.min01.gravityapi.api.GravityChangerAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import ru.rennovik.immortal_bosses.Config;
import ru.rennovik.immortal_bosses.ImmortalBosses;
import ru.rennovik.immortal_bosses.entity.TesseractEntity;
import ru.rennovik.immortal_bosses.mixins.common.DamageSourceAccessor;
import ru.rennovik.immortal_bosses.registry.ModEntities;
import ru.rennovik.immortal_bosses.utils.TimeableManager;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class LargeWaveEntity extends Entity implements GeoEntity {
    private int age = 0;
    /**
     * The wave runs for DURATION ticks. On tick 24, age exceeds it, so the entity calls m_146870_
     * and stops.
     */
    private static final int DURATION = 23;
    private static final double MAX_RADIUS = 5.0;
    private static final float THICKNESS = 0.3f;
    private static final float HEIGHT_RANGE = 0.5f;

    /**
     * The ring starts at INNER_OFFSET, not at zero. TOTAL_RANGE is set once, when the object is
     * created, to 3.5, so the outer edge travels from 1.5 to 5.0.
     */
    double INNER_OFFSET = 1.5;
    double TOTAL_RANGE = MAX_RADIUS - INNER_OFFSET;
    private final TesseractEntity owner;
    private final List<UUID> affectedPlayers = new ArrayList<>();

    /**
     * This constructor leaves owner null, so on the side where m_5776_() is false the wave removes
     * itself on its first tick.
     */
    public LargeWaveEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
        this.owner = null;
    }

    @Override
    protected void m_8097_() {

    }

    /**
     * owner must be non-null, because its m_20182_ position is read at once to place the wave.
     */
    public LargeWaveEntity(Level level, TesseractEntity owner) {
        super(ModEntities.LARGE_WAVE.get(), level);
        this.owner = owner;
        this.m_146884_(owner.m_20182_());
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // An owner-less wave is removed before age advances, but only where m_5776_() is false. On
        // the other side it keeps running.
        if (!m_9236_().m_5776_() && owner == null) {
            this.m_146870_();
            return;
        }

        age++;

        if (age > DURATION) {
            this.m_146870_();
            return;
        }

        Vec3 bossPos = m_20182_();
        // At age 10, progress is 10/23, about 0.435. The outer radius is then 1.5 + 3.5 × 0.435,
        // about 3.02, and the inner radius is 2.72. At age 23 the outer edge reaches 5.0.
        double progress = age / (double) DURATION;

        double waveOuterRadius = INNER_OFFSET + TOTAL_RANGE * progress;
        // The inner edge never drops below INNER_OFFSET. At age 1 the outer radius is about 1.65,
        // so the inner edge is held at 1.5 instead of 1.35.
        double waveInnerRadius = Math.max(INNER_OFFSET,
                waveOuterRadius - THICKNESS);

        // The box reaches one block past the ring and past the height band on every side. It only
        // narrows the search; the exact ring test is done below.
        AABB searchBox = new AABB(
                bossPos.f_82479_ - waveOuterRadius - 1,
                bossPos.f_82480_ - HEIGHT_RANGE - 1,
                bossPos.f_82481_ - waveOuterRadius - 1,
                bossPos.f_82479_ + waveOuterRadius + 1,
                bossPos.f_82480_ + HEIGHT_RANGE + 1,
                bossPos.f_82481_ + waveOuterRadius + 1
        );

        for (Player player : m_9236_().m_45976_(Player.class, searchBox)) {
            // A player is considered only when m_6084_() is true, m_5833_() is false and their
            // UUID is not yet in affectedPlayers.
            if (player.m_6084_() && !player.m_5833_() && !affectedPlayers.contains(player.m_20148_())) {
                AABB playerBox = player.m_20191_();

                double waveYMin = bossPos.f_82480_ - HEIGHT_RANGE;
                double waveYMax = bossPos.f_82480_ + HEIGHT_RANGE;

                // The player's box must overlap the band HEIGHT_RANGE above and below the wave's
                // Y. Its top must be at or above Y - 0.5 and its bottom at or below Y + 0.5.
                if (playerBox.f_82292_ >= waveYMin && playerBox.f_82289_ <= waveYMax) {
                    double dx = player.m_20185_() - bossPos.f_82479_;
                    double dz = player.m_20189_() - bossPos.f_82481_;
                    // Distance uses X and Z only. With the ring spanning 2.72 to 3.02, a player
                    // 2.9 blocks out is hit, while one at 2.5 is not hit on this tick.
                    double dist2D = Math.sqrt(dx * dx + dz * dz);

                    if (dist2D >= waveInnerRadius && dist2D <= waveOuterRadius) {
                        // The damage is a fraction of the player's own m_21233_ value, set by
                        // Config.WAVE_ATTACK_DAMAGE, so it differs from player to player.
                        float damage = player.m_21233_() * Config.WAVE_ATTACK_DAMAGE;
                        // The source is built through the DamageSourceAccessor mixin, passing this
                        // wave and then the owning boss.
                        DamageSource source = ((DamageSourceAccessor) m_9236_().m_269111_())
                                .invokeSource(DamageTypes.f_268433_, this, owner);
                        player.m_6469_(source, damage);
                        // Flip the player's gravity upward for a while, then restore it
                        GravityChangerAPI.setBaseGravityDirection(player, Direction.UP);
                        TimeableManager.postDelayed(() -> {
                           ImmortalBosses.LOGGER.info("Gravity cancel after wave");
                           // When the delay runs out, gravity is set back down only if m_6084_()
                           // is still true for that player.
                           if (player.m_6084_()) {
                               GravityChangerAPI.setBaseGravityDirection(player, Direction.DOWN);
                           }
                        }, Config.WAVE_ATTACK_GRAVITY_CHANGE_DURATION);

                        // The UUID is stored right after the hit, so on later ticks, while the
                        // ring is still over this player, they are not damaged or flipped again.
                        affectedPlayers.add(player.m_20148_());
                    }
                }
            }
        }
    }

    /**
     * Spaces particles evenly around a horizontal circle. It uses eight per block of radius, but
     * never fewer than 12, so a radius of 3 gives 24 particles 15 degrees apart. Each particle's Y
     * is shifted by up to HEIGHT_RANGE either way.
     */
    private void renderCircle(Level level, Vec3 center, double radius, ParticleOptions particle) {
        int particles = Math.max(12, (int) (radius * 8));

        for (int i = 0; i < particles; i++) {
            double angle = 2 * Math.PI * i / particles;
            double x = center.f_82479_ + Math.cos(angle) * radius;
            double z = center.f_82481_ + Math.sin(angle) * radius;
            double y = center.f_82480_;

            double yOffset = (level.f_46441_.m_188500_() - 0.5) * HEIGHT_RANGE * 2;

            level.m_7106_(particle, x, y + yOffset, z, 0, 0, 0);
        }
    }

    /**
     * Reading and writing NBT are both empty, so age, owner and affectedPlayers are never saved
     * and start fresh on each new instance.
     */
    @Override
    protected void m_7378_(CompoundTag pCompound) {

    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {

    }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private static final RawAnimation IDLE_ANIMATION = RawAnimation.begin().thenLoop("idle");

    /**
     * One controller loops "idle" at twice normal speed, with a 5-tick transition.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controller) {
        controller
                .add(new AnimationController<>(this, "main", 5, state -> {
                    state.setControllerSpeed(2);
                    return state.setAndContinue(IDLE_ANIMATION);
                })
        );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
