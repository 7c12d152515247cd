// Stand-in for net.minecraftforge.server.ServerLifecycleHooks (Forge 1.20.1): the running server.
package net.minecraftforge.server;
import net.minecraft.server.MinecraftServer;
public class ServerLifecycleHooks {
    public static MinecraftServer currentServer;
    public static MinecraftServer getCurrentServer() { return currentServer; }
}
