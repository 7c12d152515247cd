/*
 * Comet projectile that falls toward a synced target point at a vertical speed near 0.5 blocks per
 * tick. Each tick it tests for a hit, moves, turns to face its motion and counts down a 120-tick
 * lifetime. The client draws a trail and a ring at the target that shrinks as the comet nears; the
 * server adds downward speed and calls m_146870_ once the lifetime runs out. Hitting an entity
 * deals 35% of that target's m_21233_ value. Hitting a block spawns a SmallWaveEntity, then an
 * explosion that damages nearby living entities other than the owner and sends particles.
 */
package ru.rennovik.immortal_bosses.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

import ru.rennovik.immortal_bosses.ImmortalBosses;
import ru.rennovik.immortal_bosses.entity.others.SmallWaveEntity;
import ru.rennovik.immortal_bosses.mixins.common.DamageSourceAccessor;
import ru.rennovik.immortal_bosses.registry.ModEntities;
import ru.rennovik.immortal_bosses.registry.ModSounds;
import ru.rennovik.immortal_bosses.utils.ParticleUtil;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class EntityComet extends Projectile implements GeoEntity {

    private final float fallSpeed = 0.5f;
    private int lifetime = 120;

    /**
     * Synced so the client, which draws the impact ring, knows where the comet will land; it
     * defaults to the zero vector.
     */
    private static final EntityDataAccessor<Vector3f> TARGET_POS = SynchedEntityData.m_135353_(EntityComet.class, EntityDataSerializers.f_268676_);
    private static final float INITIAL_RING_RADIUS = 2.0f;
    /**
     * The ring appears once the estimated ticks to impact, after the 5-tick deduction, fall to 30
     * or fewer.
     */
    private static final int RING_START_TICKS = 30;
    private static final int PARTICLES_PER_RING = 24;
    private static final Vector3f GREEN_COLOR = new Vector3f(0.0F, 0.9019608F, 0.4627451F);

    public EntityComet(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public EntityComet(Level level, LivingEntity owner, Vec3 spawnPos, Vec3 targetPos) {
        super(ModEntities.ENTITY_COMET.get(), level);
        this.m_5602_(owner);
        this.m_146884_(spawnPos);
        if (targetPos != null) {
            this.setTargetPos(targetPos);
        }
        if (targetPos != null) {
            // The direction is scaled so its vertical part equals fallSpeed. Example: spawn
            // (0,20,0), target (10,0,0) gives a direction of (0.447,-0.894,0) and a scale of
            // 0.5/0.894 = 0.559, so the velocity is (0.25,-0.5,0).
            Vec3 direction = targetPos.m_82546_(spawnPos).m_82541_();
            if (direction.f_82480_ >= 0) {
                ImmortalBosses.LOGGER.warn("TargetPos выше spawnPos! Комета не полетит вниз.");
                // A target level with or above the spawn would give a zero or upward vertical part
                // and a bad scale, so the comet drops straight down instead.
                this.m_20334_(0, -fallSpeed, 0);
            } else {
                double scale = fallSpeed / Math.abs(direction.f_82480_);
                this.m_20256_(direction.m_82490_(scale));
            }
        } else {
            // With no target, it falls at 0.5 with a horizontal drift of 0.15 in a random heading.
            double angle = this.f_19796_.m_188500_() * Math.PI * 2;
            double horizontalSpeed = fallSpeed * 0.3f;
            this.m_20334_(Math.cos(angle) * horizontalSpeed, -fallSpeed, Math.sin(angle) * horizontalSpeed);
        }
        this.updateRotationMovement();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The hit test runs before the move, using the current velocity, so a hit is handled from
        // the pre-move position in the same tick.
        HitResult hitresult = ProjectileUtil.m_278158_(this, this::m_5603_);
        this.m_6532_(hitresult);

        this.m_6478_(MoverType.SELF, this.m_20184_());
        this.updateRotationMovement();

        this.lifetime--;

        if (m_9236_().f_46443_) {
            this.renderTrail();
            this.renderImpactRing();
        }

        if (!m_9236_().f_46443_) {
            if (lifetime <= 0) {
                m_146870_();
            }
            // Adds 0.01 of downward speed per tick until the vertical speed reaches about -0.5. It
            // can overshoot by up to 0.01, for example -0.495 becomes -0.505.
            if (this.m_20184_().f_82480_ > -fallSpeed) {
                this.m_20256_(this.m_20184_().m_82520_(0, -0.01, 0));
            }
        }
    }

    private void renderTrail() {
        Vec3 currentPos = this.m_20182_();
        int particleCount = 10;
        Level level = this.m_9236_();

        ParticleUtil.renderCometTrail(level, currentPos, particleCount);
    }

    // Ring around the target point that shrinks as the comet approaches impact
    private void renderImpactRing() {
        if (!m_9236_().f_46443_) return;
        Vec3 target = getTargetPos();
        // getTargetPos never returns null; a target equal to the zero vector, the default when
        // none was given, is treated as unset.
        if (target == null || target.equals(Vec3.f_82478_)) return;

        double verticalDist = this.m_20186_() - target.f_82480_;
        if (verticalDist <= 0) return;

        double fallSpeedNow = Math.abs(this.m_20184_().f_82480_);
        // A nearly zero vertical speed would make the estimate huge or infinite, so the nominal
        // 0.5 is used instead.
        if (fallSpeedNow < 0.01) fallSpeedNow = fallSpeed;

        double approxTicksToImpact = verticalDist / fallSpeedNow;

        // Shifts the estimate 5 ticks earlier, so the ring collapses to nothing just before
        // impact.
        approxTicksToImpact -= 5;

        if (approxTicksToImpact > RING_START_TICKS) return;

        // Example: 10 blocks above the target at 0.5 per tick gives 20 - 5 = 15 ticks, a progress
        // of 0.5 and a radius of 1.0. At 20 blocks it gives 35 ticks, so no ring is drawn.
        float progress = (float) (approxTicksToImpact / RING_START_TICKS);
        if (progress < 0.0f) progress = 0.0f;

        float currentRadius = INITIAL_RING_RADIUS * progress;

        if (currentRadius <= 0.01f) return;

        ParticleOptions greenDust = new DustParticleOptions(GREEN_COLOR, 1.0F);

        RandomSource rand = m_9236_().f_46441_;
        for (int i = 0; i < PARTICLES_PER_RING; i++) {
            // The 24 particles are spaced 15 degrees apart, each jittered by up to 0.2 radians,
            // and drift upward at 0.02 to 0.05.
            double angle = ((double) i / PARTICLES_PER_RING) * Math.PI * 2;
            angle += rand.m_188500_() * 0.2;

            double offsetX = Math.cos(angle) * currentRadius;
            double offsetZ = Math.sin(angle) * currentRadius;

            double particleX = target.f_82479_ + offsetX;
            double particleY = target.f_82480_ + 0.1;
            double particleZ = target.f_82481_ + offsetZ;
            double velY = 0.02 + rand.m_188500_() * 0.03;
            m_9236_().m_7106_(ParticleTypes.f_123762_, particleX, particleY, particleZ, 0, velY, 0);
            // Green dust is added only on ticks where the remaining lifetime is a multiple of 6,
            // thinning it relative to the other particles.
            if (lifetime % 6 == 0) {
                m_9236_().m_7106_(greenDust, particleX, particleY, particleZ, 0, velY, 0);
            }
        }
    }

    public Vec3 getTargetPos() {
        return new Vec3(this.f_19804_.m_135370_(TARGET_POS));
    }

    public void setTargetPos(Vec3 pos) {
        // Stored as a float vector, so the target loses precision beyond float range.
        this.f_19804_.m_135381_(TARGET_POS, pos.m_252839_());
    }

    protected void m_8097_() {
        // Registers TARGET_POS with its zero default; setTargetPos in the constructor relies on
        // this entry existing.
        this.f_19804_.m_135372_(TARGET_POS, new Vector3f());
    }

    void updateRotationMovement() {
        Vec3 motion = this.m_20184_();
        double horizDist = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
        // When the horizontal speed is near zero, as in a straight drop, the previous rotation is
        // kept, avoiding an undefined heading.
        if (horizDist > 1.0E-5) {
            // Yaw and pitch come from the velocity in degrees. For (0.25,-0.5,0), yaw is 0 - 90 =
            // -90 and pitch is -atan2(-0.5, 0.25), about 63.4.
            float yaw = (float) (Mth.m_14136_(motion.f_82481_, motion.f_82479_) * (180.0 / Math.PI) - 90);
            float pitch = (float) (-Mth.m_14136_(motion.f_82480_, horizDist) * (180.0 / Math.PI));
            this.m_19915_(yaw, pitch);
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity target = result.m_82443_();
        if (target instanceof LivingEntity living) {
            // Damage scales with the target: 35% of its m_21233_ value, with the comet as the
            // direct source and the owner as the cause.
            float damage = living.m_21233_() * 0.35F;
            DamageSource damageSource = ((DamageSourceAccessor) this.m_9236_().m_269111_()).invokeSource(DamageTypes.f_268433_, this, this.m_19749_());
            target.m_6469_(damageSource, damage);
        }
        m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);

        // The owner is cast to LivingEntity, so it must be a LivingEntity or null, or the cast
        // throws. The wave is spawned before explode and m_146870_.
        SmallWaveEntity wave = new SmallWaveEntity(m_9236_(), (LivingEntity) m_19749_());
        wave.m_146884_(this.m_20182_());
        m_9236_().m_7967_(wave);
        explode();
        m_146870_();
    }

    @Override
    protected void m_6532_(HitResult result) {
        HitResult.Type hitresultType = result.m_6662_();
        // Results of any type other than ENTITY or BLOCK fall through and do nothing; the game
        // event is emitted only after the hit is handled.
        if (hitresultType == HitResult.Type.ENTITY) {
            this.m_5790_((EntityHitResult) result);
            this.m_9236_().m_214171_(GameEvent.f_157777_, result.m_82450_(), GameEvent.Context.m_223719_(this, null));
        } else if (hitresultType == HitResult.Type.BLOCK) {
            BlockHitResult blockhitresult = (BlockHitResult) result;
            this.m_8060_(blockhitresult);
            BlockPos blockpos = blockhitresult.m_82425_();
            this.m_9236_().m_220407_(GameEvent.f_157777_, blockpos, GameEvent.Context.m_223719_(this, this.m_9236_().m_8055_(blockpos)));
        }
    }

    private void explode() {
        if (!this.m_9236_().m_5776_()) {
            // With one entry, the random pick always returns METEOR_EXPLOSION_2.
            SoundEvent[] explosionSounds = new SoundEvent[]{
                    ModSounds.METEOR_EXPLOSION_2.get()
            };

            // Checks entities within the comet's box grown by 1.5 on every side; only living ones
            // other than the owner take 15% of their m_21233_ value.
            for (Entity entity : this.m_9236_().m_45933_(this, this.m_20191_().m_82400_(1.5))) {
                if (entity instanceof LivingEntity living && entity != this.m_19749_()) {
                    float explosionDamage = living.m_21233_() * 0.15f;
                    DamageSource damageSource = ((DamageSourceAccessor) m_9236_().m_269111_()).invokeSource(DamageTypes.f_268433_, this, m_19749_());
                    entity.m_6469_(damageSource, explosionDamage);
                }
            }

            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    explosionSounds[this.m_9236_().m_213780_().m_188503_(explosionSounds.length)],
                    this.m_5720_(), 2.0F, 1.0F);

            spawnExplosionParticles();
        }
    }

    private void spawnExplosionParticles() {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) return;

        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();

        RandomSource rand = this.m_9236_().f_46441_;

        // Sends 30 to 44 green dust particles spread across 1 block, then 80 to 99 smoke particles
        // held within 0.1.
        int greenCount = 30 + rand.m_188503_(15);
        double spread = 1.0;
        double greenSpeed = 1.0;

        ParticleOptions greenDust = new DustParticleOptions(GREEN_COLOR, 1.0F);

        serverLevel.m_8767_(
                greenDust,
                x, y, z,
                greenCount,
                spread, spread, spread,
                greenSpeed
        );

        int smokeCount = 80 + rand.m_188503_(20);
        serverLevel.m_8767_(
                ParticleTypes.f_123762_,
                x, y, z,
                smokeCount,
                spread * 0.1, spread * 0.1, spread * 0.1,
                0.1
        );
    }

    @Override
    public boolean m_6783_(double distance) {
        // The argument is compared with 64 squared, so it is treated as a squared distance: the
        // comet renders within 64 blocks.
        return distance < 64.0 * 64.0;
    }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "main", 5, state -> state.setAndContinue(RawAnimation.begin().thenLoop("idle"))));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
