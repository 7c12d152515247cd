/*
 * A small ring that grows from its spawn point to MAX_RADIUS and hits each player once as its edge
 * reaches them. The radius grows over REACH_TIME ticks, then holds at 1.5 until DURATION ends.
 * Each tick, a fixed box around the center is searched for players inside the vertical band and
 * the ring. Damage scales with the player's m_21233_ value and Config.SMALL_WAVE_DAMAGE.
 * affectedPlayers holds UUIDs so no player is hit twice by one wave.
 */
package ru.rennovik.immortal_bosses.entity.others;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import ru.rennovik.immortal_bosses.Config;
import ru.rennovik.immortal_bosses.mixins.common.DamageSourceAccessor;
import ru.rennovik.immortal_bosses.registry.ModEntities;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class SmallWaveEntity extends Entity implements GeoEntity {
    private int age = 0;
    private static final int DURATION = 20;
    /**
     * REACH_TIME is less than DURATION, so the ring stays at full size from age 12 through age 20.
     */
    private static final int REACH_TIME = 12;
    private static final double MAX_RADIUS = 1.5;
    private static final float THICKNESS = 0.3f;
    private static final float HEIGHT_RANGE = 0.5f;
    private static final float DAMAGE_PERCENT = 0.2f;

    private final LivingEntity tesseract;
    private final List<UUID> affectedPlayers = new ArrayList<>();

    /**
     * This constructor leaves tesseract null. The tick code never checks it, so an owner-less wave
     * still grows and deals damage.
     */
    public SmallWaveEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.tesseract = null;
    }


    public SmallWaveEntity(Level level, LivingEntity owner) {
        super(ModEntities.SMALL_WAVE.get(), level);
        this.tesseract = owner;

        // With a null owner the wave keeps its default position rather than throwing.
        if (owner != null) {
            this.m_6034_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
        }
    }


    @Override
    public void m_8119_() {
        super.m_8119_();

        // age advances on both sides before the f_46443_ check, but removal, the ring test and
        // damage happen only where f_46443_ is false.
        age++;

        if (m_9236_().f_46443_) return;

        if (age > DURATION) {
            this.m_146870_();
            return;
        }

        // At age 6, progress is 0.5, giving an outer radius of 0.75 and an inner radius of 0.45.
        // From age 12 onward the two are pinned at 1.5 and 1.2.
        double progress = age / (double) REACH_TIME;
        double waveOuterRadius = Math.min(MAX_RADIUS, MAX_RADIUS * progress);
        // The inner edge is clamped at zero, so at first the ring is a filled disc. At age 1 the
        // outer radius is 0.125 and the inner is 0 rather than -0.175.
        double waveInnerRadius = Math.max(0, waveOuterRadius - THICKNESS);

        Vec3 center = m_20182_();

        // The box is sized for MAX_RADIUS from the first tick, plus one block of padding, rather
        // than following the growing ring.
        AABB searchBox = new AABB(
                center.f_82479_ - MAX_RADIUS - 1,
                center.f_82480_ - HEIGHT_RANGE - 1,
                center.f_82481_ - MAX_RADIUS - 1,
                center.f_82479_ + MAX_RADIUS + 1,
                center.f_82480_ + HEIGHT_RANGE + 1,
                center.f_82481_ + MAX_RADIUS + 1
        );

        // The band is worked out once per tick, outside the player loop, because the center does
        // not change within a tick.
        double waveYMin = center.f_82480_ - HEIGHT_RANGE;
        double waveYMax = center.f_82480_ + HEIGHT_RANGE;

        for (Player player : m_9236_().m_45976_(Player.class, searchBox)) {
            if (player.m_6084_() && !player.m_5833_() && !affectedPlayers.contains(player.m_20148_())) {
                AABB playerBox = player.m_20191_();

                if (playerBox.f_82292_ >= waveYMin && playerBox.f_82289_ <= waveYMax) {
                    double dx = player.m_20185_() - center.f_82479_;
                    double dz = player.m_20189_() - center.f_82481_;
                    double dist2D = Math.sqrt(dx * dx + dz * dz);

                    // A player 1.0 block from the center is first inside the ring at age 8. At
                    // that tick the outer radius is 1.0 and the inner is 0.7.
                    if (dist2D >= waveInnerRadius && dist2D <= waveOuterRadius) {
                        // This wave only deals damage and makes no gravity change.
                        float damage = player.m_21233_() * Config.SMALL_WAVE_DAMAGE;
                        DamageSource source = ((DamageSourceAccessor) m_9236_().m_269111_())
                                .invokeSource(DamageTypes.f_268433_, this, tesseract);
                        player.m_6469_(source, damage);
                        affectedPlayers.add(player.m_20148_());
                    }
                }
            }
        }
    }

    @Override
    protected void m_8097_() {

    }

    @Override
    protected void m_7378_(CompoundTag pCompound) {

    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {

    }

    /**
     * Uses the same even circle placement as the large wave. At MAX_RADIUS, 1.5 × 8 gives exactly
     * the minimum of 12 particles.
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

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    /**
     * A 5-tick transition leads into the looping idle, played at default speed.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controller) {
        controller
                .add(new AnimationController<>(this, "main", 5, state -> {
                    return state.setAndContinue(IDLE);
                })
                );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
