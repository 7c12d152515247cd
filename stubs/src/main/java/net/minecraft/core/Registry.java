// Stand-in for net.minecraft.core.Registry (Minecraft 1.20.1).
package net.minecraft.core;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
public interface Registry<T> extends Iterable<T>, HolderGetter<T> {
    ResourceKey<? extends Registry<T>> m_123023_(); // key
    ResourceLocation m_7981_(T value); // getKey
    Set<ResourceLocation> m_6566_(); // keySet
    Holder.Reference<T> m_246971_(ResourceKey<T> key); // getHolderOrThrow
    default Holder.Reference<T> m_255043_(ResourceKey<T> key) { return m_246971_(key); }
    /**
     * An instance method here; the game registers through static Registry.register.
     */
    T register(ResourceLocation id, T value);
}
