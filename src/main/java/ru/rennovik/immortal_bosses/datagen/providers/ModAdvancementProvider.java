/*
 * Generates five advancements that form a tree: createPainting is the root, defeatTesseract sits
 * under it, and three harder goals sit under defeatTesseract. Each has one criterion, named after
 * its trigger ID's path, and is saved under that same trigger ID, so advancement IDs and trigger
 * IDs match. A save result is kept only where a later advancement needs it as its parent, which
 * fixes the building order.
 */
package ru.rennovik.immortal_bosses.datagen.providers;

import java.util.function.Consumer;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.FrameType;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.data.ForgeAdvancementProvider;

import ru.rennovik.immortal_bosses.advancements.CreatePaintingTrigger;
import ru.rennovik.immortal_bosses.advancements.DefeatInTimeTrigger;
import ru.rennovik.immortal_bosses.advancements.DefeatTrigger;
import ru.rennovik.immortal_bosses.advancements.EndChallengeTrigger;
import ru.rennovik.immortal_bosses.advancements.NoDamageDefeatTrigger;
import ru.rennovik.immortal_bosses.registry.ModBlocks;
import ru.rennovik.immortal_bosses.registry.ModItems;

public class ModAdvancementProvider implements ForgeAdvancementProvider.AdvancementGenerator {
    public void generate(HolderLookup.Provider registries, Consumer<Advancement> saver, ExistingFileHelper existingFileHelper) {
        // The root of the tree, and the only advancement with a background texture; the four
        // children pass null.
        Advancement createPainting = Advancement.Builder.m_138353_()
                .m_138371_(ModItems.HYPERCUBE.get().m_5456_(),
                        Component.m_237115_("advancement.immortal_bosses.create_painting.title"),
                        Component.m_237115_("advancement.immortal_bosses.create_painting.description"),
                        new ResourceLocation("textures/gui/advancements/backgrounds/adventure.png"),
                        FrameType.CHALLENGE,
                        true, true, false)
                .m_138386_(CreatePaintingTrigger.ID.m_135815_(), CreatePaintingTrigger.TriggerInstance.get())
                .save(saver, CreatePaintingTrigger.ID, existingFileHelper);

        // Built after createPainting because it needs the saved root as its parent, and its own
        // result in turn parents the three advancements below.
        Advancement defeatTesseract = Advancement.Builder.m_138353_()
                .m_138398_(createPainting)
                .m_138371_(ModBlocks.TROPHY_COG.get().m_5456_(),
                        Component.m_237115_("advancement.immortal_bosses.defeat_tesseract.title"),
                        Component.m_237115_("advancement.immortal_bosses.defeat_tesseract.description"),
                        null,
                        FrameType.TASK,
                        true, true, false)
                .m_138386_(DefeatTrigger.ID.m_135815_(), DefeatTrigger.TriggerInstance.tesseract())
                .save(saver, DefeatTrigger.ID, existingFileHelper);

        // The next three all share defeatTesseract as parent and need nothing from each other, so
        // their order among themselves does not matter.
        Advancement.Builder.m_138353_()
                .m_138398_(defeatTesseract)
                .m_138371_(ModBlocks.TROPHY_HOURGLASS.get().m_5456_(),
                        Component.m_237115_("advancement.immortal_bosses.defeat_in_time_tesseract.title"),
                        Component.m_237115_("advancement.immortal_bosses.defeat_in_time_tesseract.description"),
                        null,
                        FrameType.GOAL,
                        true, true, false)
                .m_138386_(DefeatInTimeTrigger.ID.m_135815_(), DefeatInTimeTrigger.TriggerInstance.tesseract())
                .save(saver, DefeatInTimeTrigger.ID, existingFileHelper);

        // Uses the challenge frame, like the root and the end challenge; the timed goal alone uses
        // the goal frame, and defeatTesseract the task frame.
        Advancement.Builder.m_138353_()
                .m_138398_(defeatTesseract)
                .m_138371_(ModBlocks.TROPHY_HEART.get().m_5456_(),
                        Component.m_237115_("advancement.immortal_bosses.no_damage_tesseract.title"),
                        Component.m_237115_("advancement.immortal_bosses.no_damage_tesseract.description"),
                        null,
                        FrameType.CHALLENGE,
                        true, true, false)
                .m_138386_(NoDamageDefeatTrigger.ID.m_135815_(), NoDamageDefeatTrigger.TriggerInstance.tesseract())
                .save(saver, NoDamageDefeatTrigger.ID, existingFileHelper);

        // Uses the trigger's get() instance rather than a tesseract-specific one.
        Advancement.Builder.m_138353_()
                .m_138398_(defeatTesseract)
                .m_138371_(ModItems.ENLIGHTENMENT_STAR.get().m_5456_(),
                        Component.m_237115_("advancement.immortal_bosses.end_challenge.title"),
                        Component.m_237115_("advancement.immortal_bosses.end_challenge.description"),
                        null,
                        FrameType.CHALLENGE,
                        true, true, false)
                .m_138386_(EndChallengeTrigger.ID.m_135815_(), EndChallengeTrigger.TriggerInstance.get())
                .save(saver, EndChallengeTrigger.ID, existingFileHelper);
    }
}
