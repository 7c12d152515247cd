// Stand-in for net.minecraft.tags.TagKey (Minecraft 1.20.1).
package net.minecraft.tags;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
/**
 * Not interned as in the game, so compare with equals.
 */
public record TagKey<T>(ResourceKey<? extends Registry<T>> f_203867_, ResourceLocation f_203868_) { // registry, location
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation id) { return new TagKey<>(registry, id); } // create
    public ResourceLocation location() { return f_203868_; }
    @Override public String toString() { return "TagKey[" + f_203867_.m_135782_() + " / " + f_203868_ + "]"; }
}
