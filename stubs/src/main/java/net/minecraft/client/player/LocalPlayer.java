// Stand-in for net.minecraft.client.player.LocalPlayer (Minecraft 1.20.1).
package net.minecraft.client.player;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
public class LocalPlayer extends Player {
    public final ClientPacketListener f_108617_; // connection
    /**
     * Plain field here; the game reads mode from the connection's player info.
     */
    public GameType gameMode = GameType.SURVIVAL;
    public LocalPlayer(ClientPacketListener connection, Level level, String name) { super(level, BlockPos.f_121853_, 0, name); this.f_108617_ = connection; }
    public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }
    public boolean m_7500_() { return gameMode == GameType.CREATIVE; }
}
