// Stand-in for net.minecraft.world.level.chunk.ChunkGenerator (Minecraft 1.20.1).
package net.minecraft.world.level.chunk;
import com.mojang.serialization.Codec;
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
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
public abstract class ChunkGenerator {
  protected final BiomeSource biomeSource;
  public ChunkGenerator(BiomeSource biomeSource) { this.biomeSource = biomeSource; }
  public BiomeSource m_62218_() { return biomeSource; } // getBiomeSource
  protected abstract Codec<? extends ChunkGenerator> m_6909_(); // codec
  public Codec<? extends ChunkGenerator> codec() { return m_6909_(); }
  public abstract void m_213679_(WorldGenRegion region, long seed, RandomState random, BiomeManager biomes, StructureManager structures, ChunkAccess chunk, GenerationStep.Carving step); // applyCarvers
  public abstract void m_214194_(WorldGenRegion region, StructureManager structures, RandomState random, ChunkAccess chunk); // buildSurface
  public abstract void m_6929_(WorldGenRegion region); // spawnOriginalMobs
  public abstract int m_6331_(); // getGenDepth
  public abstract CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState random, StructureManager structures, ChunkAccess chunk); // fillFromNoise
  public abstract int m_6337_(); // getSeaLevel
  public abstract int m_142062_(); // getMinY
  public abstract int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random); // getBaseHeight
  public abstract NoiseColumn m_214184_(int x, int z, LevelHeightAccessor level, RandomState random); // getBaseColumn
  public abstract void m_213600_(List<String> info, RandomState random, BlockPos pos); // addDebugScreenInfo
  public int m_142051_(LevelHeightAccessor level) { return 64; } // getSpawnHeight
  /**
   * Does nothing in this stub; Minecraft's places the structure starts for the chunk.
   */
  public void m_255037_(RegistryAccess access, ChunkGeneratorStructureState state, StructureManager structures, ChunkAccess chunk, StructureTemplateManager templates) {} // createStructures
  /**
   * Does nothing in this stub; Minecraft's places the biomes' features and structure pieces.
   */
  public void m_223076_(WorldGenLevel level, StructureManager structures, ChunkAccess chunk) {} // applyBiomeDecoration
}
