// Stand-in for net.minecraft.core.particles.ParticleTypes (Minecraft 1.20.1): the particle types the mod and host name.
package net.minecraft.core.particles;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
public final class ParticleTypes {
    private static <T extends ParticleType<?>> T reg(String id, T t) { BuiltInRegistries.PARTICLE_TYPE.register(new ResourceLocation(id), t); return t; }
    public static final SimpleParticleType f_123762_ = reg("smoke", new SimpleParticleType());
    public static final ParticleType<DustParticleOptions> DUST = reg("dust", new ParticleType<>());
}
