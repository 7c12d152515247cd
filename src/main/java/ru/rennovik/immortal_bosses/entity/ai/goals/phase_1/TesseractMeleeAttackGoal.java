/*
 * Drives the boss's alternating hand strikes in phase 2. With a target set, m_8037_ counts down
 * attackCooldown, then calls performAttack when the target is within 2 blocks of a hand point 2
 * blocks ahead or when a strike animation is already playing. performAttack starts a random left-
 * or right-hand animation if nothing is playing. From animation tick 13 it hits players in a box
 * around the hand point, plays a random swing sound and draws a new random cooldown.
 */
package ru.rennovik.immortal_bosses.entity.ai.goals.phase_1;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.sounds.SoundEvent;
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
import ru.rennovik.immortal_bosses.mixins.common.DamageSourceAccessor;
import ru.rennovik.immortal_bosses.registry.ModSounds;
import ru.rennovik.immortal_bosses.utils.AnimationHandler;

public class TesseractMeleeAttackGoal extends Goal {

	private final TesseractEntity tesseract;
	private int attackCooldown;
	private final int minCooldown =Config.MIN_COOLDOWN_MELEE; // минимальное время между атаками (тики)
	private final int maxCooldown =Config.MAX_COOLDOWN_MELEE; // максимальное время между атаками (тики)
	Random random = new Random();

	// Набор анимаций ближней атаки
	private static final AnimationHandler.Animation[] ATTACK_ANIMATIONS = { TesseractEntity.LEFT_HAND_ATTACK, TesseractEntity.RIGHT_HAND_ATTACK };

	public TesseractMeleeAttackGoal(TesseractEntity tesseract) {
		this.tesseract = tesseract;
		this.m_7021_(EnumSet.noneOf(Flag.class)); // НЕ использует MOVE
	}

	@Override
	public boolean m_8036_() {
		if (tesseract.getPhase() != 2)
			return false;
		if (tesseract.m_21525_())
			return false;
		if (tesseract.getAnimationHandler().isAnimationInactiveAny(ATTACK_ANIMATIONS))
			return false;
		return tesseract.m_5448_() != null;
	}

	@Override
	public boolean m_8045_() {
		return true; // не останавливается
	}

	@Override
	public void m_8056_() {
		// The goal starts with the minimum delay, so the first strike comes no sooner than
		// Config.MIN_COOLDOWN_MELEE ticks after it begins.
		attackCooldown = Config.MIN_COOLDOWN_MELEE;
	}

	@Override
	public void m_8037_() {
		if (tesseract.m_5448_() == null)
			return;

		// Кулдаун
		if (attackCooldown > 0) {
			attackCooldown--;
			return;
		}

		// Проверка дистанции — рукопашная
		if (isInAttackRange(tesseract.m_5448_()) || tesseract.getAnimationHandler().isAnimationActiveAny(ATTACK_ANIMATIONS)) {
			performAttack();
		}
	}

	private boolean isInAttackRange(LivingEntity target) {
		Vec3 attackCenter = tesseract.m_20182_().m_82549_(getHandPosition());
		double dx = target.m_20185_() - attackCenter.f_82479_;
		double dy = target.m_20186_() - attackCenter.f_82480_;
		double dz = target.m_20189_() - attackCenter.f_82481_;
		// The compare is done on squared values against 4; for example, a target offset (1.5, 0,
		// 1.5) from the hand point gives 4.5 and is out of range.
		return dx * dx + dy * dy + dz * dz <= (2 * 2); // 2 блока
	}

	private void performAttack() {
		if (tesseract.m_9236_().m_5776_())
			return;

		// A choice is drawn on every call but used only when nothing is playing, so a running
		// strike keeps its own animation.
		AnimationHandler.Animation animation = ATTACK_ANIMATIONS[random.nextInt(ATTACK_ANIMATIONS.length)];
		if (tesseract.getAnimationHandler().isAnimationEmpty()) {
			tesseract.getAnimationHandler().triggerAnimation(animation);
		}

		if (tesseract.getAnimationHandler().isAnimationActiveAny(ATTACK_ANIMATIONS)) {
			// The hit lands once the animation has run 13 ticks; the cooldown set at the end of
			// this block then makes m_8037_ return early for that many ticks.
			if (tesseract.getAnimationHandler().getTicksPassedAnimation() >= 13) {
				Vec3 forward = tesseract.m_20156_();

				// Атаковать через AABB
				Vec3 attackPos = tesseract.m_20182_().m_82549_(getHandPosition());
				double attackRange = 2.3;

				// The box is centred on the hand point at the boss's foot height and grown 2.3
				// each way, making a 4.6-block cube.
				AABB area = AABB.m_82333_(new Vec3(attackPos.f_82479_, tesseract.m_20182_().f_82480_, attackPos.f_82481_)).m_82400_(attackRange);
				SoundEvent[] soundsSwing = { ModSounds.SMALL_SWING.get(), ModSounds.BIG_SWING.get() };
				tesseract.m_9236_().m_5594_(null, tesseract.m_20183_(), soundsSwing[random.nextInt(soundsSwing.length)], SoundSource.BLOCKS, 1.0F, 1.0F);
				for (Player player : tesseract.m_9236_().m_45976_(Player.class, area)) {

					float damage = player.m_21233_() * Config.MELEE_DAMAGE;
					DamageSource source = ((DamageSourceAccessor) tesseract.m_9236_().m_269111_()).invokeSource(DamageTypes.f_268433_, tesseract, null);
					player.m_6469_(source, damage);
					player.m_5997_(forward.f_82479_ * 1.2, 0.2, forward.f_82481_ * 1.2);
				}
				// The +1 makes MAX reachable: with MIN 20 and MAX 40 the bound is 21, so a draw of
				// 0..20 yields 20..40 ticks.
				attackCooldown = tesseract.m_217043_().m_188503_(Config.MAX_COOLDOWN_MELEE - Config.MIN_COOLDOWN_MELEE + 1) + Config.MIN_COOLDOWN_MELEE;
			}
		}
	}

	private Vec3 getHandPosition() {
		float yaw = tesseract.f_20883_;
		Vec2 vec2 = new Vec2(tesseract.m_146909_(), yaw);
		return Vec3.m_82503_(vec2).m_82490_(2D); // 2 блока вперёд
	}
}
