/*
 * A chunk generator that builds a flat floor in every chunk during its surface step. It places
 * f_50752_ at y 70 and, at y 71, Create's polished_cut_limestone when that block is registered, or
 * f_50069_ when it is not. The four chunks that meet at the origin also get extra blocks. Chunk
 * (0,0) holds a PETRICITE_PEDESTAL at (0,72,0), whose POI is registered, and eight ochrum blocks
 * (or f_50074_) ring (0,71,0), each placed by the chunk that contains it. Height and noise queries
 * describe the same floor. The fill, carving, feature and structure steps add nothing, so the
 * surface step alone decides the terrain.
 */
package ru.rennovik.immortal_bosses.dimension;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.block.Block;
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

import ru.rennovik.immortal_bosses.blocks.PetricitePedestal;
import ru.rennovik.immortal_bosses.registry.ModBlocks;

public class HyperspaceChunkGenerator extends ChunkGenerator {
    /**
     * Saves only the biome source. Every floor choice below is made in code, not read from saved
     * data.
     */
    public static final Codec<HyperspaceChunkGenerator> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    BiomeSource.f_47888_.fieldOf("biome_source")
                            .forGetter(ChunkGenerator::m_62218_)
            ).apply(instance, HyperspaceChunkGenerator::new)
    );

    public HyperspaceChunkGenerator(BiomeSource biomeSource) {
        super(biomeSource);
    }

    public HyperspaceChunkGenerator(FixedBiomeSource biomeSource) {
        super(biomeSource);
    }

    @Override
    protected Codec<? extends ChunkGenerator> m_6909_() {
        return CODEC;
    }

    /**
     * Writes to all 16 by 16 columns of the chunk, using local x and z from 0 to 15 and calling
     * m_6978_ with false.
     */
    @Override
    public void m_214194_(WorldGenRegion region, StructureManager structureManager, RandomState randomState, ChunkAccess chunk) {
        ChunkPos chunkPos = chunk.m_7697_();
        chunk.m_141937_();
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                chunk.m_6978_(new BlockPos(x, 70, z), Blocks.f_50752_.m_49966_(), false);

                // The lookup is repeated for each column. When the result's block is f_50016_, the
                // limestone is taken to be unregistered, and f_50069_ is placed instead, so y 71
                // is never left unfilled.
                BlockState limestoneState = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("create", "polished_cut_limestone")).m_49966_();
                if (limestoneState.m_60734_() != Blocks.f_50016_) {
                    chunk.m_6978_(new BlockPos(x, 71, z), limestoneState, false);
                } else {
                    // Иначе ставим запасной блок
                    chunk.m_6978_(new BlockPos(x, 71, z), Blocks.f_50069_.m_49966_(), false);
                }
            }
        }

        // Starts empty, so any chunk that is not one of the four handled below places no ring
        // blocks.
        BlockPos[] surroundPositionsChunk = new BlockPos[0];

        // Uses the same fallback check: when layered_ochrum resolves to f_50016_, f_50074_ is used
        // for the ring.
        BlockState ochrumState = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("create", "layered_ochrum")).m_49966_();
        if (ochrumState.m_60734_() == Blocks.f_50016_) {
            ochrumState = Blocks.f_50074_.m_49966_();
        }

        // These are absolute world positions, placed through region.m_7731_ with flag 2. Each
        // chunk sets only the neighbours of (0,71,0) that fall inside it: (0,0) covers x and z
        // from 0 to 15, while (1,71,-1) has z >> 4 = -1, so chunk (0,-1) places it. The four
        // branches together set all eight neighbours.
        if (chunkPos.f_45578_ == 0 && chunkPos.f_45579_ == 0) {
            BlockPos centerPos = new BlockPos(0, 72, 0);
            region.m_7731_(centerPos, ModBlocks.PETRICITE_PEDESTAL.get().m_49966_(), 2);
            // Passes region.m_6018_() and the pedestal's position to
            // PetricitePedestal.setLodestonePOI. Only chunk (0,0) does this, so it happens once
            // per generation of that chunk.
            PetricitePedestal.setLodestonePOI(region.m_6018_(), centerPos);
            surroundPositionsChunk = new BlockPos[]{
                    new BlockPos(0, 71, 1),
                    new BlockPos(1, 71, 1),
                    new BlockPos(1, 71, 0),
            };
        } else if (chunkPos.f_45578_ == 0 && chunkPos.f_45579_ == -1) {
            surroundPositionsChunk = new BlockPos[]{
                    new BlockPos(1, 71, -1),
                    new BlockPos(0, 71, -1),
            };
        } else if (chunkPos.f_45578_ == -1 && chunkPos.f_45579_ == -1) {
            surroundPositionsChunk = new BlockPos[]{
                    new BlockPos(-1, 71, -1)
            };
        } else if (chunkPos.f_45578_ == -1 && chunkPos.f_45579_ == 0) {
            surroundPositionsChunk = new BlockPos[]{
                    new BlockPos(-1, 71, 0),
                    new BlockPos(-1, 71, 1),
            };
        }

        for (BlockPos surroundPos : surroundPositionsChunk) {
            region.m_7731_(surroundPos, ochrumState, 2);
        }
    }

    /**
     * Empty, so no carving ever cuts into the floor.
     */
    @Override
    public void m_213679_(WorldGenRegion worldGenRegion, long seed, RandomState randomState, BiomeManager biomeManager, StructureManager structureManager, ChunkAccess chunkAccess, GenerationStep.Carving carving) {

    }

    @Override
    public int m_6331_() {
        return 256;
    }

    /**
     * Returns the chunk unchanged in an already completed future. The floor therefore comes only
     * from the surface step above.
     */
    @Override
    public CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState randomState, StructureManager structureManager, ChunkAccess chunkAccess) {
        return CompletableFuture.completedFuture(chunkAccess);
    }

    /**
     * Returns -64; the Arena generator returns the same value.
     */
    @Override
    public int m_6337_() {
        return -64;
    }

    @Override
    public int m_142062_() {
        return 0;
    }

    @Override
    public int m_214096_(int x, int z, Heightmap.Types heightmapType, LevelHeightAccessor levelHeightAccessor, RandomState randomState) {
        // Gives 72 for every column, the first air above the floor at y 70-71, whatever x, z or
        // heightmap type is passed.
        return 72;
    }

    /**
     * Uses the same limestone lookup and fallback as the surface step, so a queried column matches
     * the blocks that were placed.
     */
    @Override
    public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor levelHeightAccessor, RandomState randomState) {
        BlockState limestoneState = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("create", "polished_cut_limestone")).m_49966_();
        if (limestoneState.m_60734_() == Blocks.f_50016_) {
            limestoneState = Blocks.f_50069_.m_49966_();
        }
        // The column starts at 70, as the floor does: f_50752_, then the limestone state or its
        // fallback, then f_50016_.
        return new NoiseColumn(70, new BlockState[]{
                Blocks.f_50752_.m_49966_(),
                limestoneState,
                Blocks.f_50016_.m_49966_(),
        });
    }

    @Override
    public void m_213600_(List<String> list, RandomState randomState, BlockPos blockPos) {

    }

    @Override
    public void m_6929_(WorldGenRegion worldGenRegion) {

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
