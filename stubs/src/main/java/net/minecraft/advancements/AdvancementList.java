// Stand-in for net.minecraft.advancements.AdvancementList (Minecraft 1.20.1): advancements by id.
package net.minecraft.advancements;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
public class AdvancementList {
    private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();
    /**
     * Takes one built advancement, not the game's builder map.
     */
    public void add(Advancement a) { advancements.put(a.m_138327_(), a); }
    public Advancement m_139337_(ResourceLocation id) { return advancements.get(id); } // get
}
