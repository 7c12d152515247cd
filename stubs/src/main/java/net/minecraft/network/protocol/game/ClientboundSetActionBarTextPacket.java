// Stand-in for net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket (Minecraft 1.20.1).
package net.minecraft.network.protocol.game;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
/**
 * Has no write or handle methods.
 */
public record ClientboundSetActionBarTextPacket(Component text) implements Packet<ClientGamePacketListener> {}
