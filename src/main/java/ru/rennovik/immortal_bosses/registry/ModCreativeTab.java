/*
 * Registers the mod's creative tab and fills it. The tab is created through a DeferredRegister,
 * and register attaches addCreativeTabItems to the same bus, so the listener adds the mod's items
 * and blocks whenever that tab's contents are built.
 */
package ru.rennovik.immortal_bosses.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTab {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "immortal_bosses");
    /**
     * The icon stack is made inside a supplier, so PORTAL_PAINTING_ITEM.get() runs only when the
     * icon is requested.
     */
    public static final RegistryObject<CreativeModeTab> IMMORTAL_BOSSES = CREATIVE_MODE_TABS.register("immortal_bosses",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.PORTAL_PAINTING_ITEM.get()))
                    .m_257941_(Component.m_237115_("immortal_bosses"))
                    .m_257652_());
    public static void addCreativeTabItems(BuildCreativeModeTabContentsEvent event) {
        CreativeModeTab tab = event.getTab();
        // The event fires for every tab, so only ours gets these nine entries, five items and then
        // four blocks, in this order.
        if (tab.equals(IMMORTAL_BOSSES.get())) {
            event.m_246326_(ModItems.PORTAL_PAINTING_ITEM.get());
            event.m_246326_(ModItems.NON_EUCLIDEAN_STAFF.get());
            event.m_246326_(ModItems.NON_EUCLIDEAN_ROBE.get());
            event.m_246326_(ModItems.HYPERCUBE.get());
            event.m_246326_(ModItems.ENLIGHTENMENT_STAR.get());
            event.m_246326_(ModBlocks.PETRICITE_PEDESTAL.get());
            event.m_246326_(ModBlocks.TROPHY_COG.get());
            event.m_246326_(ModBlocks.TROPHY_HEART.get());
            event.m_246326_(ModBlocks.TROPHY_HOURGLASS.get());
        }
    }
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
        eventBus.addListener(ModCreativeTab::addCreativeTabItems);
    }
}
