// Stand-in for net.minecraft.world.entity.projectile.Projectile (Minecraft 1.20.1).
package net.minecraft.world.entity.projectile;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
public abstract class Projectile extends Entity {
    private Entity owner;
    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
    public void m_5602_(Entity e) { owner = e; } // setOwner
    public Entity m_19749_() { return owner; } // getOwner
    // shoot: along (x, y, z) at the given speed, spread by inaccuracy
    public void m_6686_(double x, double y, double z, float speed, float inaccuracy) {
        // Spread is uniform within ±0.00375 × inaccuracy per axis, unlike Minecraft's wider
        // triangular spread.
        Vec3 d = new Vec3(x, y, z).m_82541_().m_82520_((f_19796_.m_188500_() - 0.5) * 0.0075 * inaccuracy, (f_19796_.m_188500_() - 0.5) * 0.0075 * inaccuracy, (f_19796_.m_188500_() - 0.5) * 0.0075 * inaccuracy).m_82490_(speed);
        m_20256_(d);
        double h = Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_);
        m_19915_((float) Math.toDegrees(Math.atan2(d.f_82479_, d.f_82481_)), (float) Math.toDegrees(Math.atan2(d.f_82480_, h)));
    }
    /**
     * Never hits the owner, unlike Minecraft, once the projectile has left the owner.
     */
    protected boolean m_5603_(Entity e) { return !e.m_5833_() && e.m_6084_() && e.m_6087_() && e != owner; } // canHitEntity
    protected void m_6532_(HitResult r) { // onHit
        if (r.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) r);
        else if (r.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) r);
    }
    protected void m_5790_(EntityHitResult r) {} // onHitEntity
    protected void m_8060_(BlockHitResult r) {} // onHitBlock
}
