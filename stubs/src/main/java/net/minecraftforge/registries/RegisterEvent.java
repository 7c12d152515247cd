// Stand-in for net.minecraftforge.registries.RegisterEvent (Forge 1.20.1): posted on the mod bus once per registry.
package net.minecraftforge.registries;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
public class RegisterEvent extends Event {
    private final ResourceKey<? extends Registry<?>> registryKey; private final Registry<?> vanillaRegistry;
    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey, Registry<?> vanillaRegistry) { this.registryKey = registryKey; this.vanillaRegistry = vanillaRegistry; }
    public ResourceKey<? extends Registry<?>> getRegistryKey() { return registryKey; }
    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation name, Supplier<T> valueSupplier) {
        if (!registryKey.equals(key)) return;
        T value = valueSupplier.get();
        // If there is no vanilla registry for the key, the value is built and then dropped, unlike
        // Forge.
        if (vanillaRegistry != null) ((Registry<T>) vanillaRegistry).register(name, value);
    }
}
