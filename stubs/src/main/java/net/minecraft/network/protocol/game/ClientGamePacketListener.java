// Stand-in for net.minecraft.network.protocol.game.ClientGamePacketListener (Minecraft 1.20.1).
package net.minecraft.network.protocol.game;
import net.minecraft.network.PacketListener;
/**
 * Empty here; the game's interface declares a handler for each packet.
 */
public interface ClientGamePacketListener extends PacketListener {}
