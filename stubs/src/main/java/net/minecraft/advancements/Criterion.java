// Stand-in for net.minecraft.advancements.Criterion (Minecraft 1.20.1): one criterion's trigger instance.
package net.minecraft.advancements;
import com.google.gson.JsonObject;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.resources.ResourceLocation;
public class Criterion {
    private final CriterionTriggerInstance trigger;
    public Criterion(CriterionTriggerInstance trigger) { this.trigger = trigger; }
    public CriterionTriggerInstance m_11416_() { return trigger; } // getTrigger
    public JsonObject toJson() { JsonObject o = new JsonObject(); o.addProperty("trigger", trigger.m_7294_().toString()); o.add("conditions", trigger.toJson()); return o; }
    public static Criterion fromJson(JsonObject json, DeserializationContext ctx) {
        ResourceLocation id = new ResourceLocation(json.get("trigger").getAsString());
        CriterionTrigger<?> t = CriteriaTriggers.m_10597_(id);
        // An unknown trigger id throws IllegalArgumentException here, where the game throws
        // JsonSyntaxException.
        if (t == null) throw new IllegalArgumentException("Invalid criterion trigger: " + id);
        return new Criterion(t.m_5868_(json.has("conditions") ? json.getAsJsonObject("conditions") : new JsonObject(), ctx));
    }
}
