/*
 * Makes dropped item entities of the listed mod items stay in the world. When an ItemEntity joins
 * a level, its stack's item is compared by identity against each entry of unlimitedLifeItems, and
 * a match gets m_149678_ called unless its age already reads -32768.
 */
package ru.rennovik.immortal_bosses.items.handlers;

import java.util.List;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

import ru.rennovik.immortal_bosses.registry.ModItems;

@Mod.EventBusSubscriber(modid = "immortal_bosses", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class UnlimitedLifeTimeEvent {

    /**
     * Holds RegistryObjects rather than Items, so each item is looked up with get() only when an
     * entity joins a level.
     */
    static List<RegistryObject<Item>> unlimitedLifeItems = List.of(
            ModItems.ENLIGHTENMENT_STAR,
            ModItems.HYPERCUBE,
            ModItems.PORTAL_PAINTING_ITEM
    );

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // Other entity types pass through untouched. The == comparison on Item instances means any
        // stack of a listed item qualifies, whatever its count or extra data.
        if (event.getEntity() instanceof ItemEntity itemEntity) {
            // An age of -32768 means the item entity already never despawns
            if (itemEntity.m_32059_() != -32768 && unlimitedLifeItems.stream().anyMatch(item -> item.get() == itemEntity.m_32055_().m_41720_())) {
                itemEntity.m_149678_();
            }
        }
    }
}
