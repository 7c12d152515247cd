/*
 * A shield entity placed at a TesseractEntity's position when it is created; all it does is loop
 * an idle Geckolib animation. It keeps a reference to the boss but adds nothing to the parent's
 * tick. Its NBT read and write are empty, so nothing about it is saved.
 */
package ru.rennovik.immortal_bosses.entity.others;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import ru.rennovik.immortal_bosses.entity.TesseractEntity;
import ru.rennovik.immortal_bosses.registry.ModEntities;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ShieldEntity extends Entity implements GeoEntity {
    private final TesseractEntity boss;

    /**
     * This constructor leaves boss null. Nothing in this class removes a shield that has no boss.
     */
    public ShieldEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.boss = null;
    }

    /**
     * boss must be non-null, because its position is read at once. f_19794_ is set to true only
     * here, not in the type-and-level constructor.
     */
    public ShieldEntity(Level level, TesseractEntity boss) {
        super(ModEntities.SHIELD.get(), level);
        this.boss = boss;
        this.m_146884_(boss.m_20182_());
        this.f_19794_ = true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controller) {
        // A transition time of 0 starts the idle loop with no blending.
        controller.add(new AnimationController<>(this, "main", 0,
                state -> {
                    return state.setAndContinue(IDLE);
                }
        ));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    protected void m_8097_() {

    }

    @Override
    protected void m_7378_(CompoundTag tag) {}

    @Override
    protected void m_7380_(CompoundTag tag) {}
}
