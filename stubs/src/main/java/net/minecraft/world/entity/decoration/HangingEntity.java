// Stand-in for net.minecraft.world.entity.decoration.HangingEntity (Minecraft 1.20.1).
package net.minecraft.world.entity.decoration;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
public abstract class HangingEntity extends Entity {
    protected Direction f_31699_ = Direction.SOUTH; // direction
    protected HangingEntity(EntityType<? extends HangingEntity> type, Level level) { super(type, level); }
    protected HangingEntity(EntityType<? extends HangingEntity> type, Level level, BlockPos pos, Direction dir) {
        // Centred on the block, unlike Minecraft, which shifts it toward the wall by its
        // direction.
        this(type, level); f_31699_ = dir; m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
    }
    @Override public Direction m_6350_() { return f_31699_; }
}
