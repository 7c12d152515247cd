// Stand-in for net.minecraft.core.Registry (Minecraft 1.20.1).
package net.minecraft.core;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
public interface Registry<T> extends Iterable<T>, HolderGetter<T> {
    ResourceKey<? extends Registry<T>> m_123023_(); // key
    T m_7745_(ResourceLocation id); // get
    T m_6246_(ResourceKey<T> key); // get
    ResourceLocation m_7981_(T value); // getKey
    Optional<ResourceKey<T>> m_7854_(T value); // getResourceKey
    boolean m_7804_(ResourceLocation id); // containsKey
    Set<ResourceLocation> m_6566_(); // keySet
    Holder.Reference<T> m_246971_(ResourceKey<T> key); // getHolderOrThrow
    default Holder.Reference<T> m_255043_(ResourceKey<T> key) { return m_246971_(key); }
    T register(ResourceLocation id, T value);
    Set<Map.Entry<ResourceLocation, T>> entries();
}
