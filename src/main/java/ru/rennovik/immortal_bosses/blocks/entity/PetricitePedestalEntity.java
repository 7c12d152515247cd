/*
 * Keeps one item on a pedestal block and, while that item is the hypercube, lets server players
 * near the block fly. Each tick gathers players in a box around the pedestal, grants flight to
 * newcomers within FLIGHT_RADIUS, and records their UUIDs in flyingPlayers. Tracked players who
 * leave range lose flight and are dropped from the set. Losing the hypercube, or removal of the
 * block entity, revokes flight from every tracked player still found in the level. The held item
 * and the tracked UUIDs are written to and read back from the entity's tag.
 */
package ru.rennovik.immortal_bosses.blocks.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import ru.rennovik.immortal_bosses.blocks.PetricitePedestal;
import ru.rennovik.immortal_bosses.registry.ModBlocks;
import ru.rennovik.immortal_bosses.registry.ModItems;

public class PetricitePedestalEntity extends BlockEntity {
    private ItemStack heldItem = ItemStack.f_41583_;
    /**
     * Players this pedestal has granted flight to, so each is enabled once and only these are
     * later revoked. Saved with the pedestal, and revoked when it is removed.
     */
    private final Set<UUID> flyingPlayers = new HashSet<>();
    private static final double FLIGHT_RADIUS = 64.0;

    /**
     * Built once, from the block position, when the entity is constructed. The box only narrows
     * the player query in tick; the exact range test is done by isPlayerInRange.
     */
    private final AABB aabb =  new AABB(m_58899_()).m_82400_(FLIGHT_RADIUS);

    /**
     * True only when the held stack is of the HYPERCUBE item; tick uses this as the on/off switch
     * for flight.
     */
    public boolean hasHypercube() {
        return heldItem.m_150930_(ModItems.HYPERCUBE.get());
    }

    public PetricitePedestalEntity(BlockPos pos, BlockState state) {
        super(ModBlocks.PETRICITE_PEDESTAL_BLOCK_ENTITY.get(), pos, state);
    }

    public ItemStack getHeldItem() {
        return heldItem;
    }

    public void setHeldItem(ItemStack stack) {
        // Stores the result of m_41777_ rather than the caller's stack, then marks the entity
        // changed. The level notification runs only once the entity has a level, and passes the
        // same block state as both old and new.
        this.heldItem = stack.m_41777_();
        this.m_6596_();
        if (f_58857_ != null) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // The held item goes under HeldItem, and each tracked UUID is written in string form into
        // the FlyingPlayers list; the load method below reads both back.
        tag.m_128365_("HeldItem", heldItem.m_41739_(new CompoundTag()));
        ListTag flying = new ListTag();
        flyingPlayers.forEach(uuid -> flying.add(StringTag.m_129297_(uuid.toString())));
        tag.m_128365_("FlyingPlayers", flying);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        heldItem = ItemStack.m_41712_(tag.m_128469_("HeldItem"));
        // 8 is the NBT string tag type, matching the StringTag entries written on save. A
        // malformed entry makes UUID.fromString throw.
        ListTag flying = tag.m_128437_("FlyingPlayers", 8);
        for (int i = 0; i < flying.size(); i++) flyingPlayers.add(UUID.fromString(flying.m_128778_(i)));
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        // A broken or unloaded pedestal takes back the flight it granted.
        if (f_58857_ != null) disableFlightForAllPlayers(f_58857_);
        // Cleared only after revoking, because revoking looks players up from this set.
        flyingPlayers.clear();
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public CompoundTag m_5995_() {
        return m_187482_();
    }

    public void tick(Level level, BlockPos pos, BlockState state, PetricitePedestalEntity blockEntity) {
        // Without the hypercube, every tracked player loses flight and tracking starts over, so
        // the set stays empty while the pedestal is inactive.
        if(!hasHypercube()) {
            disableFlightForAllPlayers(level);
            flyingPlayers.clear();
            return;
        }

        // The box query gathers candidates, and isPlayerInRange then applies the distance test.
        // Players in the corners of the box, beyond FLIGHT_RADIUS, are therefore left out.
        List<Player> playersInRange = level.m_45976_(Player.class,aabb);

        for (Player player : playersInRange) {
            if(player instanceof ServerPlayer serverPlayer) {
                UUID playerUUID = player.m_20148_();
                // The set check keeps a player from being granted flight again on every tick.
                if (isPlayerInRange(player, pos) && !flyingPlayers.contains(playerUUID)) {
                    enableFlightForPlayer(serverPlayer);
                    flyingPlayers.add(playerUUID);
                }
            }
        }

        flyingPlayers.removeIf(flyingId -> {
            // A tracked player who is not found in this level stays in the set rather than being
            // dropped, so flight can still be revoked once they are found again.
            Player flyingPlayer = level.m_46003_(flyingId);
            if (flyingPlayer == null) return false;

            if (!isPlayerInRange(flyingPlayer, pos)) {
                disableFlightForPlayer((ServerPlayer) flyingPlayer);
                return true;
            }
            return false;
        });
    }

    private void enableFlightForPlayer(ServerPlayer player) {
        // Always grants the first flag. The second flag, which the disable path reads as airborne,
        // is set only when m_20096_ returns false; m_6885_ runs after both.
        player.m_150110_().f_35936_ = true;

        if (!player.m_20096_()) {
            player.m_150110_().f_35935_ = true;
        }

        player.m_6885_();
    }

    private void disableFlightForPlayer(ServerPlayer player) {
        // Does nothing for players who cannot fly, or whose flight comes with creative or
        // spectator mode.
        if (player.m_150110_().f_35936_ && !player.m_7500_() && !player.m_5833_()) {
            // Remember that the player was airborne when flight was taken away
            if (player.m_150110_().f_35935_) {
                player.getPersistentData().m_128379_(PetricitePedestal.JustExitedFlightTag, true);
            }

            // Cleared only after the airborne flag has been read above, because the persistent tag
            // depends on that reading.
            player.m_150110_().f_35935_ = false;
            player.m_150110_().f_35936_ = false;
            player.m_6885_();
        }
    }

    private void disableFlightForAllPlayers(Level level) {
        // Only players found in this level as ServerPlayer are reverted; clearing the set is left
        // to the caller.
        for (UUID uuid : flyingPlayers) {
            Player player = level.m_46003_(uuid);
            if (player instanceof ServerPlayer serverPlayer) {
                disableFlightForPlayer(serverPlayer);
            }
        }
    }

    private boolean isPlayerInRange(Player player, BlockPos center) {
        Vec3 playerPos = player.m_20182_();
        Vec3 centerPos = Vec3.m_82512_(center);
        double distance = playerPos.m_82554_(centerPos);

        // The test is inclusive: a player exactly 64 blocks from the point derived from the block
        // position still counts as in range.
        return distance <= FLIGHT_RADIUS;
    }

    public Packet<ClientGamePacketListener> m_58483_() {
        // Delegates to getUpdatePacket, so both methods return the same packet built from this
        // entity.
        return getUpdatePacket();
    }
}
