/*
 * Records damage taken by server players during a Tesseract fight. On each hurt event it checks
 * whether the hurt entity is a ServerPlayer that TesseractFightManager lists as fighting, and if
 * so calls markDamage for that player.
 */
package ru.rennovik.immortal_bosses.entity.handlers;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.rennovik.immortal_bosses.utils.TesseractFightManager;

@Mod.EventBusSubscriber(modid = "immortal_bosses", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TesseractHandlers {
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // The player check runs only when m_5776_() of the entity's level is false. The pattern
        // match then rejects every entity that is not a ServerPlayer.
        if (!event.getEntity().m_9236_().m_5776_()) {
            if (event.getEntity() instanceof ServerPlayer player &&
                    TesseractFightManager.isFighting(player)) {
                TesseractFightManager.markDamage(player);
            }
        }
    }
}
