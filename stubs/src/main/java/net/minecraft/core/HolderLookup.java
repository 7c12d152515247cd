// Stand-in for net.minecraft.core.HolderLookup (Minecraft 1.20.1).
package net.minecraft.core;
import net.minecraft.resources.ResourceKey;
public interface HolderLookup<T> extends HolderGetter<T> {
    interface Provider {
        <T> HolderGetter<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey);
    }
}
