// Stand-in for net.minecraft.world.entity.ai.control.LookControl (Minecraft 1.20.1).
package net.minecraft.world.entity.ai.control;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
public class LookControl {
    protected final Mob f_24937_; // mob
    protected float f_24938_, f_24939_; // yMaxRotSpeed, xMaxRotAngle
    protected int f_186068_; // lookAtCooldown
    protected double f_24940_, f_24941_, f_24942_; // wantedX, wantedY, wantedZ
    public LookControl(Mob mob) { f_24937_ = mob; }
    public void m_24960_(Entity e, float yMax, float xMax) { m_24950_(e.m_20185_(), e.m_20188_(), e.m_20189_(), yMax, xMax); } // setLookAt
    public void m_24950_(double x, double y, double z, float yMax, float xMax) { f_24940_ = x; f_24941_ = y; f_24942_ = z; f_24938_ = yMax; f_24939_ = xMax; f_186068_ = 2; } // setLookAt
    // tick: while a look target is set, turn head yaw and pitch toward it by at most the set speeds
    public void tick() {
        if (f_186068_ <= 0) return;
        f_186068_--;
        double dx = f_24940_ - f_24937_.m_20185_(), dy = f_24941_ - f_24937_.m_20188_(), dz = f_24942_ - f_24937_.m_20189_();
        double h = Math.sqrt(dx * dx + dz * dz);
        if (Math.abs(dx) > 1.0E-5 || Math.abs(dz) > 1.0E-5) f_24937_.m_5616_(rotateTowards(f_24937_.m_6080_(), (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F, f_24938_));
        f_24937_.m_146926_(rotateTowards(f_24937_.m_146909_(), (float) -Math.toDegrees(Math.atan2(dy, h)), f_24939_));
    }
    private static float rotateTowards(float from, float to, float max) { float d = ((to - from) % 360 + 540) % 360 - 180; return from + Math.max(-max, Math.min(max, d)); }
}
