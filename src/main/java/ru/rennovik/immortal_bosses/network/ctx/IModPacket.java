/*
 * Contract that PacketHandler registers for each packet: encode writes fields to a buffer, and
 * handle acts on receipt.
 */
package ru.rennovik.immortal_bosses.network.ctx;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public interface IModPacket {
    void encode(FriendlyByteBuf buf);
    void handle(Supplier<NetworkEvent.Context> ctx);
}
