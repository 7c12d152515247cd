/*
 * Places a wall painting that acts as a two-way portal: a player who stays inside its box for a
 * few seconds is sent to the arena level, or out of it if already there. The facing is kept in a
 * plain field, set by the placing constructor and by NBT loading, and also in synced entity data
 * that reaches clients; the box computation prefers the field and falls back to the synced value.
 * Each server tick gathers the players inside the box and hands them to tickTeleportation, which
 * keeps a per-player tick counter keyed by UUID and calls teleportPlayer when the count is
 * reached. An interaction with the main hand can pick the painting back up as an item.
 */
package ru.rennovik.immortal_bosses.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

import ru.rennovik.immortal_bosses.dimension.DimensionBlacklistChecker;
import ru.rennovik.immortal_bosses.registry.ModEntities;
import ru.rennovik.immortal_bosses.registry.ModItems;
import ru.rennovik.immortal_bosses.registry.ModLevels;
import ru.rennovik.immortal_bosses.utils.DimensionUtil;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

public class PortalPaintingEntity extends AbstractGeoEntity {
    private static final RawAnimation IDLE_ANIMATION = RawAnimation.begin().thenLoop("idle");
    /**
     * Facing is synced through entity data so clients see it; until setDirection runs, it holds
     * the NORTH default registered in m_8097_.
     */
    private static final EntityDataAccessor<Direction> DATA_FACING = SynchedEntityData.m_135353_(PortalPaintingEntity.class, EntityDataSerializers.f_135040_);

    /**
     * NBT key under which the facing's enum ordinal is saved.
     */
    private final String NBT_DIRECTION = "Direction";

    /**
     * Portal box sizes in blocks: WIDTH_BACK runs along the painting, WIDTH_FRONT across it, and
     * HEIGHT upward from the entity's position.
     */
    private final static float WIDTH_BACK = 1.5f;
    private final static float WIDTH_FRONT = 0.5f;
    private final static float HEIGHT = 2.2f;

    /**
     * Ticks each player has spent inside the portal box; an entry lives only while the player
     * stays inside, and the map is never saved, so a reload resets progress.
     */
    private final Map<UUID, Integer> teleportTimers = new HashMap<>();
    /**
     * Server-side copy of the facing, null on a new entity until the placing constructor or NBT
     * loading sets it.
     */
    private Direction direction;

