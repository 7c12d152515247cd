/*
 * Fires the end challenge trigger for a player once all four listed advancements are complete. An
 * earned advancement whose ID is not in the list is ignored. For a listed one, each listed
 * advancement is looked up on the server and the player's progress on it is checked, stopping at
 * the first that is missing or unfinished.
 */
package ru.rennovik.immortal_bosses.handlers;

import java.util.Arrays;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.rennovik.immortal_bosses.advancements.CreatePaintingTrigger;
import ru.rennovik.immortal_bosses.advancements.DefeatInTimeTrigger;
import ru.rennovik.immortal_bosses.advancements.DefeatTrigger;
import ru.rennovik.immortal_bosses.advancements.EndChallengeTrigger;
import ru.rennovik.immortal_bosses.advancements.NoDamageDefeatTrigger;

@Mod.EventBusSubscriber(modid = "immortal_bosses", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AdvancementHandler {

    private static final ResourceLocation[] REQUIRED_ADVS = {
            CreatePaintingTrigger.ID,
            DefeatTrigger.ID,
            DefeatInTimeTrigger.ID,
            NoDamageDefeatTrigger.ID
    };

    @SubscribeEvent
    public static void onAdvancementEarned(AdvancementEvent.AdvancementEarnEvent event) {
        // The cast is unconditional, so every entity reaching this event must be a ServerPlayer.
        ServerPlayer player = (ServerPlayer) event.getEntity();
        Advancement earnedAdv = event.getAdvancement();
        ResourceLocation earnedId = earnedAdv.m_138327_();

        boolean isRequired = Arrays.stream(REQUIRED_ADVS).anyMatch(req -> req.equals(earnedId));
        if (!isRequired) return;

        boolean allDone = true;
        for (ResourceLocation reqLoc : REQUIRED_ADVS) {
            Advancement requiredAdv = player.m_20194_().m_129889_()
                    .m_136041_(reqLoc);

            // An ID that the server lookup doesn't find counts as not done, so the trigger can't
            // fire while any listed advancement is absent.
            if (requiredAdv == null) {
                allDone = false;
                break;
            }

            AdvancementProgress progress = player.m_8960_()
                    .m_135996_(requiredAdv);

            if (!progress.m_8193_()) {
                allDone = false;
                break;
            }
        }

        // For example, earning the last of the four after the other three reaches here with
        // allDone still true; earning an earlier one stops at the first unfinished entry.
        if (allDone) {
            EndChallengeTrigger.get().trigger(player);
        }
    }
}
