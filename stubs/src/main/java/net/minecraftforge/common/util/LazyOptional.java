// Stand-in for net.minecraftforge.common.util.LazyOptional (Forge 1.20.1).
package net.minecraftforge.common.util;
import java.util.Optional;
import java.util.function.Consumer;
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final NonNullSupplier<T> supplier; private T value;
    private LazyOptional(NonNullSupplier<T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }
    @SuppressWarnings("unchecked") public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
    /**
     * Caches the first non-null result without a lock; Forge locks here and offers invalidate().
     */
    private T getValue() { if (supplier == null) return null; if (value == null) value = supplier.get(); return value; }
    public boolean isPresent() { return getValue() != null; }
    public Optional<T> resolve() { return Optional.ofNullable(getValue()); }
    public void ifPresent(Consumer<? super T> consumer) { T v = getValue(); if (v != null) consumer.accept(v); }
}
