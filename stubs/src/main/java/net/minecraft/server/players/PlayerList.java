// Stand-in for net.minecraft.server.players.PlayerList (Minecraft 1.20.1).
package net.minecraft.server.players;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<UUID, PlayerAdvancements> advancements = new HashMap<>();
    public PlayerList(MinecraftServer server) { this.server = server; }
    public List<ServerPlayer> m_11314_() { return players; } // getPlayers
    public ServerPlayer m_11259_(UUID id) { for (ServerPlayer p : players) if (p.m_20148_().equals(id)) return p; return null; } // getPlayer
    public PlayerAdvancements getPlayerAdvancements(ServerPlayer player) {
        return advancements.computeIfAbsent(player.m_20148_(), k -> new PlayerAdvancements(server.m_129889_(), player));
    }
    public void placeNewPlayer(ServerPlayer player) { players.add(player); player.m_9236_().m_7967_(player); }
    public ServerPlayer respawn(ServerPlayer oldPlayer, boolean keepEverything) {
        ServerLevel level = server.m_129880_(oldPlayer.m_8963_());
        BlockPos pos = oldPlayer.m_8961_();
        // Unlike the game, a stored position is used without checking that a bed or anchor still
        // stands there.
        if (level == null || pos == null) { level = server.m_129783_(); pos = level.m_220360_(); }
        ServerPlayer p = new ServerPlayer(server, level, oldPlayer.playerName);
        p.restoreFrom(oldPlayer, keepEverything);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.Clone(p, oldPlayer, !keepEverything));
        p.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        oldPlayer.m_9236_().removeEntity(oldPlayer); oldPlayer.m_146870_();
        players.remove(oldPlayer); players.add(p);
        PlayerAdvancements a = advancements.get(p.m_20148_()); if (a != null) a.player = p;
        level.m_7967_(p);
        return p;
    }
}
