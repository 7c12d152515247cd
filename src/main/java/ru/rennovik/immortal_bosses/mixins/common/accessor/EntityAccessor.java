/*
 * Mixin accessor that exposes Entity's isInsidePortal field as a boolean through the
 * immortal$isIsInsidePortal getter.
 */
package ru.rennovik.immortal_bosses.mixins.common.accessor;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Entity.class)
public interface EntityAccessor {
    @Accessor("isInsidePortal")
    boolean immortal$isIsInsidePortal();
}
