// Stand-in for net.minecraft.network.protocol.Packet (Minecraft 1.20.1): vanilla packets are kept as objects on the receiving player.
package net.minecraft.network.protocol;
import net.minecraft.network.PacketListener;
public interface Packet<T extends PacketListener> {}
