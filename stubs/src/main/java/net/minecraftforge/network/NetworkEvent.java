// Stand-in for net.minecraftforge.network.NetworkEvent (Forge 1.20.1): the handler's context; work runs at once in this JVM.
package net.minecraftforge.network;
import java.util.concurrent.CompletableFuture;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;
public class NetworkEvent extends Event {
    public static class Context {
        private final NetworkDirection direction; private final ServerPlayer sender; private boolean packetHandled;
        public Context(NetworkDirection direction, ServerPlayer sender) { this.direction = direction; this.sender = sender; }
        public NetworkDirection getDirection() { return direction; }
        public ServerPlayer getSender() { return sender; }
        public CompletableFuture<Void> enqueueWork(Runnable work) { work.run(); return CompletableFuture.completedFuture(null); }
        public void setPacketHandled(boolean handled) { packetHandled = handled; }
        public boolean getPacketHandled() { return packetHandled; }
    }
}
