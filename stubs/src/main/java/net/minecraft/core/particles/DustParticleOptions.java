// Stand-in for net.minecraft.core.particles.DustParticleOptions (Minecraft 1.20.1).
package net.minecraft.core.particles;
import org.joml.Vector3f;
/**
 * Keeps the scale as given, where the game's constructor clamps it to 0.01 to 4.
 */
public record DustParticleOptions(Vector3f color, float scale) implements ParticleOptions {
    public ParticleType<DustParticleOptions> m_6012_() { return ParticleTypes.DUST; }
}
