// Stand-in for net.minecraft.server.PlayerAdvancements (Minecraft 1.20.1).
package net.minecraft.server;
import java.util.*;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AdvancementEvent;
public class PlayerAdvancements {
    public ServerPlayer player;
    public final Map<Advancement, AdvancementProgress> progress = new LinkedHashMap<>();
    public PlayerAdvancements(ServerAdvancementManager manager, ServerPlayer player) { this.player = player; }
    public AdvancementProgress m_135996_(Advancement adv) { // getOrStartProgress
        return progress.computeIfAbsent(adv, a -> { AdvancementProgress p = new AdvancementProgress(); p.update(a.getCriteria(), a.getRequirements()); return p; });
    }
    public boolean m_135988_(Advancement adv, String criterion) { // award: grants one criterion; the advancement is earned when all are done
        AdvancementProgress p = m_135996_(adv);
        boolean wasDone = p.m_8193_();
        if (!p.grantProgress(criterion)) return false;
        // Rewards are not given and nothing is announced or sent to the client here, as the game
        // does on completion.
        if (!wasDone && p.m_8193_()) MinecraftForge.EVENT_BUS.post(new AdvancementEvent.AdvancementEarnEvent(player, adv));
        return true;
    }
}
