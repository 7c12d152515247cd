package ru.rennovik.immortal_bosses.advancements;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.NotNull;

import static ru.rennovik.immortal_bosses.ImmortalBosses.MODID;

/**
 * Single shared criterion trigger. ID is the name that advancement JSON uses, e.g.
 * "immortal_bosses:defeat_in_time_tesseract"; a mismatch leaves those criteria unresolved.
 */
public class DefeatInTimeTrigger extends SimpleCriterionTrigger<DefeatInTimeTrigger.TriggerInstance> {
    public static final ResourceLocation ID = new ResourceLocation(MODID,"defeat_in_time_tesseract");
    /**
     * Listeners are attached to this one object, so trigger() only reaches advancements registered
     * against INSTANCE.
     */
    private static final DefeatInTimeTrigger INSTANCE = new DefeatInTimeTrigger();

    public static DefeatInTimeTrigger get() {return INSTANCE;}
    /**
     * {@return The id of the trigger}
     */
    @Override
    public ResourceLocation m_7295_() {
        return ID;
    }

    /**
     * Creates a criterion instance based on the given JSON and predicates.
     *
     * @param json            the parsed JSON
     * @param playerPredicate the triggering player predicate
     * @param ctx             the context for JSON deserialization
     * @return a new criterion instance
     */
    @Override
    public @NotNull TriggerInstance m_7214_(JsonObject json, @NotNull ContextAwarePredicate playerPredicate, @NotNull DeserializationContext ctx) {
        // Every JSON field is ignored and only the player predicate is kept, so no extra
        // conditions can be set in data.
        return new TriggerInstance(playerPredicate);
    }

    /**
     * Triggers the criteria in all listeners.
     * <p>
     * This should call the conditional predicates for each listener before triggering them.
     *
     * @param player the player that triggered the criteria
     */
    public void trigger(ServerPlayer player){
        // The instance test always passes: every listener whose player predicate holds for this
        // player is granted.
        m_66234_(player, i-> true);
    }

    /**
     * An instance which can compare a condition against a current state and report if the condition was met.
     */
    public static class TriggerInstance extends AbstractCriterionTriggerInstance {
        public TriggerInstance(ContextAwarePredicate player) {
            super(ID, player);
        }

        /**
         * Builds an instance from ContextAwarePredicate.f_285567_, for defining the criterion in
         * code instead of JSON.
         */
        public static TriggerInstance tesseract(){
            return new TriggerInstance(ContextAwarePredicate.f_285567_);
        }
    }
}
