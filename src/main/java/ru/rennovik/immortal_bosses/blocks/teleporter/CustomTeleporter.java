/*
 * Moves an entity to a fixed block position in the destination level during a Forge dimension
 * change. getPortalInfo reports the centre of the destination block at its base height, with the
 * Vec3 constant as velocity and the entity's current rotations. placeEntity puts the entity
 * produced by the reposition function at that same point and turns it to the given yaw.
 */
package ru.rennovik.immortal_bosses.blocks.teleporter;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

public class CustomTeleporter implements ITeleporter {
    private final BlockPos destinationPos;

    public CustomTeleporter(BlockPos destinationPos) {
        this.destinationPos = destinationPos;
    }

    @Override
    public Entity placeEntity(Entity entity, ServerLevel currentWorld, ServerLevel destWorld, float yaw, Function<Boolean, Entity> repositionEntity) {
        Entity newEntity = repositionEntity.apply(true);
        // A null from the reposition function is returned as is, and nothing is placed.
        if (newEntity == null) return null;

        // Adding 0.5 to x and z centres the entity on the block; for example, destination (10, 64,
        // -3) gives (10.5, 64.0, -2.5).
        newEntity.m_6034_(
                destinationPos.m_123341_() + 0.5,
                destinationPos.m_123342_(),
                destinationPos.m_123343_() + 0.5
        );
        newEntity.m_146922_(yaw);
        newEntity.m_5616_(yaw);
        return newEntity;
    }

    @Override
    public PortalInfo getPortalInfo(Entity entity, ServerLevel destWorld, Function<ServerLevel, PortalInfo> defaultPortalInfo) {
        return new PortalInfo(
                new Vec3(destinationPos.m_123341_() + 0.5, destinationPos.m_123342_(), destinationPos.m_123343_() + 0.5),
                Vec3.f_82478_,
                entity.m_146908_(),
                entity.m_146909_()
        );
    }
}
