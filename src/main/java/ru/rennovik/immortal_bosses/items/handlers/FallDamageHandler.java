/*
 * Zeroes the fall distance of any player holding NON_EUCLIDEAN_STAFF in either hand when a
 * LivingFallEvent fires, so the fall damage Forge computes from that distance does not apply.
 */
package ru.rennovik.immortal_bosses.items.handlers;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.rennovik.immortal_bosses.registry.ModItems;

@Mod.EventBusSubscriber(modid = "immortal_bosses", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FallDamageHandler {

    @SubscribeEvent
    public static void cancelDamageFlight(LivingFallEvent event) {
        // Non-player entities keep their fall distance unchanged.
        if (!(event.getEntity() instanceof Player player)) return;

        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();

        // Either hand is enough, so a staff held only in the off hand still cancels the fall.
        if (mainHand.m_150930_(ModItems.NON_EUCLIDEAN_STAFF.get()) ||
                offHand.m_150930_(ModItems.NON_EUCLIDEAN_STAFF.get())) {

            event.setDistance(0);
        }
    }
}
