/*
 * A chunk generator that leaves every chunk as it receives it. The surface, carving, feature,
 * structure and fill steps all add nothing, and every height query gets a fixed number that does
 * not depend on its arguments. The only state saved with the generator is its biome source,
 * through CODEC. Because of this, the values returned below are the only things that decide what
 * other code learns about the terrain.
 */
package ru.rennovik.immortal_bosses.dimension;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class ArenaChunkGenerator extends ChunkGenerator {
    /**
     * Encodes and decodes only the "biome_source" field, through BiomeSource.f_47888_. Decoding
     * builds the generator with the BiomeSource constructor, because that field's type picks that
     * overload.
     */
    public static final Codec<ArenaChunkGenerator> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    BiomeSource.f_47888_.fieldOf("biome_source")
                            .forGetter(ChunkGenerator::m_62218_)
            ).apply(instance, ArenaChunkGenerator::new)
    );

    public ArenaChunkGenerator(BiomeSource biomeSource) {
        super(biomeSource);
    }

    /**
     * Passes the fixed source to the same super constructor, so it behaves exactly like the
     * BiomeSource overload.
     */
    public ArenaChunkGenerator(FixedBiomeSource biomeSource) {
        super(biomeSource);
    }

    /**
     * Returns CODEC, so a saved generator is written and read back with the single field above.
     */
    @Override
    protected Codec<? extends ChunkGenerator> m_6909_() {
        return CODEC;
    }

    /**
     * Empty, so the surface step places no blocks in the chunk.
     */
    @Override
    public void m_214194_(WorldGenRegion level, StructureManager structureManager, RandomState randomState, ChunkAccess chunk) {
    }

    /**
     * Empty: the seed and the carving stage are ignored, so nothing is carved.
     */
    @Override
    public void m_213679_(WorldGenRegion worldGenRegion, long seed, RandomState randomState, BiomeManager biomeManager, StructureManager structureManager, ChunkAccess chunkAccess, GenerationStep.Carving carving) {
    }

    @Override
    public int m_6331_() {
        return 256;
    }

    /**
     * Hands back an already completed future holding the same chunk. No task is queued on the
     * executor, and the chunk's contents stay as they were.
     */
    @Override
    public CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState randomState, StructureManager structureManager, ChunkAccess chunkAccess) {
        return CompletableFuture.completedFuture(chunkAccess);
    }

    @Override
    public int m_6337_() {
        return -64;
    }

    @Override
    public int m_142062_() {
        return 0;
    }

    /**
     * Gives 64 for every x, z and heightmap type, without looking at the chunk.
     */
    @Override
    public int m_214096_(int x, int z, Heightmap.Types heightmapType, LevelHeightAccessor levelHeightAccessor, RandomState randomState) {
        return 64;
    }

    /**
     * A column that starts at y 0 and holds exactly one f_50016_ state. Any lookup at x or z gets
     * this same column.
     */
    @Override
    public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor levelHeightAccessor, RandomState randomState) {
        return new NoiseColumn(0, new BlockState[]{Blocks.f_50016_.m_49966_()});
    }

    @Override
    public void m_213600_(List<String> list, RandomState randomState, BlockPos blockPos) {

    }

    @Override
    public void m_6929_(WorldGenRegion worldGenRegion) {

    }


    private static boolean isInWorldGenRegion(WorldGenRegion region, BlockPos pos) {
        int chunkX = pos.m_123341_() >> 4;
        int chunkZ = pos.m_123343_() >> 4;
        return region.m_7232_(chunkX, chunkZ);
    }

    /**
     * Returns 2 whatever level is passed.
     */
    @Override
    public int m_142051_(LevelHeightAccessor level) {
        return 2;
    }

    @Override
    public void m_255037_(RegistryAccess pRegistryAccess, ChunkGeneratorStructureState pStructureState, StructureManager pStructureManager, ChunkAccess pChunk, StructureTemplateManager pStructureTemplateManager) {
    }

    @Override
    public void m_223076_(WorldGenLevel pLevel, StructureManager pStructureManager, ChunkAccess pChunk) {
    }

}
