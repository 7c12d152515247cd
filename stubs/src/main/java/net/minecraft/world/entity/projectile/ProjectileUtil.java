// Stand-in for net.minecraft.world.entity.projectile.ProjectileUtil (Minecraft 1.20.1).
package net.minecraft.world.entity.projectile;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;
public final class ProjectileUtil {
    // getHitResultOnMoveVector: walks the entity's box along its motion in small steps; the first entity box
    // it meets (that the filter accepts) or the first non-air block wins, else a miss at the end point
    public static HitResult m_278158_(Entity e, Predicate<Entity> filter) {
        Vec3 from = e.m_20182_(), move = e.m_20184_();
        int steps = Math.max(1, (int) Math.ceil(move.m_82553_() / 0.1));
        for (int i = 0; i <= steps; i++) {
            Vec3 off = move.m_82490_((double) i / steps), at = from.m_82549_(off);
            AABB box = e.m_20191_().m_82383_(off);
            Entity best = null;
            for (Entity o : e.m_9236_().m_45933_(e, box))
                if (filter.test(o) && (best == null || o.m_20238_(at) < best.m_20238_(at))) best = o;
            if (best != null) return new EntityHitResult(best, at);
            BlockPos pos = new BlockPos((int) Math.floor(at.f_82479_), (int) Math.floor(at.f_82480_), (int) Math.floor(at.f_82481_));
            if (i > 0 && !e.m_9236_().m_8055_(pos).m_60795_()) return new BlockHitResult(at, facing(move), pos, false);
        }
        Vec3 end = from.m_82549_(move);
        return BlockHitResult.m_82426_(end, facing(move), new BlockPos((int) Math.floor(end.f_82479_), (int) Math.floor(end.f_82480_), (int) Math.floor(end.f_82481_)));
    }
    private static Direction facing(Vec3 m) { // the block face met: opposite the strongest component of the motion
        double ax = Math.abs(m.f_82479_), ay = Math.abs(m.f_82480_), az = Math.abs(m.f_82481_);
        if (ay >= ax && ay >= az) return m.f_82480_ > 0 ? Direction.DOWN : Direction.UP;
        if (ax >= az) return m.f_82479_ > 0 ? Direction.WEST : Direction.EAST;
        return m.f_82481_ > 0 ? Direction.NORTH : Direction.SOUTH;
    }
}
