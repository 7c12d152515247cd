// Stand-in for net.minecraft.core.Holder (Minecraft 1.20.1).
package net.minecraft.core;
import net.minecraft.resources.ResourceKey;
public interface Holder<T> {
    T m_203334_(); // value
    /**
     * A lambda, so holders of one value are unequal, unlike the game's record.
     */
    static <T> Holder<T> m_205709_(T value) { return () -> value; } // direct
    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key; private T value;
        Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }
        void bind(T v) { value = v; }
        public T m_203334_() { if (value == null) throw new IllegalStateException("Unbound holder " + key); return value; }
        public ResourceKey<T> key() { return key; }
        @Override public String toString() { return "Reference{" + key + "}"; }
    }
}
