// Stand-in for net.minecraftforge.common.util.NonNullSupplier (Forge 1.20.1).
package net.minecraftforge.common.util;
@FunctionalInterface public interface NonNullSupplier<T> { T get(); }
