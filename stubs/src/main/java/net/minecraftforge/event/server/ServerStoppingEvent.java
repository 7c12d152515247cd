// Stand-in for net.minecraftforge.event.server.ServerStoppingEvent (Forge 1.20.1).
package net.minecraftforge.event.server;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;
public class ServerStoppingEvent extends Event {
    /**
     * The server is dropped, which Forge keeps for getServer().
     */
    public ServerStoppingEvent(MinecraftServer server) { }
}
