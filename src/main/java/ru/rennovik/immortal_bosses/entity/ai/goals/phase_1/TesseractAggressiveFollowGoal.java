/*
 * Keeps the boss facing and closing on the nearest eligible player during phase 2 while no
 * animation plays, moving only toward points clamped to the arena. m_8036_ picks the closest
 * player from getNearbyPlayersForTarget and sets it as the target as a side effect. m_8045_ reuses
 * that check, so the target is re-picked every time the goal is re-checked. m_8037_ then heads to
 * the arena centre when no target exists, halts within 2.5 blocks, or steps toward the clamped
 * target position.
 */
package ru.rennovik.immortal_bosses.entity.ai.goals.phase_1;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import ru.rennovik.immortal_bosses.entity.TesseractEntity;

public class TesseractAggressiveFollowGoal extends Goal {

	private final TesseractEntity tesseract;

	public TesseractAggressiveFollowGoal(TesseractEntity tesseract) {
		this.tesseract = tesseract;
		this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		if (tesseract.getPhase() != 2)
			return false;
		if (!tesseract.getAnimationHandler().isAnimationEmpty())
			return false;
		// Ищем игроков, которые на арене или рядом
		List<Player> players = tesseract.getNearbyPlayersForTarget();

		if (players.isEmpty())
			return false;

		// Выбираем ближайшего игрока
		Player target = players.stream().min((a, b) -> Double.compare(a.m_20280_(tesseract), b.m_20280_(tesseract))).orElse(null);
		tesseract.m_6710_(target);
		return true;
	}

	@Override
	public boolean m_8045_() {
		return m_8036_();
	}
	/**
	 * Centre of the ARENA_CENTER block: adding 0.5 on X and Z puts the point mid-block, while Y
	 * stays at the block's floor.
	 */
	Vec3 center = new Vec3(TesseractEntity.ARENA_CENTER.m_123341_() + 0.5, TesseractEntity.ARENA_CENTER.m_123342_(), TesseractEntity.ARENA_CENTER.m_123343_() + 0.5);
	@Override
	public void m_8037_() {
		LivingEntity target = tesseract.m_5448_();

		if (target == null) {
			tesseract.m_21573_().m_26519_(center.f_82479_, center.f_82480_, center.f_82481_, 1);
			return;
		}

		tesseract.m_21563_().m_24960_(target, 360, 360);

		// Если рядом — стоп
		if (tesseract.m_20280_(target) <= 2.5 * 2.5) {
			tesseract.m_21573_().m_26573_();
		} else {
			Vec3 targetPos = target.m_20182_();
			 Vec3 clampedPos = TesseractEntity.clampToArena(targetPos);

			// Двигаемся к ближайшей к цели точке арены
			if (tesseract.m_20238_(clampedPos) > 10.0
					|| tesseract.m_20238_(clampedPos) < 0.0) {
			tesseract.m_21566_().m_6849_(clampedPos.f_82479_, clampedPos.f_82480_, clampedPos.f_82481_, 1.15D);
			}
		}
	}

	@Override
	public void m_8041_() {
		super.m_8041_();
		tesseract.m_21573_().m_26573_(); // остановить движение
	}
}
