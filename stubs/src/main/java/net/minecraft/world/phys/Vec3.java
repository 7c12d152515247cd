// Stand-in for net.minecraft.world.phys.Vec3 (Minecraft 1.20.1).
package net.minecraft.world.phys;
import net.minecraft.core.Vec3i;
import org.joml.Vector3f;
public class Vec3 {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0); // ZERO
    public final double f_82479_, f_82480_, f_82481_; // x, y, z
    public Vec3(double x, double y, double z) { f_82479_ = x; f_82480_ = y; f_82481_ = z; }
    public Vec3(Vector3f v) { this(v.x(), v.y(), v.z()); }
    public static Vec3 m_82539_(Vec3i p) { return new Vec3(p.m_123341_() + 0.5, p.m_123342_(), p.m_123343_() + 0.5); } // atBottomCenterOf
    public static Vec3 m_82512_(Vec3i p) { return new Vec3(p.m_123341_() + 0.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5); } // atCenterOf
    // directionFromRotation: Vec2 x = pitch, y = yaw, in degrees
    public static Vec3 m_82503_(Vec2 rot) {
        double pitch = Math.toRadians(rot.f_82470_), yaw = Math.toRadians(rot.f_82471_);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
    public Vec3 m_82490_(double s) { return new Vec3(f_82479_ * s, f_82480_ * s, f_82481_ * s); } // scale
    public Vec3 m_82520_(double x, double y, double z) { return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z); } // add
    public Vec3 m_82549_(Vec3 v) { return m_82520_(v.f_82479_, v.f_82480_, v.f_82481_); } // add
    public Vec3 m_82546_(Vec3 v) { return m_82520_(-v.f_82479_, -v.f_82480_, -v.f_82481_); } // subtract
    public Vec3 m_82541_() { double l = m_82553_(); return l < 1.0E-4 ? f_82478_ : new Vec3(f_82479_ / l, f_82480_ / l, f_82481_ / l); } // normalize
    public double m_82526_(Vec3 v) { return f_82479_ * v.f_82479_ + f_82480_ * v.f_82480_ + f_82481_ * v.f_82481_; } // dot
    public double m_82556_() { return m_82526_(this); } // lengthSqr
    public double m_82553_() { return Math.sqrt(m_82556_()); } // length
    public double m_82557_(Vec3 v) { return m_82546_(v).m_82556_(); } // distanceToSqr
    public double m_82554_(Vec3 v) { return Math.sqrt(m_82557_(v)); } // distanceTo
    public Vector3f m_252839_() { return new Vector3f((float) f_82479_, (float) f_82480_, (float) f_82481_); } // toVector3f
    /**
     * Compares with ==, so 0.0 equals -0.0 and NaN never equals itself; Minecraft's Double.compare
     * does the opposite in both.
     */
    @Override public boolean equals(Object o) { return o instanceof Vec3 v && v.f_82479_ == f_82479_ && v.f_82480_ == f_82480_ && v.f_82481_ == f_82481_; }
    @Override public int hashCode() { return Double.hashCode(f_82479_) * 961 + Double.hashCode(f_82480_) * 31 + Double.hashCode(f_82481_); }
    @Override public String toString() { return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")"; }
}
