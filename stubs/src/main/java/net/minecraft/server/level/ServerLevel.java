// Stand-in for net.minecraft.server.level.ServerLevel (Minecraft 1.20.1): one per dimension; generates chunks on first touch and ticks its entities and block entities.
package net.minecraft.server.level;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
public class ServerLevel extends Level implements WorldGenLevel {
  private final MinecraftServer server;
  public final ChunkGenerator generator;
  private final PoiManager poiManager = new PoiManager();
  private final StructureTemplateManager structureTemplates = new StructureTemplateManager();
  public final Set<ChunkPos> generatedChunks = new HashSet<>();
  public BlockPos spawnPos = new BlockPos(0, 64, 0);
  // generator may be null: nothing is generated and the level starts as air.
  public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType type, ChunkGenerator generator) { super(dimension, type, false); this.server = server; this.generator = generator; }
  public MinecraftServer m_7654_() { return server; } // getServer
  public ServerLevel m_6018_() { return this; } // getLevel
  public PoiManager m_8904_() { return poiManager; } // getPoiManager
  public StructureTemplateManager m_215082_() { return structureTemplates; } // getStructureManager
  public BlockPos m_220360_() { return spawnPos; } // getSharedSpawnPos
  public List<ServerPlayer> m_6907_() { List<ServerPlayer> l = new ArrayList<>(); for (Entity e : entities) if (e instanceof ServerPlayer p && !p.m_213877_()) l.add(p); return l; } // players
  /**
   * Counts every live player in the level, whatever the distance; the game counts only players
   * near enough to be sent the particles.
   */
  public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return m_6907_().size(); } // sendParticles: dropped, answers how many players it reached
  protected void ensureChunk(BlockPos pos) {
    ChunkPos cp = new ChunkPos(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
    if (generator == null || !generatedChunks.add(cp)) return;
    ChunkAccess chunk = new ChunkAccess(this, cp); RandomState rs = new RandomState(); StructureManager sm = new StructureManager();
    // Of the game's generation stages only noise filling and decoration run here, at once on the
    // calling thread.
    generator.m_213974_(Runnable::run, new Blender(), rs, sm, chunk).join();
    generator.m_214194_(new WorldGenRegion(this, chunk), sm, rs, chunk);
  }
  // Host: one game tick — entities (players are ticked by the server), then mob AI, then block entity tickers.
  public void tick() {
    // Only game time advances; day time, weather and the game's other per-tick level work are not
    // done here.
    gameTime++;
    for (Entity e : new ArrayList<>(entities)) {
      if (e.m_213877_() || e instanceof Player) continue;
      e.m_8119_();
      if (e instanceof Mob m && !m.m_213877_()) m.serverAiStep();
    }
    entities.removeIf(Entity::m_213877_);
    tickBlockEntities();
  }
}
