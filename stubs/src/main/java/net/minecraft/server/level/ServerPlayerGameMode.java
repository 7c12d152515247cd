// Stand-in for net.minecraft.server.level.ServerPlayerGameMode (Minecraft 1.20.1).
package net.minecraft.server.level;
import net.minecraft.world.level.GameType;
/**
 * Tracks no previous mode, unlike the game.
 */
public class ServerPlayerGameMode {
    GameType mode = GameType.SURVIVAL;
    public GameType m_9290_() { return mode; } // getGameModeForPlayer
    public boolean m_9294_() { return mode == GameType.SURVIVAL || mode == GameType.ADVENTURE; } // isSurvival
    public boolean m_9295_() { return mode == GameType.CREATIVE; } // isCreative
}
