/*
 * Turns a vanilla painting into a mod portal painting when a player right-clicks it on the server
 * while holding EnigmaticItems.ENIGMATIC_ITEM. The interaction is cancelled, the painting voice
 * line is scheduled and the painting advancement is triggered. A PortalPaintingEntity is then
 * spawned at the painting's block position and the old painting is removed. One item is consumed
 * unless the player's f_35937_ ability flag is set.
 */
package ru.rennovik.immortal_bosses.handlers;

import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.decoration.Painting;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.rennovik.immortal_bosses.advancements.CreatePaintingTrigger;
import ru.rennovik.immortal_bosses.entity.PortalPaintingEntity;

@Mod.EventBusSubscriber(modid = "immortal_bosses", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PaintingClickHandler {

    @SubscribeEvent
    public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        ItemStack heldItem = player.m_21205_();

        if (event.getTarget() instanceof Painting painting) {
            // Only the server side does the conversion; on the client the ServerPlayer check
            // fails, so the interaction there is neither cancelled nor changed.
            if (player instanceof ServerPlayer serverPlayer) {
                if (heldItem.m_150930_(EnigmaticItems.ENIGMATIC_ITEM)) {
                    event.setCanceled(true);

                    Direction facing = painting.m_6350_();
                    BlockPos paintingBlockPos = painting.m_20183_();

                    AudioHandler.onCreatePortalPainting(serverPlayer);

                    CreatePaintingTrigger.get().trigger(serverPlayer);

                    // The facing passed in is m_122424_ of the painting's facing. The new entity
                    // is spawned before the old painting is removed.
                    PortalPaintingEntity portal = new PortalPaintingEntity(event.getLevel(),
                            paintingBlockPos,
                            facing.m_122424_());
                    event.getLevel().m_7967_(portal);

                    painting.m_146870_();


                    if (!player.m_150110_().f_35937_) {
                        heldItem.m_41774_(1);
                    }
                }
            }
        }
    }
}
