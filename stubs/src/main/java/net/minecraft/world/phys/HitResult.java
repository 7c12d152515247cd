// Stand-in for net.minecraft.world.phys.HitResult (Minecraft 1.20.1).
package net.minecraft.world.phys;
public abstract class HitResult {
    protected final Vec3 f_82445_; // location
    protected HitResult(Vec3 location) { f_82445_ = location; }
    public Vec3 m_82450_() { return f_82445_; } // getLocation
    public abstract Type m_6662_(); // getType
    public enum Type { MISS, BLOCK, ENTITY }
}
