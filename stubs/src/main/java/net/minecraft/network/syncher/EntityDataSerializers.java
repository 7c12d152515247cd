// Stand-in for net.minecraft.network.syncher.EntityDataSerializers (Minecraft 1.20.1): the serializers the mod and host name.
package net.minecraft.network.syncher;
import java.util.function.UnaryOperator;
import net.minecraft.core.Direction;
import org.joml.Vector3f;
public final class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = EntityDataSerializer.of(UnaryOperator.identity()); // INT
    public static final EntityDataSerializer<Float> f_135029_ = EntityDataSerializer.of(UnaryOperator.identity()); // FLOAT
    public static final EntityDataSerializer<Direction> f_135040_ = EntityDataSerializer.of(UnaryOperator.identity()); // DIRECTION
    public static final EntityDataSerializer<Vector3f> f_268676_ = EntityDataSerializer.of(Vector3f::new); // VECTOR3
}
