// Stand-in for net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance (Minecraft 1.20.1).
package net.minecraft.advancements.critereon;
import com.google.gson.JsonObject;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
public abstract class AbstractCriterionTriggerInstance implements CriterionTriggerInstance {
    private final ResourceLocation criterion; private final ContextAwarePredicate player;
    public AbstractCriterionTriggerInstance(ResourceLocation criterion, ContextAwarePredicate player) { this.criterion = criterion; this.player = player; }
    public ResourceLocation m_7294_() { return criterion; }
    protected ContextAwarePredicate m_285739_() { return player; } // getPlayerPredicate
    public JsonObject toJson() { JsonObject o = new JsonObject(); if (player.toJson() != null) o.add("player", player.toJson()); return o; }
}
