/*
 * Runs the boss's two-hand slam in phase 2. After the cooldown, m_8037_ calls performSlam when a
 * player is within 2 blocks of the boss's box or when TWO_HAND_ATTACK is already playing.
 * performSlam starts that animation if nothing else plays. From its 30th tick it damages and
 * tosses players in a small box 2.5 blocks ahead, spawns a SmallWaveEntity there, plays the smash
 * sound and refills the cooldown.
 */
package ru.rennovik.immortal_bosses.entity.ai.goals.phase_1;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import ru.rennovik.immortal_bosses.Config;
import ru.rennovik.immortal_bosses.entity.TesseractEntity;
import ru.rennovik.immortal_bosses.entity.others.SmallWaveEntity;
import ru.rennovik.immortal_bosses.mixins.common.DamageSourceAccessor;
import ru.rennovik.immortal_bosses.registry.ModSounds;

public class TesseractSlamAttackGoal extends Goal {

	private final TesseractEntity tesseract;
	private int cooldown = 0;
	private static final int COOLDOWN_TICKS = Config.SLAM_COOLDOWN;

	private static final float SLAM_RADIUS = 2.0f;
	private static final float CENTER_DAMAGE_PERCENT = 0.5f;
	private static final float LAUNCH_HEIGHT = 5.0f;

	public TesseractSlamAttackGoal(TesseractEntity tesseract) {
		this.tesseract = tesseract;
		this.m_7021_(EnumSet.noneOf(Flag.class));
	}

	@Override
	public boolean m_8036_() {
		if (tesseract.getPhase() != 2)
			return false;
		if (tesseract.getAnimationHandler().isAnimationInactive(TesseractEntity.TWO_HAND_ATTACK))
			return false;
		return tesseract.m_5448_() != null;
	}

	@Override
	public boolean m_8045_() {
		return true;
	}

	@Override
	public void m_8056_() {
		cooldown = COOLDOWN_TICKS;
	}

	@Override
	public void m_8037_() {
		if (tesseract.m_5448_() == null)
			return;
		if (cooldown > 0) {
			cooldown--;
			return;
		}

		// Если игрок рядом — запускаем атаку
		if (isInAttackRange() || tesseract.getAnimationHandler().isAnimationActive(TesseractEntity.TWO_HAND_ATTACK)) {
			performSlam();
		}
	}

	private boolean isInAttackRange() {
		// The boss's bounding box is grown by 2 in every direction; any overlapping player counts,
		// whatever way the boss faces.
		AABB centerArea = tesseract.m_20191_().m_82400_(2.0);
		List<Player> players = tesseract.m_9236_().m_45976_(Player.class, centerArea);
		return !players.isEmpty();
	}

	private void performSlam() {
		if (tesseract.m_9236_().m_5776_())
			return;

		if (tesseract.getAnimationHandler().isAnimationEmpty()) {
			tesseract.getAnimationHandler().triggerAnimation(TesseractEntity.TWO_HAND_ATTACK);
		}

		if (tesseract.getAnimationHandler().isAnimationActive(TesseractEntity.TWO_HAND_ATTACK)) {
			// The slam fires from tick 30; the cooldown refill at the end of this block makes
			// m_8037_ return early for COOLDOWN_TICKS ticks.
			if (tesseract.getAnimationHandler().getTicksPassedAnimation() >= 30) {
				// Центральная зона: full damage
				Vec3 slamPos = tesseract.m_20182_().m_82549_(getHandPosition());

				// A box of 1.3 around the hand point at foot height makes a 2.6-block cube; only
				// players inside it take the slam damage.
				AABB centerArea = AABB.m_82333_(new Vec3(slamPos.f_82479_, tesseract.m_20182_().f_82480_, slamPos.f_82481_)).m_82400_(1.3);

				// Entities are fetched as LivingEntity and filtered to players, so other mobs in
				// the box are left alone.
				for (LivingEntity entity : tesseract.m_9236_().m_45976_(LivingEntity.class, centerArea)) {
					if (entity instanceof Player player) {

						float damage = player.m_21233_() * Config.SLAM_DAMAGE;
						DamageSource source = ((DamageSourceAccessor) tesseract.m_9236_().m_269111_()).invokeSource(DamageTypes.f_268433_, tesseract, null);
						player.m_6469_(source, damage);
						tesseract.disorientTo(player, true);
						// Подбрасываем
						player.m_20334_(0, Math.sqrt(0.8), 0);
						player.f_19864_ = true;
					}
				}
				// Спавним волну
				SmallWaveEntity wave = new SmallWaveEntity(tesseract.m_9236_(), tesseract);
				// The wave sits at the hand point's X and Z but at the boss's own Y, matching the
				// damage box.
				wave.m_6034_(slamPos.f_82479_, tesseract.m_20182_().f_82480_, slamPos.f_82481_);
				tesseract.m_9236_().m_7967_(wave);

				tesseract.m_9236_().m_6263_(null, slamPos.f_82479_, slamPos.f_82480_, slamPos.f_82481_, ModSounds.BOSS_SMASH.get(), SoundSource.HOSTILE, 1.5f, 0.8f);
				cooldown = COOLDOWN_TICKS;
			}
		}
	}

	private Vec3 getHandPosition() {
		float yaw = tesseract.f_20883_;
		Vec2 vec2 = new Vec2(tesseract.m_146909_(), yaw);
		// At 2.5 blocks ahead, this reaches further than the melee goal's 2 and the dash slam's
		// 1.5.
		return Vec3.m_82503_(vec2).m_82490_(2.5);
	}
}
