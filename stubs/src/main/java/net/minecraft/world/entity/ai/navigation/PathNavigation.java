// Stand-in for net.minecraft.world.entity.ai.navigation.PathNavigation (Minecraft 1.20.1).
package net.minecraft.world.entity.ai.navigation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.phys.Vec3;
// No path finding: walks straight toward the target through the mob's move control.
public class PathNavigation {
    protected final Mob f_26494_; // mob
    protected NodeEvaluator f_26508_; // nodeEvaluator (none: no path finding here)
    private Vec3 target; private double speed;
    public PathNavigation(Mob mob, Level level) { f_26494_ = mob; }
    public boolean m_26519_(double x, double y, double z, double speed) { target = new Vec3(x, y, z); this.speed = speed; return true; } // moveTo
    public void m_26573_() { target = null; } // stop
    public NodeEvaluator m_26575_() { return f_26508_; } // getNodeEvaluator
    public void tick() {
        if (target == null) return;
        double dx = target.f_82479_ - f_26494_.m_20185_(), dz = target.f_82481_ - f_26494_.m_20189_();
        if (dx * dx + dz * dz < 0.25) { target = null; return; }
        f_26494_.m_21566_().m_6849_(target.f_82479_, target.f_82480_, target.f_82481_, speed);
    }
}
