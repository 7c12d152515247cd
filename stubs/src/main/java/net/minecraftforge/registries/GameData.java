// Stand-in for net.minecraftforge.registries.GameData (Forge 1.20.1): host step posting RegisterEvent per registry, blocks and items first.
package net.minecraftforge.registries;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;
public class GameData {
    public static void postRegisterEvents(IEventBus modBus) {
        Set<ResourceKey<? extends Registry<?>>> order = new LinkedHashSet<>();
        order.add(ForgeRegistries.BLOCKS.getRegistryKey()); order.add(ForgeRegistries.ITEMS.getRegistryKey());
        // Other registries with no DeferredRegister get no event, unlike Forge.
        order.addAll(DeferredRegister.KEYS);
        for (ResourceKey<? extends Registry<?>> key : order) modBus.post(new RegisterEvent(key, BuiltInRegistries.byKey(key)));
    }
}
