/*
 * Runs the boss's dash-and-slam in phase 2. When the target stands roughly in front at a middle
 * distance, it triggers COMPLEX_JERK, pushes the boss toward a point clamped to the arena, hurts
 * players it passes, and ends with a delayed area slam. State lives in the goal's fields: the
 * start, target and direction vectors set when a dash begins, and the isDash and isAttack flags
 * that split a run into a moving stage and a slam stage. The cooldown is refilled from
 * Config.DASH_COOLDOWN on start and when the slam ends. startDash and finishDash chain JERK into
 * JERK_ATTACK apart from that path.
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
import ru.rennovik.immortal_bosses.mixins.common.DamageSourceAccessor;
import ru.rennovik.immortal_bosses.registry.ModSounds;

public class TesseractDashAttackGoal extends Goal {

	private final TesseractEntity tesseract;
	private int cooldown = 0;
	private static final int COOLDOWN_TICKS = Config.DASH_COOLDOWN;
	private static final double MIN_DASH = 5.0;
	private static final double MAX_DASH = 10.0;

	public TesseractDashAttackGoal(TesseractEntity tesseract) {
		this.tesseract = tesseract;
		this.m_7021_(EnumSet.noneOf(Flag.class));
	}

	@Override
	public boolean m_8036_() {
		if (tesseract.getPhase() != 2)
			return false;
		// The check still passes while COMPLEX_JERK is playing, so a dash in progress keeps being
		// ticked; any other animation blocks it.
		if (!tesseract.getAnimationHandler().isAnimationEmpty() && !tesseract.getAnimationHandler().isAnimationActive(TesseractEntity.COMPLEX_JERK))
			return false;
		LivingEntity target = tesseract.m_5448_();
		if (target == null)
			return false;

		return true;
	}

	@Override
	public boolean m_8045_() {
		return true;
	}

	@Override
	public void m_8056_() {
		cooldown = Config.DASH_COOLDOWN;
	}

	@Override
	public void m_8041_() {
	}

	/**
	 * These three are set together when a dash starts and cleared together when it ends; the
	 * moving stage dereferences them, so it must only run after a start.
	 */
	private Vec3 dashDirection = null;
	private Vec3 dashStartPos = null;
	private Vec3 dashTargetPos = null;
	private float dashDistance = 0f;
	/**
	 * isDash turns true after the first moving tick, so dash damage applies from the second tick
	 * on. isAttack holds from the end of the dash until tick 20 of the hold callback, which keeps
	 * the moving stage from re-running.
	 */
	boolean isAttack;
	boolean isDash;

	@Override
	public void m_8037_() {
		if (cooldown > 0) {
			cooldown--;
			return;
		}
		if (!m_8036_())
			return;

		LivingEntity target = tesseract.m_5448_();
		if (target == null)
			return;

		Vec3 toPlayer = target.m_20182_().m_82546_(tesseract.m_20182_()).m_82541_();
		Vec3 forward = tesseract.m_20156_();
		double dot = forward.m_82526_(toPlayer);
		double distSqr = tesseract.m_20280_(target);
		// cos 45° ≈ 0.707, so the target must be within 45° of the facing direction; a squared
		// distance of 40..400 means roughly 6.3 to 20 blocks.
		boolean canStartDash = dot >= Math.cos(Math.toRadians(45)) && distSqr >= 40 && distSqr <= 400;
		if (!tesseract.getAnimationHandler().isAnimationActive(TesseractEntity.COMPLEX_JERK) && canStartDash) {
			tesseract.getAnimationHandler().triggerAnimation(TesseractEntity.COMPLEX_JERK, entity -> {
				tesseract.m_9236_().m_5594_(null, tesseract.m_20183_(), ModSounds.BOSS_FLASH.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
			});
			dashStartPos = tesseract.m_20182_();
			dashTargetPos = TesseractEntity.clampToArena(target.m_20182_());
			dashDirection = dashTargetPos.m_82546_(tesseract.m_20182_()).m_82541_();
			// Straight-line length to the clamped point; for example, a start at (0,0,0) and a
			// target at (8,0,6) gives 10.
			dashDistance = (float) dashStartPos.m_82554_(dashTargetPos);
		}
		// Фаза рывка: движение к цели
		if (tesseract.getAnimationHandler().isAnimationActive(TesseractEntity.COMPLEX_JERK) && tesseract.getAnimationHandler().getAnimationTicks() == 0
				&& !isAttack) {
			Vec3 currentPos = tesseract.m_20182_();
			Vec3 fromStart = currentPos.m_82546_(dashStartPos);
			// Progress is measured along the dash line, so sideways drift does not count toward
			// completion.
			double projection = fromStart.m_82526_(dashDirection);
			if (isDash)
				applyDashDamage();

			// Проверяем дистанцию
			if (projection >= (dashDistance - 1.5F) || projection > MAX_DASH) {
				tesseract.m_20256_(Vec3.f_82478_);
				dashTargetPos = null;
				dashStartPos = null;
				dashDirection = null;
				// Завершаем рывок — удар
				tesseract.getAnimationHandler().nextAnimationAfterHold((t, ticksPassed) -> {
					if (ticksPassed == 12)
						performSlamAttack();
					if (ticksPassed == 20) {
						isAttack = false;
						cooldown = Config.DASH_COOLDOWN;
						tesseract.getAnimationHandler().stopTriggeredAnimation(TesseractEntity.COMPLEX_JERK);
					}
				});
				isAttack = true;
				isDash = false;
			} else {
				isDash = true;
				// Двигаем вперед
				Vec3 dash = dashDirection.m_82490_(2.0); // 2 блока за тик
				// Vertical velocity is set to zero, so the dash stays flat.
				tesseract.m_20334_(dash.f_82479_, 0, dash.f_82481_);
			}
		}
	}

	private void applyDashDamage() {
		Vec3 forward = tesseract.m_20156_();
		// Players overlapping the boss's box grown by 2.2 are hit; because this runs on every
		// moving tick, a player who stays inside is hit again each tick.
		AABB dashBox = tesseract.m_20191_().m_82400_(2.2f);
		List<Player> targets = tesseract.m_9236_().m_45976_(Player.class, dashBox);

		for (Player player : targets) {

			float damage = player.m_21233_() * Config.DASH_DAMAGE;
			DamageSource source = ((DamageSourceAccessor) tesseract.m_9236_().m_269111_()).invokeSource(DamageTypes.f_268515_, tesseract, null);
			player.m_6469_(source, damage);
			tesseract.disorientTo(player, false);
			player.m_5997_(forward.f_82479_ * 1.5, 0.3, forward.f_82481_ * 1.5);
		}
	}

	/**
	 * Alternative dash: it does nothing without a target; otherwise it plays the flash sound and
	 * JERK, then JERK_ATTACK through finishDash, and the cooldown is refilled in the latter's
	 * callback.
	 */
	public void startDash() {
		LivingEntity target = tesseract.m_5448_();
		if (target == null)
			return;

		// Звук рывка
		tesseract.m_9236_().m_5594_(null, tesseract.m_20183_(), ModSounds.BOSS_FLASH.get(), SoundSource.BLOCKS, 1.0F, 1.0F);

		tesseract.getAnimationHandler().triggerAnimation(TesseractEntity.JERK, (entity) -> {
			finishDash();
		});
	}

	private void finishDash() {
		// Рывок завершён — запускаем удар
		tesseract.getAnimationHandler().triggerAnimation(TesseractEntity.JERK_ATTACK, (entity) -> {
			cooldown = Config.DASH_COOLDOWN; // Сброс кулдауна после удара
		});
	}

	private void performSlamAttack() {
		Vec3 forward = tesseract.m_20156_();
		Vec3 attackPos = tesseract.m_20182_().m_82549_(getHandPosition());

		// The box is centred on the hand point at the boss's own height and grown 3 in every
		// direction, making a 6-block cube.
		AABB area = AABB.m_82333_(new Vec3(attackPos.f_82479_, tesseract.m_20182_().f_82480_, attackPos.f_82481_)).m_82400_(3.0);
		for (Player player : tesseract.m_9236_().m_45976_(Player.class, area)) {
			float damage = player.m_21233_() * Config.JERK_ATTACK_DAMAGE;
			DamageSource source = ((DamageSourceAccessor) tesseract.m_9236_().m_269111_()).invokeSource(DamageTypes.f_268433_, tesseract, null);
			player.m_6469_(source, damage);
			player.m_5997_(forward.f_82479_ * 1.2, 0.3, forward.f_82481_ * 1.2);
		}
	}

	private Vec3 getHandPosition() {
		float yaw = tesseract.f_20883_;
		Vec2 vec2 = new Vec2(tesseract.m_146909_(), yaw);
		// Turns the rotation pair (m_146909_, f_20883_) into a direction and scales it by 1.5,
		// placing the slam just ahead of the boss.
		return Vec3.m_82503_(vec2).m_82490_(1.5);
	}
}
