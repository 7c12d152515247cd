// Stand-in for net.minecraft.core.RegistrySetBuilder (Minecraft 1.20.1): bootstraps run in order into plain registries.
package net.minecraft.core;
import java.util.*;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
public class RegistrySetBuilder {
    @FunctionalInterface public interface RegistryBootstrap<T> { void m_254882_(BootstapContext<T> context); } // run
    private final Map<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>> entries = new LinkedHashMap<>();
    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) { entries.put(key, bootstrap); return this; } // add
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<ResourceKey<? extends Registry<?>>, Map<ResourceKey<?>, Object>> buildEntries() {
        Map<ResourceKey<? extends Registry<?>>, MappedRegistry<?>> registries = new LinkedHashMap<>();
        Map<ResourceKey<? extends Registry<?>>, Map<ResourceKey<?>, Object>> out = new LinkedHashMap<>();
        for (Map.Entry<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>> e : entries.entrySet()) {
            Map<ResourceKey<?>, Object> values = new LinkedHashMap<>(); out.put(e.getKey(), values);
            MappedRegistry own = registries.computeIfAbsent(e.getKey(), k -> new MappedRegistry(k));
            ((RegistryBootstrap) e.getValue()).m_254882_(new BootstapContext<Object>() {
                public Holder.Reference<Object> m_255272_(ResourceKey<Object> key, Object value) { own.register(key.m_135782_(), value); values.put(key, value); return own.m_246971_(key); }
                // Sees only this call's registries, not the RegistryAccess the game's build is
                // given; holders for keys registered by a later bootstrap throw if read before
                // then.
                public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> k) { return registries.computeIfAbsent((ResourceKey) k, x -> new MappedRegistry((ResourceKey) x)); }
            });
        }
        return out;
    }
}
