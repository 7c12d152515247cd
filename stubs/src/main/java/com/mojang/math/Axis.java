// Stand-in for com.mojang.math.Axis (Minecraft 1.20.1).
package com.mojang.math;
import org.joml.Quaternionf;
/**
 * Minecraft also defines XN, YN, ZP and ZN.
 */
@FunctionalInterface
public interface Axis {
    Axis f_252529_ = a -> new Quaternionf().rotationAxis(a, 1f, 0f, 0f); // XP
    Axis f_252436_ = a -> new Quaternionf().rotationAxis(a, 0f, 1f, 0f); // YP
    Quaternionf m_252961_(float radians); // rotation
    default Quaternionf m_252977_(float degrees) { return m_252961_((float) Math.toRadians(degrees)); } // rotationDegrees
}
