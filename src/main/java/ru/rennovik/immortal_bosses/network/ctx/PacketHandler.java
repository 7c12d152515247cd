/*
 * Owns the mod's single SimpleChannel and registers each packet type on it with sequential ids. It
 * also offers helpers that send an IModPacket to the server, to one player, to players near a
 * point, or to every client. On send a packet goes through IModPacket.encode; on receipt it goes
 * through its buffer constructor and then handle.
 */
package ru.rennovik.immortal_bosses.network.ctx;

import java.util.Objects;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import ru.rennovik.immortal_bosses.network.C_VoicePacket;
import ru.rennovik.immortal_bosses.network.S_SelectTradePacket;

public class PacketHandler {

    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both sides accept only the exact string "1", so a peer with a different PROTOCOL_VERSION is
     * rejected when it connects.
     */
    private static final SimpleChannel INSTANCE = NetworkRegistry.ChannelBuilder
            .named(new ResourceLocation("immortal_bosses", "main"))
            .serverAcceptedVersions(version -> Objects.equals(version, PROTOCOL_VERSION))
            .clientAcceptedVersions(version -> Objects.equals(version, PROTOCOL_VERSION))
            .networkProtocolVersion(() -> PROTOCOL_VERSION)
            .simpleChannel();
    public static void sendToServer(IModPacket msg) {
        INSTANCE.sendToServer(msg);
    }
    public static void sendToServer(Packet<?> msg) {
        INSTANCE.sendToServer(msg);
    }
    public static void sendPacketToNearbyPlayers(ServerLevel level, BlockPos blockPos, double radius, IModPacket packet) {
        // The target point is built from blockPos, radius and the level's dimension key, and
        // PacketDistributor.NEAR sends the packet to players near that point.
        PacketDistributor.TargetPoint targetPoint = new PacketDistributor.TargetPoint(
                blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(),
                radius,
                level.m_46472_()
        );

        INSTANCE.send(PacketDistributor.NEAR.with(() -> targetPoint), packet);
    }
    public static void sendPacketToPlayer(ServerPlayer player, IModPacket packet) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }
    public static void sendPacketToAllClients(IModPacket packet) {
        INSTANCE.send(PacketDistributor.ALL.noArg(), packet);
    }
    private static int id = 0;
    /**
     * Ids follow the call order, so C_VoicePacket gets 0 and S_SelectTradePacket gets 1. Client
     * and server must register in the same order, and only once, because id keeps counting.
     */
    public static void register() {
        registerMessage(C_VoicePacket.class, C_VoicePacket::new);
        registerMessage(S_SelectTradePacket.class, S_SelectTradePacket::new);
    }
    private static <T extends IModPacket> void registerMessage(Class<T> message, Function<FriendlyByteBuf, T> decoder) {
        INSTANCE.registerMessage(id++, message, IModPacket::encode, decoder, IModPacket::handle);
    }
}
