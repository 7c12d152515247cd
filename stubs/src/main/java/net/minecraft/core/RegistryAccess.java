// Stand-in for net.minecraft.core.RegistryAccess (Minecraft 1.20.1): every registry reached through BuiltInRegistries.byKey.
package net.minecraft.core;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess BUILTIN = new RegistryAccess() {};
    @SuppressWarnings("unchecked")
    default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) { // registryOrThrow
        // Every instance reads only built-in registries; worldgen keys such as biome throw.
        Registry<?> r = BuiltInRegistries.byKey((ResourceKey<? extends Registry<?>>) key);
        if (r == null) throw new IllegalStateException("Missing registry: " + key);
        return (Registry<E>) r;
    }
}
