/*
 * Declares the registry entries that the datapack generator writes out as JSON: two dimension
 * types from ModLevels.createDimensionType, level stems from ModLevels.bootstrapLevelStem and
 * biomes from ModBiomes.bootstrap. The static builder is handed to DatapackBuiltinEntriesProvider,
 * which writes only the entries in the immortal_bosses namespace.
 */
package ru.rennovik.immortal_bosses.datagen.providers;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;

import ru.rennovik.immortal_bosses.registry.ModBiomes;
import ru.rennovik.immortal_bosses.registry.ModLevels;

public class ModRegisterDatapack extends DatapackBuiltinEntriesProvider {

    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .m_254916_(Registries.f_256787_,
                    context -> {
                        // Each key gets its own createDimensionType() call, so both dimension
                        // types are built by the same factory.
                        context.m_255272_(ModLevels.HYPERSPACE_DIMENSION_TYPE, ModLevels.createDimensionType());
                        context.m_255272_(ModLevels.ARENA_DIMENSION_TYPE, ModLevels.createDimensionType());
                    })
            .m_254916_(Registries.f_256862_, ModLevels::bootstrapLevelStem)
            .m_254916_(Registries.f_256952_, ModBiomes::bootstrap);

    public ModRegisterDatapack(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries, BUILDER, Set.of("immortal_bosses"));
    }
}
