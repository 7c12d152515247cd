/*
 * Forwards damage and death events to the NonEuclideanRobes item in a server player's chest slot.
 * Two LivingHurtEvent listeners share the same lookup. One, at LOW priority, calls
 * onDamageEventLow for any hurt wearer. The other, at default priority, calls
 * onDamageEventLivingSource only when the source's m_7640_ is a LivingEntity, so for the same hit
 * it runs first. The death listener calls applyRandomEffect(player, true) on a robe wearer taken
 * from the source's m_7639_, but only when the dying entity is a server player.
 */
package ru.rennovik.immortal_bosses.armors.handlers;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.rennovik.immortal_bosses.armors.NonEuclideanRobes;

@Mod.EventBusSubscriber(modid = "immortal_bosses", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EventsForAbility {

    // Способности нагрудника неевклидовой брони
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void endEntityHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ItemStack chestStack = player.m_6844_(EquipmentSlot.CHEST);
            if (chestStack.m_41720_() instanceof NonEuclideanRobes nonEuclideanRobes) {
                nonEuclideanRobes.onDamageEventLow(event, player);
            }
        }
    }

    @SubscribeEvent
    public static void onEntityHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof ServerPlayer player && event.getSource().m_7640_() instanceof LivingEntity entity) {
            ItemStack chestStack = player.m_6844_(EquipmentSlot.CHEST);
            if (chestStack.m_41720_() instanceof NonEuclideanRobes nonEuclideanRobes) {
                nonEuclideanRobes.onDamageEventLivingSource(event, player, entity);
            }

        }
    }

    /**
     * Because receiveCanceled is set, the effect is still applied when another listener has
     * canceled the death.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
    public static void onConfirmedDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer) {
            // Here player is the one taken from the damage source, not the dying entity, and only
            // its chest slot is checked.
            if (event.getSource().m_7639_() instanceof ServerPlayer player) {
                ItemStack chestStack = player.m_6844_(EquipmentSlot.CHEST);
                if (chestStack.m_41720_() instanceof NonEuclideanRobes nonEuclideanRobes) {
                    nonEuclideanRobes.applyRandomEffect(player, true);
                }
            }
        }
    }

}
