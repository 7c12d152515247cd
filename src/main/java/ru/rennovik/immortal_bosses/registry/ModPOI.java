/*
 * Creates a DeferredRegister for point-of-interest types under the mod id; no entries are added,
 * so register only binds an empty register to the bus.
 */
package ru.rennovik.immortal_bosses.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

public class ModPOI {
    public static final DeferredRegister<PoiType> POI_TYPES =
            DeferredRegister.create(Registries.f_256805_, "immortal_bosses");

    public static void register(IEventBus eventBus) {
        POI_TYPES.register(eventBus);
    }
}
