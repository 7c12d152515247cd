// Stand-in for net.minecraft.advancements.CriteriaTriggers (Minecraft 1.20.1): registered triggers by id.
package net.minecraft.advancements;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
public final class CriteriaTriggers {
    /**
     * Starts empty, unlike the game's, which registers every vanilla trigger as the class loads.
     */
    private static final Map<ResourceLocation, CriterionTrigger<?>> CRITERIA = new LinkedHashMap<>();
    public static synchronized <T extends CriterionTrigger<?>> T m_10595_(T trigger) { // register
        if (CRITERIA.containsKey(trigger.m_7295_())) throw new IllegalArgumentException("Duplicate criterion id " + trigger.m_7295_());
        CRITERIA.put(trigger.m_7295_(), trigger); return trigger;
    }
    public static synchronized CriterionTrigger<?> m_10597_(ResourceLocation id) { return CRITERIA.get(id); } // getCriterion
}
