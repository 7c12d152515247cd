/*
 * Adds the three trophy blocks to two vanilla block tags during data generation. No other block,
 * the pedestal included, is tagged here.
 */
package ru.rennovik.immortal_bosses.datagen.providers;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

import ru.rennovik.immortal_bosses.registry.ModBlocks;

public class ModBlockTagGenerator extends BlockTagsProvider {
    public ModBlockTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "immortal_bosses", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider provider) {
        // Both tags receive the same three trophies, so a new trophy has to be added to both
        // lists.
        m_206424_(BlockTags.f_144282_)
                .m_255179_(
                        ModBlocks.TROPHY_COG.get(),
                        ModBlocks.TROPHY_HOURGLASS.get(),
                        ModBlocks.TROPHY_HEART.get());
        m_206424_(BlockTags.f_144286_)
                .m_255179_(
                        ModBlocks.TROPHY_COG.get(),
                        ModBlocks.TROPHY_HOURGLASS.get(),
                        ModBlocks.TROPHY_HEART.get());
    }

}
