/*
 * Defines the key and contents of the void_biome that both mod dimensions use. bootstrap registers
 * it during data generation, and makeHyperspaceBiome builds it with no mob spawns and no
 * generation features. ModLevels looks the biome up by VOID_BIOME, so the key and the registration
 * must stay in step.
 */
package ru.rennovik.immortal_bosses.registry;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.AmbientMoodSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class ModBiomes {
    /**
     * Key in the biome registry; ModLevels.bootstrapLevelStem resolves this same key into the
     * FixedBiomeSource shared by both generators.
     */
    public static final ResourceKey<Biome> VOID_BIOME = ResourceKey.m_135785_(
            Registries.f_256952_,
            new ResourceLocation("immortal_bosses", "void_biome")
    );

    public static void bootstrap(BootstapContext<Biome> context) {
        // The placed-feature and carver lookups come from the bootstrap context because the
        // generation settings builder takes them, even though nothing is added.
        context.m_255272_(
                VOID_BIOME,
                makeHyperspaceBiome(
                        context.m_255420_(Registries.f_256988_),
                        context.m_255420_(Registries.f_257003_)
                )
        );
    }

    /**
     * Returns a fresh Biome on each call; the lookups passed in are used only by the generation
     * settings builder.
     */
    public static Biome makeHyperspaceBiome(
            HolderGetter<PlacedFeature> placedFeatures,
            HolderGetter<ConfiguredWorldCarver<?>> carvers
    ) {
        // Без спавна мобов
        MobSpawnSettings.Builder spawnBuilder = new MobSpawnSettings.Builder();

        BiomeGenerationSettings.Builder biomeBuilder =
                new BiomeGenerationSettings.Builder(placedFeatures, carvers);
        // ничего не добавляем — нет руд, растений, структур

        return new Biome.BiomeBuilder()
                .m_264558_(false) // дождь / снег не идёт
                .m_47609_(0.8F)
                .m_47611_(0.0F)
                .m_47603_(
                        new BiomeSpecialEffects.Builder()
                                .m_48034_(0x3F76E4)   // водное голубое свечение
                                .m_48037_(0x050533) // глубина
                                .m_48040_(0x78A7FF)      // небо — лёгкий голубоватый
                                .m_48019_(0xC0D8FF)      // туман — лёгкий холодный блеск
                                .m_48027_(AmbientMoodSettings.f_47387_)
                                .m_48018_()
                )
                .m_47605_(spawnBuilder.m_48381_())
                .m_47601_(biomeBuilder.m_255380_())
                .m_47592_();
    }
}
