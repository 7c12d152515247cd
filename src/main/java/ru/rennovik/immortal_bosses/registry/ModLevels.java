/*
 * Sets up the mod's two dimensions, hyperspace and arena. It registers the codecs of their chunk
 * generators and holds the keys of each dimension's level, dimension type and level stem. During
 * data generation, bootstrapLevelStem joins a dimension type, the void biome and a generator into
 * one LevelStem per dimension, and createDimensionType supplies dimension type settings. Only the
 * codec register needs the event bus, because the keys are plain values.
 */
package ru.rennovik.immortal_bosses.registry;

import com.mojang.serialization.Codec;

import java.util.OptionalLong;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import ru.rennovik.immortal_bosses.dimension.ArenaChunkGenerator;
import ru.rennovik.immortal_bosses.dimension.HyperspaceChunkGenerator;

public class ModLevels {
    /**
     * Codecs registered here let the game write and read a stem's generator by its registered id,
     * so these ids must stay stable once worlds exist.
     */
    public static final DeferredRegister<Codec<? extends ChunkGenerator>> CHUNK_GENERATORS = DeferredRegister.create(
            Registries.f_256783_,
            "immortal_bosses"
    );
    public static final RegistryObject<Codec<HyperspaceChunkGenerator>> HYPERSPACE_GENERATOR = CHUNK_GENERATORS.register(
            "hyperspace_generator",
            () -> HyperspaceChunkGenerator.CODEC
    );
    /**
     * Shares the location immortal_bosses:hyperspace with HYPERSPACE_LEVEL_STEM, which is how a
     * stem and its level are matched, while the dimension type has its own id, hyperspace_type.
     */
    public static final ResourceKey<Level> HYPERSPACE_LEVEL = ResourceKey.m_135785_(
            Registries.f_256858_,
            new ResourceLocation("immortal_bosses", "hyperspace")
    );
    public static final ResourceKey<DimensionType> HYPERSPACE_DIMENSION_TYPE = ResourceKey.m_135785_(
            Registries.f_256787_,
            new ResourceLocation("immortal_bosses", "hyperspace_type")
    );
    public static final ResourceKey<LevelStem> HYPERSPACE_LEVEL_STEM = ResourceKey.m_135785_(
            Registries.f_256862_,
            new ResourceLocation("immortal_bosses", "hyperspace")
    );
    public static final RegistryObject<Codec<ArenaChunkGenerator>> ARENA_GENERATOR = CHUNK_GENERATORS.register(
            "arena_generator",
            () -> ArenaChunkGenerator.CODEC
    );
    /**
     * Follows the same pattern as hyperspace: the level and the stem share immortal_bosses:arena,
     * and the type uses arena_type.
     */
    public static final ResourceKey<Level> ARENA_LEVEL = ResourceKey.m_135785_(
            Registries.f_256858_,
            new ResourceLocation("immortal_bosses", "arena")
    );
    public static final ResourceKey<DimensionType> ARENA_DIMENSION_TYPE = ResourceKey.m_135785_(
            Registries.f_256787_,
            new ResourceLocation("immortal_bosses", "arena_type")
    );
    public static final ResourceKey<LevelStem> ARENA_LEVEL_STEM = ResourceKey.m_135785_(
            Registries.f_256862_,
            new ResourceLocation("immortal_bosses", "arena")
    );
    public static void register(IEventBus eventBus) {
        CHUNK_GENERATORS.register(eventBus);
    }
    public static void bootstrapLevelStem(BootstapContext<LevelStem> context) {
        // Both lookups resolve entries by key, so the two dimension types and VOID_BIOME must be
        // registered under these keys in the same data generation run.
        HolderGetter<DimensionType> dimensionTypes = context.m_255420_(Registries.f_256787_);
        HolderGetter<Biome> biomes = context.m_255420_(Registries.f_256952_);

        Holder<DimensionType> hyperspaceDimensionType = dimensionTypes.m_255043_(HYPERSPACE_DIMENSION_TYPE);
        Holder<DimensionType> arenaDimensionType = dimensionTypes.m_255043_(ARENA_DIMENSION_TYPE);

        Holder<Biome> voidBiome = biomes.m_255043_(ModBiomes.VOID_BIOME);
        // Both generators share one FixedBiomeSource, so every position in both dimensions gets
        // the void biome.
        BiomeSource voidBiomeSource = new FixedBiomeSource(voidBiome);

        HyperspaceChunkGenerator hyperspaceChunkGenerator = new HyperspaceChunkGenerator(voidBiomeSource);
        ArenaChunkGenerator arenaChunkGenerator = new ArenaChunkGenerator(voidBiomeSource);

        LevelStem hyperspaceStem = new LevelStem(hyperspaceDimensionType, hyperspaceChunkGenerator);
        LevelStem arenaStem = new LevelStem(arenaDimensionType, arenaChunkGenerator);

        // The stems go under the *_LEVEL_STEM keys, and each one pairs a generator with its own
        // dimension type.
        context.m_255272_(HYPERSPACE_LEVEL_STEM, hyperspaceStem);
        context.m_255272_(ARENA_LEVEL_STEM, arenaStem);
    }

    /**
     * Returns a new DimensionType with fixed settings on each call. minY 0 and height 256 give a
     * build range of 0 to 255, and both values must stay multiples of 16, with logicHeight no
     * greater than height, or the DimensionType constructor throws.
     */
    public static DimensionType createDimensionType() {
        return new DimensionType(
                OptionalLong.of(6000L),   // fixedTime: 6000L — фиксированное время суток
                true,                     // hasSkylight: true — солнечный свет всегда доходит до земли (в открытом небе)
                false,                    // hasCeiling: false — отсутствует потолок, как на поверхности
                false,                    // ultraWarm: false — температура нормальная как в Overworld
                false,                    // natural: false — искусственно созданное измерение
                1.0D,                     // coordinateScale: 1.0D — координаты идут 1:1, как в Overworld
                false,                    // bedWorks: false — нельзя спать в кровати
                false,                    // respawnAnchorWorks: false — якорь возрождения не работает
                0,                        // minY: 0 — минимальная высота строительства
                256,                      // height: 256 — стандартная высота строительного поля
                256,                      // logicHeight: 256
                BlockTags.f_13058_, // infiniburn: блоки, которые горят всегда
                new ResourceLocation("minecraft", "overworld"), // effectsLocation: визуальные эффекты как в Overworld
                0.0F,                     // ambientLight: 0.0F — отсутствует собственное освещение
                new DimensionType.MonsterSettings(
                        false,              // piglinSafe: false
                        false,              // hasRaids: false — разбойные нашествия невозможны
                        ConstantInt.m_146483_(0),  // monsterSpawnLightTest: 0
                        7                   // monsterSpawnBlockLightLimit: 7 — лимит блока света для спавна монстров (0-15)
                )
        );
    }
}
