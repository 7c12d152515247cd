// Stand-in for net.minecraft.util.Mth (Minecraft 1.20.1).
package net.minecraft.util;
public final class Mth {
    /**
     * Exact values, unlike the game's lookup-table sin and cos, so results differ slightly.
     */
    public static float m_14031_(float a) { return (float) Math.sin(a); } // sin
    public static float m_14089_(float a) { return (float) Math.cos(a); } // cos
    public static float m_14116_(float v) { return (float) Math.sqrt(v); } // sqrt
    public static int m_14107_(double v) { return (int) Math.floor(v); } // floor
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); } // atan2
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); } // clamp
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); } // clamp
    public static float m_14177_(float deg) { float f = deg % 360f; if (f >= 180f) f -= 360f; if (f < -180f) f += 360f; return f; } // wrapDegrees
}
