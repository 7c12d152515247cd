/*
 * Registers the two menu types under the mod's id, and register attaches the deferred register to
 * the mod bus. IForgeMenuType.create makes each type build its client menu from a constructor that
 * also receives the FriendlyByteBuf the server sends when it opens the menu, so extra data can
 * travel with the open request.
 */
package ru.rennovik.immortal_bosses.registry;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import ru.rennovik.immortal_bosses.gui.menu.ArchitectMenu;
import ru.rennovik.immortal_bosses.gui.menu.HypercubeMenu;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "immortal_bosses");

    public static final RegistryObject<MenuType<HypercubeMenu>> HYPERCUBE_MENU =
            MENUS.register("hypercube_menu", () -> IForgeMenuType.create(HypercubeMenu::new));
    public static final RegistryObject<MenuType<ArchitectMenu>> ARCHITECT_MENU =
            MENUS.register("architect_menu", () -> IForgeMenuType.create(ArchitectMenu::new));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
