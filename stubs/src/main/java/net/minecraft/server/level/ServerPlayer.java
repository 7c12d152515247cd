// Stand-in for net.minecraft.server.level.ServerPlayer (Minecraft 1.20.1).
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
/**
 * Packets are added to sentPackets rather than sent over a connection, so what a player was sent
 * can be read back.
 */
public class ServerPlayer extends Player {
    public record NotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public record ActionBar(Component text) {}
    public final List<Object> sentPackets = new ArrayList<>(); // vanilla packets sent to this player, in order
    public final MinecraftServer f_8924_; // server
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this); // connection
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(); // gameMode
    public ResourceKey<Level> respawnDimension = Level.f_46428_; public BlockPos respawnPosition;
    public boolean disconnected;
    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) { super(level, level.m_220360_(), 0, name); this.f_8924_ = server; }
    public boolean m_5833_() { return f_8941_.mode == GameType.SPECTATOR; }
    public boolean m_7500_() { return f_8941_.mode == GameType.CREATIVE; }
    public boolean m_9232_() { return disconnected; } // hasDisconnected
    public BlockPos m_8961_() { return respawnPosition; } // getRespawnPosition
    public ResourceKey<Level> m_8963_() { return respawnDimension; } // getRespawnDimension
    public PlayerAdvancements m_8960_() { return f_8924_.m_6846_().getPlayerAdvancements(this); } // getAdvancements
    public void m_5661_(Component message, boolean actionBar) { if (actionBar) sentPackets.add(new ActionBar(message)); else chat.add(message); }
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) { sentPackets.add(new NotifySound(sound, source, volume, pitch)); }
    /**
     * Unlike the game, this sends no game-event packet and posts no Forge mode-change event, and
     * it leaves the invulnerable ability as it was.
     */
    public boolean m_143403_(GameType type) { // setGameMode
        if (f_8941_.mode == type) return false;
        f_8941_.mode = type;
        boolean c = type == GameType.CREATIVE, s = type == GameType.SPECTATOR;
        abilities.f_35936_ = c || s; abilities.f_35937_ = c; abilities.f_35935_ = s || (c && abilities.f_35935_);
        m_6885_(); return true;
    }
    public void m_5489_(ServerLevel level) { Level from = m_9236_(); if (from == level) return; from.removeEntity(this); setLevel(level); level.m_7967_(this); } // moves the player into level
    /**
     * Unlike the game, this records no position or respawn packet.
     */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) { // teleportTo
        m_146922_(yRot); m_146926_(xRot);
        Level from = m_9236_();
        if (from == level) { m_6034_(x, y, z); return; }
        from.removeEntity(this);
        m_6034_(x, y, z); setLevel(level);
        level.m_7967_(this);
        if (m_9236_() == level) MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.m_46472_(), level.m_46472_()));
    }
    @Override public void m_8119_() { super.m_8119_(); if (f_36096_ != null && !f_36096_.m_6875_(this)) m_6915_(); } // tick; run by MinecraftServer.tickServer
    @Override public void m_6915_() { // closeContainer; its close packet closes the menu and screen of the client playing as this player
        super.m_6915_();
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.m_91087_();
        if (mc != null && mc.f_91074_ != null && mc.f_91074_.m_20148_().equals(m_20148_())) { mc.f_91074_.m_6915_(); mc.setScreen(null); }
    }
    /**
     * Copies only the mode, respawn point, UUID, inventory, experience and health; the game's
     * version also copies the ender chest.
     */
    public void restoreFrom(ServerPlayer oldPlayer, boolean keepEverything) {
        f_8941_.mode = oldPlayer.f_8941_.mode;
        respawnDimension = oldPlayer.respawnDimension; respawnPosition = oldPlayer.respawnPosition;
        m_20084_(oldPlayer.m_20148_());
        if (keepEverything || oldPlayer.m_9236_().m_46469_().m_46207_(GameRules.f_46133_) || oldPlayer.m_5833_()) {
            f_36093_.m_36006_(oldPlayer.f_36093_);
            f_36078_ = oldPlayer.f_36078_; f_36079_ = oldPlayer.f_36079_; f_36080_ = oldPlayer.f_36080_;
        }
        if (keepEverything) m_21153_(oldPlayer.m_21223_());
    }
}
