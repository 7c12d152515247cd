// Stand-in for net.minecraft.world.level.portal.PortalInfo (Minecraft 1.20.1).
package net.minecraft.world.level.portal;
import net.minecraft.world.phys.Vec3;
/**
 * Read through accessors here, unlike Minecraft's public fields.
 */
public record PortalInfo(Vec3 pos, Vec3 speed, float yRot, float xRot) {}
