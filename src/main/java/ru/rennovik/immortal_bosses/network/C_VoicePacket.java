/*
 * Carries one VoiceActing quote over the network as its enum ordinal and, on receipt, hands it to
 * VoiceSubtitlesRender.playQuote.
 */
package ru.rennovik.immortal_bosses.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import ru.rennovik.immortal_bosses.handlers.VoiceSubtitlesRender;
import ru.rennovik.immortal_bosses.network.ctx.AbstractPacket;
import ru.rennovik.immortal_bosses.registry.ModSounds;

public class C_VoicePacket extends AbstractPacket {
    private ModSounds.VoiceActing quote;


    public C_VoicePacket(ModSounds.VoiceActing quote)
    {
        this.quote = quote;
    }
    public C_VoicePacket(FriendlyByteBuf buf)
    {
        // Decoding indexes values() with the int that was read, so both sides need the same
        // VoiceActing order, and an out-of-range int throws.
        this.quote = ModSounds.VoiceActing.values()[buf.readInt()];
    }
    @Override
    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(quote.ordinal());
    }

    @Override
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork defers playback to the main thread, while the packet is marked handled at
        // once.
        ctx.get().enqueueWork(() -> VoiceSubtitlesRender.playQuote(quote));
        ctx.get().setPacketHandled(true);
    }
}
