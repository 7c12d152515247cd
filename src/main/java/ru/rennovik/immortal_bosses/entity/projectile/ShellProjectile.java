/*
 * A boss-fired shell flies in a straight line, turns to face its motion, leaves a particle trail
 * where f_46443_ is true, and is discarded after 32 blocks of travel. When it is fired, the shell
 * rolls one of four outcomes, which is saved with the entity and selects its animation. On hitting
 * a living target, that outcome adds blindness, slowness or doubled damage, and the damage scales
 * with the target's maximum health through Config.RANGE_DAMAGE. Distance is kept in synced entity
 * data, and expiry is decided only where f_46443_ is false.
 */
package ru.rennovik.immortal_bosses.entity.projectile;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import ru.rennovik.immortal_bosses.Config;
import ru.rennovik.immortal_bosses.mixins.common.DamageSourceAccessor;
import ru.rennovik.immortal_bosses.registry.ModEntities;
import ru.rennovik.immortal_bosses.utils.ParticleUtil;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ShellProjectile extends ThrowableProjectile implements GeoEntity {
    /**
     * Running total of blocks flown, registered as synced data so the value written on the logic
     * side reaches watchers; m_8097_ sets it to 0.
     */
    private static final EntityDataAccessor<Float> TRAVELED_DISTANCE =
            SynchedEntityData.m_135353_(ShellProjectile.class, EntityDataSerializers.f_135029_);

    /**
     * Travel limit in blocks, compared with TRAVELED_DISTANCE after every update.
     */
    private static final float MAX_DISTANCE = 32.0F;
    private static final float DAMAGE_PERCENT = 0.2f;

    /**
     * NORMAL has no branch in the hit switch, so it deals plain damage with no effect. Saves store
     * the ordinal, so reordering these values changes what already saved shells load as.
     */
    private enum EffectType {
        BLINDNESS, SLOWNESS, DOUBLE_DAMAGE,NORMAL
    }
    /**
     * One generator shared by every shell, for both the effect roll and the trail jitter.
     */
    private static final Random RANDOM = new Random();
    // Effect applied on hit, picked at random when the shell is fired and saved with it
    EffectType chosenEffect = EffectType.NORMAL;
    /**
     * Used when the entity type creates the shell; chosenEffect stays NORMAL unless m_7378_ reads
     * a saved value.
     */
    public ShellProjectile(EntityType<? extends ThrowableProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public ShellProjectile(Level level, LivingEntity shooter) {
        super(ModEntities.SHELL_PROJECTILE.get(), shooter, level);
        // Uniform pick over the four enum values, so each effect, DOUBLE_DAMAGE included, has a 1
        // in 4 chance. A shell loaded from a save reads it back instead.
        chosenEffect = EffectType.values()[RANDOM.nextInt(EffectType.values().length)];
    }

    // Turns the shell to face its direction of flight
    public void updateRotationMovement() {
        Vec3 motion = this.m_20184_();
        double horizDist = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);

        // Skipped when horizontal speed is below 0.00001, for example a shell moving straight up
        // or standing still, because no heading can be taken from it; the previous rotation is
        // kept.
        if (horizDist > 0.00001) {
            // Heading from the x and z motion, converted from radians to degrees and offset by 90
            // degrees.
            float yaw = (float)(Mth.m_14136_(motion.f_82481_, motion.f_82479_) * (180D / Math.PI) - 90.0);
            // Vertical angle against horizontal speed, negated before being stored as pitch.
            float pitch = (float)(-Mth.m_14136_(motion.f_82480_, horizDist) * (180D / Math.PI));

            this.m_19915_(yaw, pitch);
        }
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(TRAVELED_DISTANCE, 0.0F);
    }
    @Override
    public void m_8119_() {
        super.m_8119_();
        // Rotation is refreshed after the parent update has moved the shell, so the trail and
        // renderer see the current heading.
        updateRotationMovement();
        if (this.m_9236_().f_46443_) {
            renderTrail();
        }
        if (!this.m_9236_().f_46443_) {
            // Triggered on the first tick, once clients track the shell. "main" and "idle_1" must
            // match the controller and trigger names registered in registerControllers.
            if (this.f_19797_ == 1 && chosenEffect.equals(EffectType.DOUBLE_DAMAGE)) triggerAnim("main", "idle_1");
            var traveled = this.f_19804_.m_135370_(TRAVELED_DISTANCE);
            var delta = this.m_20184_();
            // Adds this update's speed to the total. At 1.5 blocks per update, 21 updates give
            // 31.5 and the 22nd gives 33, which reaches MAX_DISTANCE and discards the shell.
            traveled += (float)delta.m_82553_();
            this.f_19804_.m_135381_(TRAVELED_DISTANCE, traveled);
            if (traveled >= MAX_DISTANCE) {
                this.m_146870_();
            }
        }
    }
    private void renderTrail() {
        Vec3 motion = this.m_20184_();
        Vec3 pos = this.m_20182_();

        // Particles drift backwards at 10 to 30 percent of the shell's speed, because the random
        // term makes the factor fall in [-0.3, -0.1).
        Vec3 backwardVelocity = motion.m_82490_(-0.2 + RANDOM.nextDouble(-0.1, 0.1));

        // The trail starts 0.3 of one update's motion behind the shell, e.g. 0.3 blocks back at 1
        // block per update.
        Vec3 spawnOffset = motion.m_82490_(-0.3);
        Vec3 spawnPos = pos.m_82549_(spawnOffset);

        ParticleUtil.renderCometTrail(this.m_9236_(), spawnPos, backwardVelocity, 10);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        var target = result.m_82443_();
        // Only living targets take damage and effects, and only where f_46443_ is false; the shell
        // is still discarded below on either side and for any target.
        if (target instanceof LivingEntity livingTarget && !this.m_9236_().f_46443_) {
            float maxHealth = livingTarget.m_21233_();
            // Damage is a share of maximum health: if RANGE_DAMAGE were 0.1, a 40-health target
            // would take 4, or 8 once DOUBLE_DAMAGE doubles it.
            float finalDamage = maxHealth * Config.RANGE_DAMAGE;
            // The source is built through the accessor with this shell as the direct cause and
            // m_19749_ as the attacker.
            var source = ((DamageSourceAccessor)this.m_9236_().m_269111_()).invokeSource(DamageTypes.f_268433_, this, this.m_19749_());
            switch (chosenEffect){
                // Both effects last 40 ticks; slowness uses amplifier 2, which is level III.
                case BLINDNESS -> livingTarget.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0));
                case SLOWNESS -> livingTarget.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 2));
                case DOUBLE_DAMAGE -> finalDamage *=2f;
            }
            // Applied after the switch so that the doubling is included.
            target.m_6469_(source, finalDamage);
        }
        this.m_146870_();
    }
    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Discarded only where f_46443_ is false.
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Stored as the ordinal; m_7378_ maps it back through EffectType.values().
        tag.m_128405_("ChosenEffect", chosenEffect.ordinal());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A tag without ChosenEffect leaves the current value in place.
        if (tag.m_128441_("ChosenEffect"))
            chosenEffect = EffectType.values()[tag.m_128451_("ChosenEffect")];
    }

    @Override
    protected float m_7139_() {
        // Zero gravity keeps the shell on a straight line until it hits something or reaches
        // MAX_DISTANCE.
        return 0;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Every incoming hit is refused with false, so damage never destroys the shell.
        return false;
    }

    /**
     * IDLE_2 is the default loop; IDLE_1 plays only when m_8119_ triggers it for DOUBLE_DAMAGE
     * shells.
     */
    public static final RawAnimation IDLE_1_ANIMATION = RawAnimation.begin().thenLoop("idle_1");
    public static final RawAnimation IDLE_2_ANIMATION = RawAnimation.begin().thenLoop("idle_2");

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controller) {
        // Controller "main" loops idle_2 with a 5-tick transition and registers idle_1 as a
        // triggerable animation under the name that triggerAnim uses.
        controller.add(new AnimationController<>(this,"main",5,state -> state.setAndContinue(IDLE_2_ANIMATION)).triggerableAnim("idle_1",IDLE_1_ANIMATION));
    }
    /**
     * Per-instance animation state, handed to GeckoLib through getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
