// Stand-in for net.minecraft.world.level.Level (Minecraft 1.20.1): plain state — blocks by position, block entities with tickers, entities, rules, sounds.
package net.minecraft.world.level;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.level.ExplosionEvent;
public class Level implements LevelAccessor {
  public static final ResourceKey<Level> f_46428_ = key("overworld"), f_46429_ = key("the_nether"), f_46430_ = key("the_end"); // OVERWORLD, NETHER, END
  private static ResourceKey<Level> key(String id) { return ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(id)); }
  public enum ExplosionInteraction { NONE, BLOCK }
  public record Sound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) {}
  public final boolean f_46443_; // isClientSide
  public final RandomSource f_46441_ = RandomSource.m_216327_(); // random
  private final ResourceKey<Level> dimension;
  public final DimensionType dimensionType;
  public final Map<BlockPos, BlockState> blocks = new HashMap<>();
  public final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
  public final Map<BlockPos, BlockEntityTicker<BlockEntity>> tickers = new LinkedHashMap<>();
  public final List<Entity> entities = new ArrayList<>();
  public final List<Sound> sounds = new ArrayList<>();
  public final GameRules gameRules = new GameRules();
  public long gameTime;
  private DamageSources damageSources;
  public Level(ResourceKey<Level> dimension, DimensionType type, boolean isClientSide) { this.dimension = dimension; dimensionType = type; f_46443_ = isClientSide; }
  public ResourceKey<Level> m_46472_() { return dimension; } // dimension
  public boolean m_5776_() { return f_46443_; } // isClientSide
  public RandomSource m_213780_() { return f_46441_; } // getRandom
  public long m_46467_() { return gameTime; } // getGameTime
  public GameRules m_46469_() { return gameRules; } // getGameRules
  /**
   * This always returns null here, whereas a server level in Minecraft returns its server.
   */
  public MinecraftServer m_7654_() { return null; } // getServer
  public RegistryAccess m_9598_() { return RegistryAccess.BUILTIN; } // registryAccess
  public DamageSources m_269111_() { if (damageSources == null) damageSources = new DamageSources(); return damageSources; } // damageSources
  public int m_141937_() { return dimensionType == null ? -64 : dimensionType.minY(); } // getMinBuildHeight
  // Host hook: a server level generates the chunk holding pos before it is first read or written.
  protected void ensureChunk(BlockPos pos) {}
  public BlockState m_8055_(BlockPos pos) { ensureChunk(pos); return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); } // getBlockState
  public BlockEntity m_7702_(BlockPos pos) { ensureChunk(pos); return blockEntities.get(pos); } // getBlockEntity
  /**
   * The flags are ignored, so unlike Minecraft no neighbour updates, onPlace or onRemove calls, or
   * client sync follow the change.
   */
  public boolean m_7731_(BlockPos pos, BlockState state, int flags) { ensureChunk(pos); return placeBlock(pos, state); } // setBlock
  public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {} // sendBlockUpdated: no clients to notify
  // Host: writes a state without chunk generation; keeps block entities and their tickers in step with the block.
  @SuppressWarnings("unchecked")
  public boolean placeBlock(BlockPos pos, BlockState state) {
    pos = pos.m_7949_();
    BlockState old = state.m_60795_() ? blocks.remove(pos) : blocks.put(pos, state);
    if (old == null) old = Blocks.f_50016_.m_49966_();
    if (old.equals(state)) return false;
    BlockEntity be = blockEntities.get(pos);
    if (be != null && old.m_60734_() != state.m_60734_()) { be.m_7651_(); blockEntities.remove(pos); tickers.remove(pos); be = null; }
    if (be != null) be.setBlockState(state);
    else if (state.m_60734_() instanceof BaseEntityBlock eb && (be = eb.m_142194_(pos, state)) != null) {
      be.setLevel(this); blockEntities.put(pos, be);
      BlockEntityTicker<BlockEntity> t = eb.m_142354_(this, state, (BlockEntityType<BlockEntity>) be.m_58903_());
      if (t != null) tickers.put(pos, t);
    }
    return true;
  }
  public void tickBlockEntities() {
    for (Map.Entry<BlockPos, BlockEntityTicker<BlockEntity>> e : new ArrayList<>(tickers.entrySet())) {
      BlockEntity be = blockEntities.get(e.getKey());
      if (be != null && !be.removed) e.getValue().m_155252_(this, e.getKey(), m_8055_(e.getKey()), be);
    }
  }
  public boolean m_7967_(Entity e) { // addFreshEntity
    if (entities.contains(e) || MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(e, this))) return false;
    entities.add(e); return true; }
  // Host: takes the entity out of this level now, without marking it removed (dimension change, respawn).
  public void removeEntity(Entity e) { entities.remove(e); }
  public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> filter) { // getEntitiesOfClass
    List<T> out = new ArrayList<>();
    for (Entity e : new ArrayList<>(entities)) if (cls.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(cls.cast(e))) out.add(cls.cast(e));
    return out; }
  public <T extends Entity> List<T> m_45976_(Class<T> cls, AABB box) { return m_6443_(cls, box, e -> true); } // getEntitiesOfClass
  public List<Entity> m_45933_(Entity except, AABB box) { return m_6443_(Entity.class, box, e -> e != except); } // getEntities
  public List<? extends Player> m_6907_() { List<Player> l = new ArrayList<>(); for (Entity e : entities) if (e instanceof Player p && !p.m_213877_()) l.add(p); return l; } // players
  public Player m_46003_(UUID id) { for (Player p : m_6907_()) if (p.m_20148_().equals(id)) return p; return null; } // getPlayerByUUID
  public Player m_45930_(Entity from, double dist) { // getNearestPlayer
    Player best = null; double bd = Double.MAX_VALUE;
    // Spectators count here, whereas Minecraft's version skips them.
    for (Player p : m_6907_()) { double d = p.m_20280_(from); if ((dist < 0 || d < dist * dist) && d < bd) { bd = d; best = p; } }
    return best; }
  /**
   * Minecraft sends this to nearby players other than except, but here each call is only recorded
   * in sounds and except is dropped.
   */
  public void m_6263_(Player except, double x, double y, double z, SoundEvent s, SoundSource src, float vol, float pitch) { sounds.add(new Sound(s, src, x, y, z, vol, pitch)); } // playSound
  public void m_5594_(Player except, BlockPos p, SoundEvent s, SoundSource src, float vol, float pitch) { m_6263_(except, p.m_123341_() + 0.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5, s, src, vol, pitch); } // playSound
  public void m_7106_(ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) {} // addParticle: dropped
  public void m_214171_(GameEvent ev, Vec3 pos, GameEvent.Context ctx) {} // gameEvent: no listeners
  public void m_220407_(GameEvent ev, BlockPos pos, GameEvent.Context ctx) {} // gameEvent: no listeners
  public BlockHitResult m_45547_(ClipContext c) { // clip: steps along the ray and stops in the first block whose collision boxes hold the point
    Vec3 d = new Vec3(c.to.f_82479_ - c.from.f_82479_, c.to.f_82480_ - c.from.f_82480_, c.to.f_82481_ - c.from.f_82481_);
    double len = Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82480_ * d.f_82480_ + d.f_82481_ * d.f_82481_);
    // Sampling every 0.05 blocks, unlike Minecraft's exact traversal, can pass through a shape
    // thinner than that; a ray 1 block long gives n = 20 and so 21 samples.
    int n = Math.max(1, (int) Math.ceil(len / 0.05));
    BlockPos prev = BlockPos.m_274561_(c.from.f_82479_, c.from.f_82480_, c.from.f_82481_);
    for (int i = 0; i <= n; i++) {
      double t = (double) i / n, x = c.from.f_82479_ + d.f_82479_ * t, y = c.from.f_82480_ + d.f_82480_ * t, z = c.from.f_82481_ + d.f_82481_ * t;
      BlockPos p = BlockPos.m_274561_(x, y, z);
      for (AABB b : m_8055_(p).m_60812_(this, p).boxes)
        if (x >= p.m_123341_() + b.f_82288_ && x <= p.m_123341_() + b.f_82291_ && y >= p.m_123342_() + b.f_82289_ && y <= p.m_123342_() + b.f_82292_ && z >= p.m_123343_() + b.f_82290_ && z <= p.m_123343_() + b.f_82293_)
          return new BlockHitResult(new Vec3(x, y, z), face(prev, p, d), p, i == 0);
      prev = p;
    }
    return BlockHitResult.m_82426_(c.to, face(prev, prev, d), BlockPos.m_274561_(c.to.f_82479_, c.to.f_82480_, c.to.f_82481_));
  }
  private static Direction face(BlockPos from, BlockPos to, Vec3 d) {
    if (from.m_123342_() != to.m_123342_()) return from.m_123342_() > to.m_123342_() ? Direction.UP : Direction.DOWN;
    if (from.m_123341_() != to.m_123341_()) return from.m_123341_() > to.m_123341_() ? Direction.EAST : Direction.WEST;
    if (from.m_123343_() != to.m_123343_()) return from.m_123343_() > to.m_123343_() ? Direction.SOUTH : Direction.NORTH;
    // On a miss Minecraft picks the face from the ray's largest axis, but here only the sign of y
    // counts, so a level ray reports UP.
    return d.f_82480_ <= 0 ? Direction.UP : Direction.DOWN;
  }
  // explode: ExplosionEvent.Start (cancelable), blocks in the radius and entities near it, ExplosionEvent.Detonate, then damage, push and block removal.
  public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction mode) {
    Explosion ex = new Explosion(this, source, x, y, z, radius, mode != ExplosionInteraction.NONE);
    if (MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Start(this, ex))) return ex;
    int r = (int) Math.ceil(radius);
    // Minecraft casts rays that are weakened by block resistance, but here every stored block
    // whose centre lies within the radius is blown.
    if (ex.breaksBlocks) for (BlockPos p : new ArrayList<>(blocks.keySet()))
      if (Math.abs(p.m_123341_() + 0.5 - x) <= r && Math.abs(p.m_123342_() + 0.5 - y) <= r && Math.abs(p.m_123343_() + 0.5 - z) <= r
          && sq(p.m_123341_() + 0.5 - x, p.m_123342_() + 0.5 - y, p.m_123343_() + 0.5 - z) <= radius * radius) ex.m_46081_().add(p);
    double reach = radius * 2;
    List<Entity> hit = m_45933_(source, new AABB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach));
    MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(this, ex, hit));
    for (Entity e : hit) {
      Vec3 p = e.m_20182_(); double dx = p.f_82479_ - x, dy = p.f_82480_ - y, dz = p.f_82481_ - z, dist = Math.sqrt(sq(dx, dy, dz));
      if (dist > reach) continue;
      double impact = 1 - dist / reach;
      // Minecraft also scales impact by how much of the entity the blast sees and truncates the
      // damage to an int, so walls give cover there. With radius 4 at distance 4, reach is 8 and
      // impact is 0.5, so damage is 0.375 * 7 * 8 + 1 = 22.
      e.m_6469_(m_269111_().m_269093_(ex), (float) ((impact * impact + impact) / 2 * 7 * reach + 1));
      if (dist > 0) e.m_20256_(e.m_20184_().m_82520_(dx / dist * impact, dy / dist * impact, dz / dist * impact));
    }
    for (BlockPos p : ex.m_46081_()) m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
    return ex;
  }
  private static double sq(double a, double b, double c) { return a * a + b * b + c * c; }
}
