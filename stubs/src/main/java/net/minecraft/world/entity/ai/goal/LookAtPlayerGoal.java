// Stand-in for net.minecraft.world.entity.ai.goal.LookAtPlayerGoal (Minecraft 1.20.1).
package net.minecraft.world.entity.ai.goal;
import java.util.EnumSet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
public class LookAtPlayerGoal extends Goal {
    protected final Mob f_25512_; // mob
    protected final Class<? extends LivingEntity> f_25514_; // lookAtType
    protected final float f_25515_, f_25516_; // lookDistance, probability
    protected Entity f_25513_; // lookAt
    private int lookTime;
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float distance, float probability) {
        f_25512_ = mob; f_25514_ = type; f_25515_ = distance; f_25516_ = probability; m_7021_(EnumSet.of(Flag.LOOK));
    }
    /**
     * Unlike Minecraft, which looks at the mob's attack target when it has one, this stub always
     * searches for the nearest entity of the type.
     */
    @Override public boolean m_8036_() { // the nearest living entity of the type within the distance, with the given chance
        if (f_25512_.m_217043_().m_188501_() >= f_25516_) return false;
        f_25513_ = null;
        for (LivingEntity e : f_25512_.m_9236_().m_6443_(f_25514_, f_25512_.m_20191_().m_82400_(f_25515_), e -> e != f_25512_ && e.m_6084_()))
            if (e.m_20280_(f_25512_) <= (double) f_25515_ * f_25515_ && (f_25513_ == null || e.m_20280_(f_25512_) < f_25513_.m_20280_(f_25512_))) f_25513_ = e;
        return f_25513_ != null;
    }
    @Override public boolean m_8045_() { return f_25513_.m_6084_() && f_25512_.m_20280_(f_25513_) <= (double) f_25515_ * f_25515_ && lookTime > 0; }
    @Override public void m_8056_() { lookTime = 40 + f_25512_.m_217043_().m_188503_(40); }
    @Override public void m_8041_() { f_25513_ = null; }
    @Override public void m_8037_() { if (f_25513_.m_6084_()) f_25512_.m_21563_().m_24960_(f_25513_, 10.0F, 40.0F); lookTime--; }
}
