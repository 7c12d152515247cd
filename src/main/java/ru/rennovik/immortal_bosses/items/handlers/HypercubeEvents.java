/*
 * Cancels a player's pending HypercubeItem teleport whenever that player takes damage, by
 * listening to LivingHurtEvent.
 */
package ru.rennovik.immortal_bosses.items.handlers;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.rennovik.immortal_bosses.items.HypercubeItem;

@Mod.EventBusSubscriber(modid = "immortal_bosses")
public class HypercubeEvents {

    @SubscribeEvent
    public static void onPlayerHurt(LivingHurtEvent event) {
        // The ServerPlayer check skips client-side players and every other living entity.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // cancelTeleport is called only for a player that waitForTeleport reports as waiting.
        if (HypercubeItem.waitForTeleport(player)) {
            HypercubeItem.cancelTeleport(player);
        }
    }
}
