// Stand-in for net.minecraft.server.network.ServerGamePacketListenerImpl (Minecraft 1.20.1).
package net.minecraft.server.network;
import net.minecraft.server.level.ServerPlayer;
public class ServerGamePacketListenerImpl {
    public final ServerPlayer f_9743_; // player
    public ServerGamePacketListenerImpl(ServerPlayer player) { this.f_9743_ = player; }
    public void m_9829_(Object packet) { f_9743_.sentPackets.add(packet); } // send: recorded on the player
}
