// Stand-in for net.minecraft.core.MappedRegistry (Minecraft 1.20.1).
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final ResourceLocation defaultId;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Map<ResourceLocation, Holder.Reference<T>> holders = new HashMap<>();
    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this(key, null); }
    public MappedRegistry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultId) { this.key = key; this.defaultId = defaultId; }
    public ResourceKey<? extends Registry<T>> m_123023_() { return key; }
    public synchronized T register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
        byId.put(id, value); byValue.put(value, id);
        Holder.Reference<T> h = holders.get(id); if (h != null) h.bind(value);
        return value;
    }
    /**
     * Missing ids fall back to the default here; plain game registries return null.
     */
    public T m_7745_(ResourceLocation id) { T v = id == null ? null : byId.get(id); return v == null && defaultId != null ? byId.get(defaultId) : v; }
    public ResourceLocation m_7981_(T value) { ResourceLocation id = byValue.get(value); return id == null ? defaultId : id; }
    public Set<ResourceLocation> m_6566_() { return Collections.unmodifiableSet(byId.keySet()); }
    /**
     * Any key gets a holder, bound on later registration; the game throws for unknown keys.
     */
    public synchronized Holder.Reference<T> m_246971_(ResourceKey<T> k) {
        return holders.computeIfAbsent(k.m_135782_(), id -> new Holder.Reference<>(k, byId.get(id)));
    }
    public Set<Map.Entry<ResourceLocation, T>> entries() { return Collections.unmodifiableSet(byId.entrySet()); }
    public Iterator<T> iterator() { return Collections.unmodifiableCollection(byId.values()).iterator(); }
}
