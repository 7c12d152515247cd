// Stand-in for net.minecraftforge.network.NetworkEvent (Forge 1.20.1): the handler's context; work runs at once in this JVM.
package net.minecraftforge.network;
import java.util.concurrent.CompletableFuture;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;
public class NetworkEvent extends Event {
    public static class Context {
        private final ServerPlayer sender;
        public Context(NetworkDirection direction, ServerPlayer sender) { this.sender = sender; }
        public ServerPlayer getSender() { return sender; }
        public CompletableFuture<Void> enqueueWork(Runnable work) { work.run(); return CompletableFuture.completedFuture(null); }
        public void setPacketHandled(boolean handled) { }
    }
}
