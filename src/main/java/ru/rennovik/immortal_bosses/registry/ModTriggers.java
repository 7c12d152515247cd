/*
 * Collects the mod's five advancement criterion triggers, each obtained from its own get() method,
 * and passes each one to CriteriaTriggers.m_10595_ from a single static register method.
 */
package ru.rennovik.immortal_bosses.registry;

import net.minecraft.advancements.CriteriaTriggers;

import ru.rennovik.immortal_bosses.advancements.CreatePaintingTrigger;
import ru.rennovik.immortal_bosses.advancements.DefeatInTimeTrigger;
import ru.rennovik.immortal_bosses.advancements.DefeatTrigger;
import ru.rennovik.immortal_bosses.advancements.EndChallengeTrigger;
import ru.rennovik.immortal_bosses.advancements.NoDamageDefeatTrigger;

public class ModTriggers {

    /**
     * Keeps no state of its own; everything it hands over comes from the five trigger classes, in
     * a fixed order.
     */
    public static void register() {
        CriteriaTriggers.m_10595_(DefeatInTimeTrigger.get());
        CriteriaTriggers.m_10595_(NoDamageDefeatTrigger.get());
        CriteriaTriggers.m_10595_(DefeatTrigger.get());
        CriteriaTriggers.m_10595_(CreatePaintingTrigger.get());
        CriteriaTriggers.m_10595_(EndChallengeTrigger.get());
    }

}
