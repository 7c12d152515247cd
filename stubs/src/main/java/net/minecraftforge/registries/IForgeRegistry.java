// Stand-in for net.minecraftforge.registries.IForgeRegistry (Forge 1.20.1).
package net.minecraftforge.registries;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
/**
 * Only three of Forge's methods are declared here.
 */
public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();
    ResourceLocation getRegistryName();
    ResourceLocation getKey(V value);
}
