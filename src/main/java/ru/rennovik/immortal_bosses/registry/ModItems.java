/*
 * Registers the mod's five items in one DeferredRegister, each created by its class's no-argument
 * constructor. register binds the DeferredRegister to the bus, and ModCreativeTab reads the
 * entries through get().
 */
package ru.rennovik.immortal_bosses.registry;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import ru.rennovik.immortal_bosses.armors.NonEuclideanRobes;
import ru.rennovik.immortal_bosses.items.EnlightenmentStar;
import ru.rennovik.immortal_bosses.items.HypercubeItem;
import ru.rennovik.immortal_bosses.items.NonEuclideanStaff;
import ru.rennovik.immortal_bosses.items.PortalPaintingItem;

public class ModItems {
    public static final DeferredRegister<Item>
            ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "immortal_bosses");
    public static final RegistryObject<Item> ENLIGHTENMENT_STAR =
            ITEMS.register("enlightenment_star", EnlightenmentStar::new);

    /**
     * Typed as NonEuclideanRobes rather than Item, so callers get the concrete class from get()
     * without a cast.
     */
    public static final RegistryObject<NonEuclideanRobes> NON_EUCLIDEAN_ROBE =
            ITEMS.register("non_euclidean_robe", NonEuclideanRobes::new);
    public static final RegistryObject<Item> HYPERCUBE =
            ITEMS.register("hypercube", HypercubeItem::new);
    /**
     * The id is "mystical_painting", not the field name; ModCreativeTab also uses this entry for
     * its tab icon.
     */
    public static final RegistryObject<Item> PORTAL_PAINTING_ITEM =
            ITEMS.register("mystical_painting", PortalPaintingItem::new);
    public static final RegistryObject<Item> NON_EUCLIDEAN_STAFF =
            ITEMS.register("non_euclidean_staff", NonEuclideanStaff::new);

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
