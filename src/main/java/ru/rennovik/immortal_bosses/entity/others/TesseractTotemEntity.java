/*
 * Spawns and runs the Tesseract boss's totems. spawnWithAnimationOnBoss first places one totem
 * above the boss, which plays the 80-tick spawn animation. After that delay, a queued task calls
 * m_146870_ on it and creates the real totems: either phase-1 totems at random preset spots plus a
 * 30-health main totem, or the main totem alone. Each phase-1 totem gets its own gravity
 * direction. The phase field and the animation handler, which is advanced every tick, decide which
 * damage gets through.
 */
package ru.rennovik.immortal_bosses.entity.others;

import com.min01.gravityapi.api.GravityChangerAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import ru.rennovik.immortal_bosses.entity.AnimatedEntity;
import ru.rennovik.immortal_bosses.entity.TesseractEntity;
import ru.rennovik.immortal_bosses.registry.ModEntities;
import ru.rennovik.immortal_bosses.registry.ModSounds;
import ru.rennovik.immortal_bosses.utils.AnimationHandler;
import ru.rennovik.immortal_bosses.utils.TimeableManager;

import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class TesseractTotemEntity extends LivingEntity implements AnimatedEntity {

    /**
     * The base set for Attributes.f_22276_ in createAttributes(), so totems created by
     * spawnAtPhase1 keep 3.
     */
    public static final float PHASE_1_HEALTH = 3f;
    /**
     * Health given to the main totem by spawnAtPhase2, replacing the attribute base of
     * PHASE_1_HEALTH.
     */
    public static final float PHASE_2_HEALTH = 30f;

    public final AnimationHandler animationHandler = new AnimationHandler(this);
    private static final RawAnimation IDLE_ANIMATION = RawAnimation.begin().thenLoop("idle");
    /**
     * Played once on the totem above the boss; its 80-tick length is also the delay before the
     * real totems appear.
     */
    private static final AnimationHandler.Animation SPAWN_ANIMATION = new AnimationHandler.Animation("spawn", 80);

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public static final Vec3 MAIN_TOTEM_BLOCK_POS = new Vec3(177, 107, 11);
    public static final Vec3 FIXED_TOTEM_BLOCK_POS = new Vec3(177, 101, 11);
    /**
     * Twelve preset spots, three for each horizontal direction. Each pairs a block corner with the
     * gravity direction given to a phase-1 totem placed there.
     */
    public static final TotemBlockPos[] TOTEMS_BLOCK_POS = new TotemBlockPos[]{
            new TotemBlockPos(new Vec3(169, 116, -24), Direction.NORTH),
            new TotemBlockPos(new Vec3(187, 122, -14), Direction.NORTH),
            new TotemBlockPos(new Vec3(174, 136, -19), Direction.NORTH),

            new TotemBlockPos(new Vec3(202, 123, 0), Direction.EAST),
            new TotemBlockPos(new Vec3(211, 137, 21), Direction.EAST),
            new TotemBlockPos(new Vec3(207, 118, 15), Direction.EAST),

            new TotemBlockPos(new Vec3(186, 116, 36), Direction.SOUTH),
            new TotemBlockPos(new Vec3(180, 139, 39), Direction.SOUTH),
            new TotemBlockPos(new Vec3(168, 125, 45), Direction.SOUTH),

            new TotemBlockPos(new Vec3(156, 118, 2), Direction.WEST),
            new TotemBlockPos(new Vec3(151, 140, 10), Direction.WEST),
            new TotemBlockPos(new Vec3(154, 125, 20), Direction.WEST)
    };
    /**
     * Left at 0 unless spawnAtPhase1 sets it to 1. The main totem and the animation totem
     * therefore never get the phase-1 damage filter.
     */
    private int phase;

    public TesseractTotemEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.m_6593_(Component.m_237119_());
        this.m_20340_(false);
    }

    private TesseractTotemEntity(Level level) {
        this(ModEntities.TESSERACT_TOTEM.get(), level);
    }

    /**
     * count must be between 0 and 12: subList throws IndexOutOfBoundsException outside that range.
     * Shuffling a copy and taking a prefix gives count distinct spots, with no duplicates, and
     * leaves TOTEMS_BLOCK_POS untouched.
     */
    public static void spawnWithAnimationOnBoss(Level level, TesseractEntity boss, int count, boolean isOnePhase) {
        TesseractTotemEntity animatedEntity = spawnAtAnimationForBoss(level, boss);

        List<TotemBlockPos> availablePositions = new ArrayList<>(Arrays.asList(TOTEMS_BLOCK_POS));
        Collections.shuffle(availablePositions);
        List<TotemBlockPos> randomPositions = availablePositions.subList(0, count);

        // Runs after the spawn animation; randomPositions is captured when the task is built, so
        // the spots are fixed at call time.
        Runnable spawnTotemsOnRandomPos = () -> {
            animatedEntity.m_146870_();
            if (isOnePhase) {
                for (TotemBlockPos totemPos : randomPositions) {
                    spawnAtPhase1(totemPos, level);
                }
                // In this branch the main totem also gets gravity DOWN set explicitly; the else
                // branch sets no gravity direction for it.
                TesseractTotemEntity fixedGravityEntity = spawnAtPhase2(MAIN_TOTEM_BLOCK_POS, level);
                GravityChangerAPI.setBaseGravityDirection(fixedGravityEntity, Direction.DOWN);
            } else {
                spawnAtPhase2(MAIN_TOTEM_BLOCK_POS, level);
            }
        };

        TimeableManager.postDelayed(spawnTotemsOnRandomPos, SPAWN_ANIMATION.durationTicks());
    }

    private static TesseractTotemEntity spawnAtAnimationForBoss(Level level, TesseractEntity tesseract) {
        TesseractTotemEntity animatedEntity = new TesseractTotemEntity(level);
        // Puts the totem above the boss's head. For a boss of height 3 the offset is 3 + 0.7 = 3.7
        // blocks, or 5.7 while the boss is in phase 1.
        animatedEntity.m_146884_(tesseract.m_20182_()
                .m_82520_(0, tesseract.m_20206_() + 0.7 + (tesseract.getPhase() == 1 ? 2 : 0), 0));
        animatedEntity.m_20242_(true);
        level.m_7967_(animatedEntity);
        // Triggered after the entity is added to the level, so the handler starts the animation on
        // a live entity.
        animatedEntity.animationHandler.triggerAnimation(SPAWN_ANIMATION);
        return animatedEntity;
    }

    private static void spawnAtPhase1(TotemBlockPos totemPos, Level level) {
        TesseractTotemEntity entity = new TesseractTotemEntity(level);
        entity.setPhase(1);
        // Adding 0.5 on each axis moves the totem from the block corner to the block centre.
        entity.m_146884_(totemPos.pos.m_82520_(0.5, 0.5, 0.5));
        level.m_7967_(entity);
        // Gravity is set after the entity joins the level. It uses the direction paired with the
        // spot, so each totem stands on its own wall or ceiling.
        GravityChangerAPI.setBaseGravityDirection(entity, totemPos.direction);
    }

    private static TesseractTotemEntity spawnAtPhase2(Vec3 totemPos, Level level) {
        TesseractTotemEntity entity = new TesseractTotemEntity(level);
        // The attribute base and the entity's own value both get 30, so the totem doesn't keep the
        // 3 from createAttributes. Unlike phase 1, y gets no 0.5, so it sits on the block's bottom
        // face.
        entity.m_21051_(Attributes.f_22276_).m_22100_(PHASE_2_HEALTH);
        entity.m_21153_(PHASE_2_HEALTH);
        entity.m_146884_(totemPos.m_82520_(0.5, 0, 0.5));
        level.m_7967_(entity);
        return entity;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controller) {
        // "main" loops idle at all times, while "trigger" holds an empty animation until "spawn"
        // is fired by name through animationHandler.
        controller.add(new AnimationController<>(this, "main", 5, state -> state.setAndContinue(IDLE_ANIMATION)));
        controller.add(new AnimationController<>(this, "trigger", 5, state -> state.setAndContinue(RawAnimation.begin()))
                .triggerableAnim("spawn", SPAWN_ANIMATION.getRawAnimationThenPlay()));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Moves the handler's timers forward each tick; the immunity check below reads whether
        // SPAWN_ANIMATION is still active.
        this.animationHandler.handleAnimationTicks();
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // Counts as immune to every source while the spawn animation runs, on top of the base
        // rules.
        return super.m_6673_(source) || animationHandler.isAnimationActive(SPAWN_ANIMATION);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Sources tagged f_268484_ are refused for every totem, whatever its phase.
        if (source.m_269533_(DamageTypeTags.f_268484_))
            return false;
        // Phase-1 totems accept only sources tagged f_268524_, so any other hit returns false
        // before reaching the base handler.
        if (getPhase() == 1) {
            boolean isRangedDamage = source.m_269533_(DamageTypeTags.f_268524_);
            if (!isRangedDamage) {
                return false;
            }
        }
        return super.m_6469_(source, amount);
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        SoundEvent[] hitSounds = new SoundEvent[]{
                ModSounds.BOSS_HIT_1.get(),
                ModSounds.BOSS_HIT_2.get()
        };
        // Picks one of the two sounds with equal chance, since the index is drawn from 0 to length
        // - 1.
        return hitSounds[this.f_19796_.m_188503_(hitSounds.length)];
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    protected void m_7324_(Entity entity) {
    }

    @Override
    public void m_5997_(double pX, double pY, double pZ) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Base values PHASE_1_HEALTH, 1 and 0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.m_21183_()
                .m_22268_(Attributes.f_22276_, PHASE_1_HEALTH)
                .m_22268_(Attributes.f_22278_, 1.)
                .m_22268_(Attributes.f_22279_, 0.);
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        // The totem carries no items: every slot reads as the empty stack and the setter below
        // discards what it is given.
        return Collections.emptyList();
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return ItemStack.f_41583_;
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
    }

    @Override
    public HumanoidArm m_5737_() {
        return null;
    }

    @Override
    public AnimationHandler getAnimationHandler() {
        return animationHandler;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public int getPhase() {
        return phase;
    }

    record TotemBlockPos(Vec3 pos, Direction direction) {
    }
}
