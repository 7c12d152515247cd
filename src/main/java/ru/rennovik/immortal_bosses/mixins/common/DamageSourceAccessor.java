/*
 * Mixin invoker that lets code call DamageSources' source method directly. It builds a
 * DamageSource from a DamageType key plus optional direct and causing entities, once a
 * DamageSources instance is cast to this interface.
 */
package ru.rennovik.immortal_bosses.mixins.common;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(DamageSources.class)
public interface DamageSourceAccessor {
    @Invoker("source")
    DamageSource invokeSource(ResourceKey<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity);
}
