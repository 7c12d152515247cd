// Stand-in for net.minecraft.client.multiplayer.ClientAdvancements (Minecraft 1.20.1).
package net.minecraft.client.multiplayer;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementList;
import net.minecraft.advancements.AdvancementProgress;
public class ClientAdvancements {
    public AdvancementList advancements = new AdvancementList(); // host: the advancements the server sent
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();
    public AdvancementList m_104396_() { return advancements; } // getAdvancements
    /**
     * Stores one progress entry directly; the game's update takes a packet.
     */
    public void update(Advancement advancement, AdvancementProgress p) { progress.put(advancement, p); }
}
