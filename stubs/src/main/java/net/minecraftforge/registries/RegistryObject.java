// Stand-in for net.minecraftforge.registries.RegistryObject (Forge 1.20.1): filled when its RegisterEvent runs.
package net.minecraftforge.registries;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value; private Holder<T> holder;
    /**
     * The registry key is ignored, so only bind fills this object, and it never does a lookup as
     * Forge's does.
     */
    RegistryObject(ResourceLocation id, ResourceKey<? extends Registry<?>> registryKey) { this.id = id; }
    void bind(T v) { value = v; holder = Holder.m_205709_(v); }
    public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + id); }
    public ResourceLocation getId() { return id; }
    public Optional<Holder<T>> getHolder() { return Optional.ofNullable(holder); }
}
