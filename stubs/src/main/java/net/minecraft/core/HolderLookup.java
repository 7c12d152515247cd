// Stand-in for net.minecraft.core.HolderLookup (Minecraft 1.20.1).
package net.minecraft.core;
public interface HolderLookup<T> extends HolderGetter<T> {
    interface Provider {
    }
}
