// Stand-in for net.minecraft.advancements.CriterionTrigger (Minecraft 1.20.1).
package net.minecraft.advancements;
import com.google.gson.JsonObject;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.resources.ResourceLocation;
/**
 * This interface has no player listener add and remove methods, unlike the game's.
 */
public interface CriterionTrigger<T extends CriterionTriggerInstance> {
    ResourceLocation m_7295_(); // getId
    T m_5868_(JsonObject conditions, DeserializationContext ctx); // createInstance
}
