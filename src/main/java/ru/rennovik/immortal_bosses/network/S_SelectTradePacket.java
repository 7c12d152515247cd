/*
 * Carries one int from client to server. The int constructor builds the packet on the client and
 * encode writes the index. The buffer constructor reads it back on the server, and handle applies
 * it to the sender's open Architect menu on the server thread.
 */
package ru.rennovik.immortal_bosses.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import ru.rennovik.immortal_bosses.gui.menu.ArchitectMenu;
import ru.rennovik.immortal_bosses.network.ctx.AbstractPacket;

/**
 * Client-to-server packet with the offer index chosen on the Architect's screen.
 */
public class S_SelectTradePacket extends AbstractPacket {
    private final int index;

    public S_SelectTradePacket(int index)
    {
        this.index = index;
    }
    public S_SelectTradePacket(FriendlyByteBuf buf)
    {
        // Must read exactly what encode writes: one int, in the same order.
        this.index = buf.readInt();
    }
    @Override
    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(index);
    }

    @Override
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork defers the menu change to the server's main thread, where the menu is
        // otherwise used.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // Only an open ArchitectMenu takes the index, and only one of its offers.
            if (player != null && player.f_36096_ instanceof ArchitectMenu menu
                    && index >= 0 && index < menu.getTradeOffers().size()) {
                menu.setSelectedTradeIndex(index);
            }
        });
        // Marked handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
