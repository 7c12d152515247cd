/*
 * Widens Curios' keep-inventory decision when a player's drops are handled. The value stored into
 * finalKeepInventory inside Curios' playerDrops lambda is forced to true when the dying entity is
 * in ModLevels.ARENA_LEVEL, and otherwise keeps whatever Curios computed.
 */
package ru.rennovik.immortal_bosses.mixins.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import ru.rennovik.immortal_bosses.registry.ModLevels;

import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.common.event.CuriosEventHandler;

@Mixin(CuriosEventHandler.class)
public abstract class MixinCuriosEventHandler {
    /**
     * ordinal = 0 targets the first store to that local. remap = false is needed because the
     * target is a Curios lambda, so its name and descriptor must match that lambda exactly.
     */
    @ModifyVariable(method = "lambda$playerDrops$20(Lnet/minecraftforge/event/entity/living/LivingDropsEvent;Lnet/minecraft/world/entity/LivingEntity;Ltop/theillusivec4/curios/api/type/capability/ICuriosItemHandler;)V", at = @At(value = "STORE", ordinal = 0), name = "finalKeepInventory", remap = false)
    private static boolean modifyKeepInventory(boolean finalKeepInventory, LivingDropsEvent evt, LivingEntity livingEntity, ICuriosItemHandler handler) {
        // Dimensions are compared by reference with ==, which works because ResourceKey instances
        // are shared.
        return finalKeepInventory || livingEntity.m_9236_().m_46472_() == ModLevels.ARENA_LEVEL;
    }
}
