// Stand-in for net.minecraft.advancements.critereon.SimpleCriterionTrigger (Minecraft 1.20.1).
package net.minecraft.advancements.critereon;
import com.google.gson.JsonObject;
import java.util.function.Predicate;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.server.level.ServerPlayer;
public abstract class SimpleCriterionTrigger<T extends AbstractCriterionTriggerInstance> implements CriterionTrigger<T> {
    protected abstract T m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext ctx); // createInstance
    public final T m_5868_(JsonObject json, DeserializationContext ctx) { return m_7214_(json, ContextAwarePredicate.fromJson(json.get("player")), ctx); }
    @SuppressWarnings("unchecked")
    protected void m_66234_(ServerPlayer player, Predicate<T> test) { // trigger: grants each matching criterion of the server's advancements
        if (CriteriaTriggers.m_10597_(m_7295_()) != this || player.m_20194_() == null) return; // only the registered trigger has listeners
        // Scans every advancement on the server at each call, where the game's trigger checks only
        // the listeners registered for the player.
        for (Advancement adv : java.util.List.copyOf(player.m_20194_().m_129889_().m_136028_()))
            for (java.util.Map.Entry<String, Criterion> e : adv.getCriteria().entrySet()) {
                if (!m_7295_().equals(e.getValue().m_11416_().m_7294_())) continue;
                T inst = (T) e.getValue().m_11416_();
                if (inst.m_285739_().matches(player) && test.test(inst)) player.m_8960_().m_135988_(adv, e.getKey());
            }
    }
}
