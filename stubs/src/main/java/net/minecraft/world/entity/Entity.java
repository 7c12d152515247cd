// Stand-in for net.minecraft.world.entity.Entity (Minecraft 1.20.1).
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
/**
 * Plain fields stand in for the game's entity, with no collisions, pose, passengers or real
 * physics.
 */
public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    private Vec3 position = Vec3.f_82478_, deltaMovement = Vec3.f_82478_;
    private AABB bb;
    private float yRot, xRot;
    private UUID uuid = UUID.randomUUID();
    private RemovalReason removalReason;
    private CompoundTag persistentData;
    private Component customName;
    private boolean noGravity, onGround, shiftKeyDown;
    private int remainingFireTicks, airSupply = 300;
    protected final RandomSource f_19796_ = RandomSource.m_216327_(); // random
    protected final SynchedEntityData f_19804_; // entityData
    public int f_19797_; // tickCount
    public int f_19802_; // invulnerableTime
    public boolean f_19794_; // noPhysics
    public boolean f_19864_; // hurtMarked
    public boolean isInsidePortal;
    protected List<ItemEntity> capturedDrops; // Forge captureDrops: spawnAtLocation collects here while set
    public final Map<Capability<?>, Object> capabilities = new HashMap<>(); // attached capabilities (Forge)
    public Entity(EntityType<?> type, Level level) {
        this.type = type; this.level = level;
        f_19804_ = new SynchedEntityData(this);
        m_8097_();
        m_6034_(0, 0, 0);
    }
    /**
     * These three hooks do nothing here, while the game's Entity declares them abstract, so
     * subclasses need not override them.
     */
    protected void m_8097_() {} // defineSynchedData
    protected void m_7378_(CompoundTag tag) {} // readAdditionalSaveData
    protected void m_7380_(CompoundTag tag) {} // addAdditionalSaveData
    /**
     * Raises tickCount itself, whereas in the game the level increments it before calling tick;
     * otherwise only the invulnerability and fire counters run down.
     */
    public void m_8119_() { // tick
        f_19797_++;
        if (f_19802_ > 0) f_19802_--;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }
    public Level m_9236_() { return level; } // level
    public void setLevel(Level level) { this.level = level; }
    public MinecraftServer m_20194_() { return level.m_7654_(); } // getServer
    public SynchedEntityData m_20088_() { return f_19804_; } // getEntityData
    public RandomSource m_217043_() { return f_19796_; } // getRandom
    public UUID m_20148_() { return uuid; } // getUUID
    public void m_20084_(UUID id) { uuid = id; } // setUUID
    public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }
    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        @SuppressWarnings("unchecked") T v = (T) capabilities.get(cap);
        return v == null ? LazyOptional.empty() : LazyOptional.of(() -> v);
    }
    // position, rotation, motion
    public Vec3 m_20182_() { return position; } // position
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public double m_20188_() { return position.f_82480_ + type.m_20679_() * 0.85; } // getEyeY
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(m_20185_()), (int) Math.floor(m_20186_()), (int) Math.floor(m_20189_())); } // blockPosition
    public int m_146904_() { return (int) Math.floor(m_20186_()); } // getBlockY
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); bb = m_142242_(); } // setPos
    public void m_146884_(Vec3 v) { m_6034_(v.f_82479_, v.f_82480_, v.f_82481_); } // setPos
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_146922_(yRot); m_146926_(xRot); m_6034_(x, y, z); } // moveTo
    public float m_146908_() { return yRot; } // getYRot
    public float m_146909_() { return xRot; } // getXRot
    public void m_146922_(float r) { yRot = r; } // setYRot
    public void m_146926_(float r) { xRot = r; } // setXRot
    protected void m_19915_(float y, float x) { m_146922_(y); m_146926_(x); } // setRot
    public void m_5616_(float r) {} // setYHeadRot
    public Vec3 m_20154_() { return m_20156_(); } // getLookAngle
    public Vec3 m_20156_() { return Vec3.m_82503_(new Vec2(xRot, yRot)); } // getForward
    public Direction m_6350_() { // getDirection: horizontal facing from yRot
        return switch (Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)) { case 0 -> Direction.SOUTH; case 1 -> Direction.WEST; case 2 -> Direction.NORTH; default -> Direction.EAST; };
    }
    public Vec3 m_7371_(float partial) { return position; } // getLightProbePosition
    public Vec3 m_20184_() { return deltaMovement; } // getDeltaMovement
    public void m_20256_(Vec3 v) { deltaMovement = v; } // setDeltaMovement
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); } // setDeltaMovement
    /**
     * Adds to the motion but sets no impulse flag, unlike the game.
     */
    public void m_5997_(double x, double y, double z) { m_20256_(deltaMovement.m_82520_(x, y, z)); } // push
    /**
     * Does nothing, where the game pushes the two entities apart.
     */
    public void m_7334_(Entity e) {} // push(Entity)
    public boolean m_6094_() { return false; } // isPushable
    // move: no collision; lands on (stops above) a non-air block below
    public void m_6478_(MoverType mover, Vec3 v) {
        m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_);
        if (f_19794_) return;
        BlockPos below = new BlockPos((int) Math.floor(m_20185_()), (int) Math.floor(m_20186_() - 1.0E-3), (int) Math.floor(m_20189_()));
        onGround = !level.m_8055_(below).m_60795_();
    }
    public boolean m_20096_() { return onGround; } // onGround
    public void m_6853_(boolean b) { onGround = b; } // setOnGround
    public boolean m_20068_() { return noGravity; } // isNoGravity
    public void m_20242_(boolean b) { noGravity = b; } // setNoGravity
    // bounding box
    protected AABB m_142242_() { // makeBoundingBox
        double w = type.m_20678_() / 2.0;
        return new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + type.m_20679_(), m_20189_() + w);
    }
    public AABB m_20191_() { return bb; } // getBoundingBox
    public float m_20205_() { return type.m_20678_(); } // getBbWidth
    public float m_20206_() { return type.m_20679_(); } // getBbHeight
    public double m_20238_(Vec3 v) { return position.m_82557_(v); } // distanceToSqr
    public double m_20280_(Entity e) { return position.m_82557_(e.position); } // distanceToSqr
    public float getStepHeight() { return 0.6F; }
    // state
    public enum RemovalReason { KILLED, DISCARDED }
    public void m_142687_(RemovalReason r) { if (removalReason == null) removalReason = r; } // remove
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); } // discard
    public boolean m_213877_() { return removalReason != null; } // isRemoved
    public boolean m_6084_() { return !m_213877_(); } // isAlive
    public boolean m_5833_() { return false; } // isSpectator
    public boolean m_6087_() { return false; } // isPickable
    public boolean m_5825_() { return type.fireImmune; } // fireImmune
    public boolean m_6072_() { return true; } // canChangeDimensions
    /**
     * A fixed limit of 16384, which is 128 blocks, where the game scales the limit by the bounding
     * box size.
     */
    public boolean m_6783_(double distSqr) { return distSqr < 4096 * 4; } // shouldRenderAtSqrDistance
    public boolean m_6060_() { return remainingFireTicks > 0 && !m_5825_(); } // isOnFire
    public void setRemainingFireTicks(int t) { remainingFireTicks = t; }
    public void m_20095_() { remainingFireTicks = 0; } // clearFire
    public int m_20146_() { return airSupply; } // getAirSupply
    public void m_20301_(int a) { airSupply = a; } // setAirSupply
    public boolean m_6144_() { return shiftKeyDown; } // isShiftKeyDown
    public void setShiftKeyDown(boolean b) { shiftKeyDown = b; }
    /**
     * Only removal makes an entity invulnerable here; the game also honours the invulnerable flag
     * and fire immunity against fire damage.
     */
    public boolean m_6673_(DamageSource source) { return m_213877_(); } // isInvulnerableTo
    public boolean m_6469_(DamageSource source, float amount) { return false; } // hurt
    public InteractionResult m_7111_(Player p, Vec3 hit, InteractionHand hand) { return InteractionResult.PASS; } // interactAt
    public InteractionResult interact(Player p, InteractionHand hand) { return InteractionResult.PASS; }
    public void m_6457_(ServerPlayer p) {} // startSeenByPlayer
    public void m_6452_(ServerPlayer p) {} // stopSeenByPlayer
    protected void m_7355_(BlockPos pos, BlockState state) {} // playStepSound
    // names
    public Component m_7755_() { return customName != null ? customName : Component.m_237115_(type.m_20675_()); } // getName
    public Component m_5446_() { return m_7755_(); } // getDisplayName
    public void m_6593_(Component c) { customName = c; } // setCustomName
    public void m_20340_(boolean b) {} // setCustomNameVisible
    // sounds and drops
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; } // getSoundSource
    /**
     * Plays even for a silent entity; the game skips silent ones.
     */
    public void m_5496_(SoundEvent s, float vol, float pitch) { level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), s, m_5720_(), vol, pitch); } // playSound
    public void m_216990_(SoundEvent s) { m_5496_(s, 1.0F, 1.0F); } // playSound
    public ItemEntity m_19998_(ItemLike item) { return m_19983_(new ItemStack(item)); } // spawnAtLocation
    /**
     * Unlike the game, this also runs on the client side and sets no pickup delay on the dropped
     * item.
     */
    public ItemEntity m_19983_(ItemStack stack) { // spawnAtLocation
        if (stack.m_41619_()) return null;
        ItemEntity e = new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), stack);
        if (capturedDrops != null) capturedDrops.add(e); else level.m_7967_(e);
        return e;
    }
    @Override public String toString() { return getClass().getSimpleName() + "[" + uuid + " @ " + position + "]"; }
}
