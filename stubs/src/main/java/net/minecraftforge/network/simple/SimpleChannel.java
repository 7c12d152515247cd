// Stand-in for net.minecraftforge.network.simple.SimpleChannel (Forge 1.20.1): messages are encoded, decoded and handled inside this JVM.
package net.minecraftforge.network.simple;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;
public class SimpleChannel {
    record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}
    public record Sent(NetworkDirection direction, ServerPlayer player, Object message) {}
    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byType = new HashMap<>(); private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    public final List<Sent> sent = new ArrayList<>();
    public SimpleChannel(ResourceLocation name) { this.name = name; }
    public Set<Class<?>> messageTypes() { return byType.keySet(); } // host: the registered message classes
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (byIndex.containsKey(index)) throw new IllegalArgumentException("Duplicate message index " + index + " on " + name);
        Message<M> m = new Message<>(index, type, encoder, decoder, handler);
        byType.put(type, m); byIndex.put(index, m);
    }
    @SuppressWarnings("unchecked")
    private <M> Message<M> find(M msg) {
        // Walks up the superclasses to a registered type, unlike Forge, which looks up only the
        // message's own class and rejects a subclass.
        for (Class<?> c = msg.getClass(); c != null; c = c.getSuperclass()) { Message<?> m = byType.get(c); if (m != null) return (Message<M>) m; }
        throw new IllegalArgumentException("Invalid message " + msg.getClass().getName() + " on channel " + name);
    }
    // Encodes the message to bytes (index first), decodes a fresh copy from them and hands it to the handler.
    private <M> void deliver(M msg, NetworkDirection dir, ServerPlayer sender) {
        Message<M> m = find(msg);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeInt(m.index()); m.encoder().accept(msg, buf);
        Message<?> target = byIndex.get(buf.readInt());
        deliverDecoded(target, buf, dir, sender);
    }
    private <M> void deliverDecoded(Message<M> m, FriendlyByteBuf buf, NetworkDirection dir, ServerPlayer sender) {
        M copy = m.decoder().apply(buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(dir, sender);
        m.handler().accept(copy, () -> ctx);
    }
    private static Player clientPlayer() { Minecraft mc = Minecraft.m_91087_(); return mc == null ? null : mc.f_91074_; }
    public <M> void sendToServer(M message) {
        Player local = clientPlayer();
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        ServerPlayer sender = local == null || server == null ? null : server.m_6846_().m_11259_(local.m_20148_());
        sent.add(new Sent(NetworkDirection.PLAY_TO_SERVER, sender, message));
        // Handled at once on the calling thread, not sent over a client connection.
        deliver(message, NetworkDirection.PLAY_TO_SERVER, sender);
    }
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        find(message);
        Player local = clientPlayer();
        for (ServerPlayer p : target.players()) {
            sent.add(new Sent(NetworkDirection.PLAY_TO_CLIENT, p, message));
            // Only the local player's copy is decoded and handled, with a null sender; for any
            // other player the message is only recorded in sent.
            if (local != null && local.m_20148_().equals(p.m_20148_())) deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
        }
    }
}
