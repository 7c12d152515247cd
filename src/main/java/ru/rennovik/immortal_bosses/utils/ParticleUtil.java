/*
 * Spawns green comet-trail particles in a level, each point getting one particle of a fixed
 * vanilla type plus green dust. The trail overloads scatter several points around a position. With
 * no motion given they pass a zero vector. The single-particle method draws one unscattered point
 * under the level's m_5776_ check.
 */
package ru.rennovik.immortal_bosses.utils;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class ParticleUtil {

	/**
	 * RGB components in the 0 to 1 range, derived from 0-255 values, and shared by every dust
	 * particle spawned here.
	 */
	private static Vector3f GREEN_COLOR = new Vector3f(0.0F, 230.0F / 255.0F, 118.0F / 255.0F);
	private static DustParticleOptions GREEN_DUST = new DustParticleOptions(GREEN_COLOR, 1.0F);
	
	public static void renderCometTrail(Level level, Vec3 pos, int particleCount) {
		renderCometTrail(level, pos, new Vec3(0, 0, 0), particleCount);
	}

	public static void renderCometTrail(Level level, Vec3 pos, Vec3 motion, int particleCount) {
		RandomSource rand = level.f_46441_;
		for (int i = 0; i < particleCount; i++) {
			// Each offset lies in [-0.125, 0.125), so points fall inside a cube a quarter block
			// wide centred on pos.
			double ox = (rand.m_188500_() - 0.5D) * 0.25D;
			double oy = (rand.m_188500_() - 0.5D) * 0.25D;
			double oz = (rand.m_188500_() - 0.5D) * 0.25D;
			Vec3 p = pos.m_82520_(ox, oy, oz);

			level.m_7106_(ParticleTypes.f_123762_, p.f_82479_, p.f_82480_, p.f_82481_, motion.f_82479_, motion.f_82480_, motion.f_82481_);
			// Dust is added only on even indices: a count of 5 gives 5 base particles and 3 dust
			// particles at indices 0, 2 and 4.
			if (i % 2 == 0) {
				level.m_7106_(GREEN_DUST, p.f_82479_, p.f_82480_, p.f_82481_, motion.f_82479_, motion.f_82480_, motion.f_82481_);
			}
		}
	}
	
	public static void renderCometTrailParticle(Level level, Vec3 pos) {
		if (level.m_5776_()) {
			level.m_7106_(ParticleTypes.f_123762_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 0.0D, 0.0D, 0.0D);
			level.m_7106_(GREEN_DUST, pos.f_82479_, pos.f_82480_, pos.f_82481_, 0.0D, 0.0D, 0.0D);
		}
	}

}
