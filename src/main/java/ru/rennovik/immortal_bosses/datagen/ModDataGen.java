/*
 * Hooks the mod's data generators into Forge's GatherDataEvent. register adds gatherData as a
 * listener. When the event fires, gatherData reads the generator, output, file helper and registry
 * lookup from it. It then adds the server-side providers (datapack registries, advancements, block
 * tags) and the client-side ones (block states, item models, Russian language, sounds).
 */
package ru.rennovik.immortal_bosses.datagen;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.data.ForgeAdvancementProvider;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.IEventBus;

import ru.rennovik.immortal_bosses.datagen.providers.ModAdvancementProvider;
import ru.rennovik.immortal_bosses.datagen.providers.ModBlockStateProvider;
import ru.rennovik.immortal_bosses.datagen.providers.ModBlockTagGenerator;
import ru.rennovik.immortal_bosses.datagen.providers.ModItemModelProvider;
import ru.rennovik.immortal_bosses.datagen.providers.ModLanguageProvider;
import ru.rennovik.immortal_bosses.datagen.providers.ModRegisterDatapack;
import ru.rennovik.immortal_bosses.datagen.providers.ModSoundProvider;

public class ModDataGen {
    public static void register(IEventBus eventBus) {
        // The bus given must be the one GatherDataEvent is posted on, or gatherData never runs.
        eventBus.addListener(ModDataGen::gatherData);
    }

    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        // This is a future rather than a ready lookup, so providers that need registry contents
        // wait for it themselves.
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // Each provider runs only when its side is requested: includeServer gates data files and
        // includeClient gates asset files.
        generator.addProvider(event.includeServer(), new ModRegisterDatapack(output, lookupProvider));
        generator.addProvider(event.includeServer(), new ForgeAdvancementProvider(output, lookupProvider, existingFileHelper, List.of(new ModAdvancementProvider())));
        generator.addProvider(event.includeServer(), new ModBlockTagGenerator(output, lookupProvider, existingFileHelper));

        generator.addProvider(event.includeClient(), new ModBlockStateProvider(output, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModItemModelProvider(output, existingFileHelper));
        // Only the ru_ru locale is generated.
        generator.addProvider(event.includeClient(), new ModLanguageProvider(output, "ru_ru"));
        generator.addProvider(event.includeClient(), new ModSoundProvider(output, existingFileHelper));
    }
}
