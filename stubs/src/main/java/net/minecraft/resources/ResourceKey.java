// Stand-in for net.minecraft.resources.ResourceKey (Minecraft 1.20.1).
package net.minecraft.resources;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
/**
 * Holds every interned key strongly, so none is ever dropped; the game's intern map keeps weak
 * values.
 */
public class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> KEYS = new ConcurrentHashMap<>();
    private final ResourceLocation registryName, location;
    private ResourceKey(ResourceLocation registryName, ResourceLocation location) { this.registryName = registryName; this.location = location; }
    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> intern(ResourceLocation reg, ResourceLocation loc) { return (ResourceKey<T>) KEYS.computeIfAbsent(reg + " / " + loc, k -> new ResourceKey<>(reg, loc)); }
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation loc) { return intern(registry.location, loc); } // create
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation loc) { return intern(new ResourceLocation("root"), loc); } // createRegistryKey
    public ResourceLocation m_135782_() { return location; } // location
    @Override public String toString() { return "ResourceKey[" + registryName + " / " + location + "]"; }
}
