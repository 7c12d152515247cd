// Stand-in for net.minecraftforge.registries.ForgeRegistry (Forge 1.20.1): a view over the vanilla registry with the same key.
package net.minecraftforge.registries;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
/**
 * Keys are read from the vanilla registry with the same key, not from Forge's own storage.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    ForgeRegistry(String name) { key = ResourceKey.m_135788_(new ResourceLocation(name)); }
    @SuppressWarnings("unchecked") private Registry<V> vanilla() { return (Registry<V>) BuiltInRegistries.byKey(key); }
    public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    public ResourceLocation getRegistryName() { return key.m_135782_(); }
    public ResourceLocation getKey(V value) { return vanilla().m_7981_(value); }
}
