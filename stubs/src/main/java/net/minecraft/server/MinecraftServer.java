// Stand-in for net.minecraft.server.MinecraftServer (Minecraft 1.20.1).
package net.minecraft.server;
import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.server.ServerLifecycleHooks;
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private int tickCount;
    public MinecraftServer() { ServerLifecycleHooks.currentServer = this; }
    public void addLevel(ServerLevel level) { levels.put(level.m_46472_(), level); }
    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); } // getLevel
    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); } // overworld
    public PlayerList m_6846_() { return playerList; } // getPlayerList
    public ServerAdvancementManager m_129889_() { return advancements; } // getAdvancements
    public int m_129921_() { return tickCount; } // getTickCount
    public void tickServer() {
        tickCount++;
        // The time check always answers true here, so handlers never see the server running short
        // of time.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, () -> true, this));
        // No LevelTickEvent is posted around each level here, unlike the game.
        for (ServerLevel level : new ArrayList<>(levels.values())) level.tick();
        for (ServerPlayer p : new ArrayList<>(playerList.m_11314_())) if (!p.m_213877_()) p.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, () -> true, this));
    }
}
