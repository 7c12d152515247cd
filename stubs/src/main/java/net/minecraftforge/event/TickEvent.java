// Stand-in for net.minecraftforge.event.TickEvent (Forge 1.20.1).
package net.minecraftforge.event;
import java.util.function.BooleanSupplier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;
public class TickEvent extends Event {
    public enum Type { PLAYER, CLIENT, SERVER }
    public enum Phase { START, END }
    public final LogicalSide side; public final Phase phase;
    /**
     * The type argument is dropped, where Forge keeps it in a public type field.
     */
    public TickEvent(Type type, LogicalSide side, Phase phase) { this.side = side; this.phase = phase; }
    public static class ServerTickEvent extends TickEvent {
        private final MinecraftServer server;
        /**
         * haveTime is dropped, where Forge keeps it for its haveTime() query.
         */
        public ServerTickEvent(Phase phase, BooleanSupplier haveTime, MinecraftServer server) { super(Type.SERVER, LogicalSide.SERVER, phase); this.server = server; }
        public MinecraftServer getServer() { return server; }
    }
    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) { super(Type.CLIENT, LogicalSide.CLIENT, phase); }
    }
    public static class PlayerTickEvent extends TickEvent {
        public final Player player;
        public PlayerTickEvent(Phase phase, Player player) { super(Type.PLAYER, player.m_9236_().m_5776_() || player instanceof net.minecraft.client.player.LocalPlayer ? LogicalSide.CLIENT : LogicalSide.SERVER, phase); this.player = player; }
    }
}
