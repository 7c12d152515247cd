// Stand-in for com.min01.gravityapi.api.GravityChangerAPI (gravity API for Minecraft 1.20.1): a gravity direction per entity, DOWN by default.
package com.min01.gravityapi.api;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
public class GravityChangerAPI {
    private static final Map<Entity, Direction> BASE = new WeakHashMap<>();
    public static Direction getBaseGravityDirection(Entity entity) { return BASE.getOrDefault(entity, Direction.DOWN); }
    public static void setBaseGravityDirection(Entity entity, Direction direction) { BASE.put(entity, direction); }
    // Effective gravity: the base direction (no temporary modifiers in this host).
    public static Direction getGravityDirection(Entity entity) { return getBaseGravityDirection(entity); }
}
