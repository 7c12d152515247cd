// Stand-in for net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket (Minecraft 1.20.1).
package net.minecraft.network.protocol.game;
import java.util.Set;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.RelativeMovement;
/**
 * Lacks the game packet's write and handle methods.
 */
public record ClientboundPlayerPositionPacket(double x, double y, double z, float yRot, float xRot, Set<RelativeMovement> relativeArguments, int id) implements Packet<ClientGamePacketListener> {}
