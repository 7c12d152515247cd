/*
 * Checks three things: the advancement triggers grant their own advancements to one player at a
 * time, the end-challenge advancement follows the other four, and the Architect's screen draws the
 * earned trophy. Each test works with players under its own names.
 */
package ru.rennovik.immortal_bosses;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.host.Host;
import org.junit.jupiter.api.Test;

import ru.rennovik.immortal_bosses.advancements.CreatePaintingTrigger;
import ru.rennovik.immortal_bosses.advancements.DefeatInTimeTrigger;
import ru.rennovik.immortal_bosses.advancements.DefeatTrigger;
import ru.rennovik.immortal_bosses.advancements.EndChallengeTrigger;
import ru.rennovik.immortal_bosses.advancements.NoDamageDefeatTrigger;
import ru.rennovik.immortal_bosses.entity.ArchitectEntity;
import ru.rennovik.immortal_bosses.gui.screen.ArchitectScreen;
import ru.rennovik.immortal_bosses.utils.AdvancementUtil;

class AdvancementsTest extends HostTestBase {
    /**
     * Four triggers in the same order as the ids list in the first test, so index i fires the
     * trigger for ids.get(i). The end-challenge trigger is left out.
     */
    private static final List<Consumer<ServerPlayer>> REQUIRED = List.of(
            p -> CreatePaintingTrigger.get().trigger(p), p -> DefeatTrigger.get().trigger(p),
            p -> DefeatInTimeTrigger.get().trigger(p), p -> NoDamageDefeatTrigger.get().trigger(p));

    @Test
    void eachTriggerGrantsItsAdvancementToThatPlayerOnly() {
        // other never fires anything, so it checks that each grant reaches only the target player.
        ServerPlayer player = newPlayer("achiever"), other = newPlayer("bystander");
        List<ResourceLocation> ids = List.of(CreatePaintingTrigger.ID, DefeatTrigger.ID, DefeatInTimeTrigger.ID, NoDamageDefeatTrigger.ID);
        for (int i = 0; i < ids.size(); i++) {
            assertFalse(AdvancementUtil.hasAdvancement(player, ids.get(i)));
            REQUIRED.get(i).accept(player);
            assertTrue(AdvancementUtil.hasAdvancement(player, ids.get(i)), ids.get(i).toString());
            assertFalse(AdvancementUtil.hasAdvancement(other, ids.get(i)));
        }
        ServerPlayer finisher = newPlayer("finisher");
        EndChallengeTrigger.get().trigger(finisher);
        assertTrue(AdvancementUtil.hasAdvancement(finisher, EndChallengeTrigger.ID));
        // An id with no advancement behind it reads false rather than failing.
        assertFalse(AdvancementUtil.hasAdvancement(finisher, new ResourceLocation(ImmortalBosses.MODID, "unknown")));
    }

    @Test
    void endChallengeComesWithTheLastOfTheFour() {
        ServerPlayer player = newPlayer("challenger");
        // Triggers 0 to 2 leave the end challenge locked; trigger 3 completes the set and grants
        // it.
        for (int i = 0; i < 3; i++) REQUIRED.get(i).accept(player);
        assertFalse(AdvancementUtil.hasAdvancement(player, EndChallengeTrigger.ID));
        REQUIRED.get(3).accept(player);
        assertTrue(AdvancementUtil.hasAdvancement(player, EndChallengeTrigger.ID));
    }

    @Test
    void architectScreenShowsEarnedTrophies() {
        ServerPlayer player = newPlayer("trophy_viewer");
        // The client follows this player so the screen opened below is this player's. The finally
        // restores Host.player even if an assertion fails.
        Host.follow(player);
        try {
            DefeatTrigger.get().trigger(player);
            ArchitectEntity architect = tradingArchitectBeside(player);
            Host.interact(player, architect, InteractionHand.MAIN_HAND);
            Host.tick(1);
            ArchitectScreen screen = assertInstanceOf(ArchitectScreen.class, Minecraft.m_91087_().f_91080_);
            int x = screen.getGuiLeft(), y = screen.getGuiTop();
            GuiGraphics frame = Minecraft.m_91087_().renderFrame(x + 105, y - 25, 0); // the trading layout: trophies 30 px up
            // Trophy icons are picked out by texture coordinates: u 280 with v 19 for the earned
            // one and v 40 for the rest, giving three icons in all, one of them earned.
            List<GuiGraphics.Draw> icons = frame.draws.stream().filter(d -> d.u() == 280 && (d.v() == 19 || d.v() == 40)).toList();
            assertEquals(1, icons.stream().filter(d -> d.v() == 19).count(), "earned: defeat_tesseract");
            assertEquals(2, icons.stream().filter(d -> d.v() == 40).count());
            // Takes the first tooltip drawn and joins its lines' text into a list string, or "" if
            // none was drawn.
            String tooltip = frame.draws.stream().filter(d -> d.kind().equals("tooltip")).map(d -> ((List<?>) d.what()).stream().map(c -> ((Component) c).getString()).toList().toString()).findFirst().orElse("");
            assertEquals("[tooltip.trophy.tesseract]", tooltip);
            // Closes the screen so later tests start with none open.
            Minecraft.m_91087_().setScreen(null);
            architect.m_146870_();
        } finally {
            Host.follow(Host.player);
        }
    }
}
