// Stand-in for net.minecraft.network.syncher.EntityDataSerializer (Minecraft 1.20.1).
package net.minecraft.network.syncher;
import java.util.function.UnaryOperator;
/**
 * Has only copy; the game's serializer also reads and writes buffers.
 */
public interface EntityDataSerializer<T> {
    T m_7020_(T value); // copy
    static <T> EntityDataSerializer<T> of(UnaryOperator<T> copy) { return copy::apply; }
}