    public PortalPaintingEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Placing constructor: centres the entity on the block horizontally, lifts it 0.2 above the
     * block's base, derives the facing from the placer's direction and uses that facing for the
     * initial yaw.
     */
    public PortalPaintingEntity(Level level, BlockPos pos, Direction playerDirection) {
        this(ModEntities.PORTAL_PAINTING.get(), level);
        direction = playerDirection.m_122424_();
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.2, pos.m_123343_() + 0.5, direction.m_122435_(), 0);
        setDirection(direction);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_FACING, Direction.NORTH);
    }

    @Override
    public @NotNull Direction m_6350_() {
        return this.f_19804_.m_135370_(DATA_FACING);
    }

    public void setDirection(Direction direction) {
        this.f_19804_.m_135381_(DATA_FACING, direction);
    }

    @Override
    public Vec3 m_7371_(float pPartialTicks) {
        return super.m_7371_(pPartialTicks);
    }

    // Portal area: wide along the painting, thin across it
    private AABB getCustomBoundingBox() {
        // Clients never set the field, so they fall back to the synced facing.
        Direction facing = direction != null ? direction : m_6350_();
        double halfWidthX, halfWidthZ;
        // Example: facing NORTH at x=10.5, z=3.5 gives x from 9.75 to 11.25 and z from 3.25 to
        // 3.75, 2.2 high; vertical facings take the same layout as NORTH and SOUTH.
        switch (facing) {
            case NORTH, SOUTH -> {
                halfWidthX = WIDTH_BACK / 2.0;
                halfWidthZ = WIDTH_FRONT / 2.0;
            }
            case EAST, WEST -> {
                halfWidthX = WIDTH_FRONT / 2.0;
                halfWidthZ = WIDTH_BACK / 2.0;
            }
            default -> {
                halfWidthX = WIDTH_BACK / 2.0;
                halfWidthZ = WIDTH_FRONT / 2.0;
            }
        }
        return new AABB(
                this.m_20185_() - halfWidthX, this.m_20186_(), this.m_20189_() - halfWidthZ,
                this.m_20185_() + halfWidthX, this.m_20186_() + HEIGHT, this.m_20189_() + halfWidthZ
        );
    }

    @Override
    protected @NotNull AABB m_142242_() {
        // The entity's own bounds equal the portal area, so the clickable region and the teleport
        // region match.
        return getCustomBoundingBox();
    }

    @Override
    public boolean m_6673_(DamageSource pSource) {
        // Answers true for every damage source, with no check of its kind.
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Teleport bookkeeping runs only on the server; the client keeps just the inherited
        // update.
        if (this.m_9236_().m_5776_()) return;

        AABB box = getCustomBoundingBox();
        List<ServerPlayer> players = this.m_9236_().m_45976_(ServerPlayer.class, box);
        tickTeleportation(players, box);
    }

    /**
     * Called once per server tick with the players whose bounds meet box. The counter reaches 20
     * on the 21st consecutive tick inside, which plays a cue sound, and 80 on the 81st, which
     * teleports; stepping out drops the entry, so the count restarts from zero.
     */
    public void tickTeleportation(List<ServerPlayer> players, AABB box) {
        // Forget players who left the portal area
        teleportTimers.keySet().removeIf(uuid -> {
            Player player = this.m_9236_().m_46003_(uuid);
            // The entry is also dropped when the UUID no longer resolves to a server player in
            // this level, such as after leaving or changing dimension.
            return !(player instanceof ServerPlayer) || !box.m_82381_(player.m_20191_());
        });

        for (ServerPlayer player : players) {
            UUID playerId = player.m_20148_();

            // Refreshed every tick inside the box with a 20-tick duration and no particles or
            // icon, so it lingers about a second after the player leaves.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 20, 0, false, false));

            // The first tick only registers the player at 0, so counting starts on the next tick.
            if (!teleportTimers.containsKey(playerId)) {
                teleportTimers.put(playerId, 0);
                continue;
            }

            int timer = teleportTimers.get(playerId) + 1;
            teleportTimers.put(playerId, timer);

            if (timer == 20) {
                player.m_6330_(SoundEvents.f_12288_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }

            if (timer >= 20 * 4) {
                teleportPlayer(player);
                // Clearing the entry means a player still inside the box afterwards starts
                // counting from zero again.
                teleportTimers.remove(playerId);
                player.m_6330_(SoundEvents.f_12287_, SoundSource.PLAYERS, 1.0F, 1.0F);
            }
        }
    }

    /**
     * Inside the arena level the player is sent to another level; elsewhere the player goes to a
     * fixed arena position unless ejectIfForbiddenItems returns true. The closing sound plays in
     * every case, including a refused trip.
     */
    private void teleportPlayer(ServerPlayer player) {
        if (player.m_9236_().m_46472_().equals(ModLevels.ARENA_LEVEL)) {
            DimensionUtil.moveToDimension(player, Level.f_46428_);
        } else if (!DimensionBlacklistChecker.ejectIfForbiddenItems(player)) {
            DimensionUtil.teleportTo(ModLevels.ARENA_LEVEL, player, new BlockPos(6, 104, 11));
        }
        player.m_6330_(SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    @Override
    protected void m_7378_(CompoundTag pCompound) {
        if (pCompound.m_128441_(NBT_DIRECTION)) {
            // The stored value is an enum ordinal, read back by indexing Direction.values(); both
            // the field and the synced data are restored.
            direction = Direction.values()[pCompound.m_128451_(NBT_DIRECTION)];
            setDirection(direction);
        }
    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {
        // With no facing set nothing is written, and a later load keeps the NORTH default.
        if (direction != null) {
            pCompound.m_128405_(NBT_DIRECTION, direction.ordinal());
        }
    }

    @Override
    public boolean m_6087_() {
        // Always true, so the painting can be targeted at any time.
        return true;
    }

    @Override
    public InteractionResult m_7111_(Player player, Vec3 hitPos, InteractionHand hand) {
        // Pickup needs the player check, the main hand, the held-stack check, being outside the
        // arena level and no running countdown for that player, so nobody removes the portal
        // mid-countdown.
        if (player.m_6144_() && hand == InteractionHand.MAIN_HAND && player.m_21120_(hand).m_41619_() && !player.m_9236_().m_46472_().equals(ModLevels.ARENA_LEVEL) && (!teleportTimers.containsKey(player.m_20148_()))) {
            // The client also returns SUCCESS so both sides agree, but only the server drops the
            // item and removes the entity.
            if (!this.m_9236_().m_5776_()) {
                this.m_19998_(ModItems.PORTAL_PAINTING_ITEM.get());
                this.m_146870_();
            }
            return InteractionResult.SUCCESS;
        }
        return super.m_7111_(player, hitPos, hand);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // A single controller loops the idle animation with no transition ticks.
        controllerRegistrar.add(
                new AnimationController<>(this, "controller", 0, state -> state.setAndContinue(IDLE_ANIMATION))
        );
    }
}
