/*
 * Gives the boss a shield triggered by damage in phase 2. After the cooldown, if the boss was hit
 * within the last 40 ticks, m_8037_ plays a sound, spawns a ShieldEntity and starts a 200-tick
 * PROTECTIVE_STANCE animation. The stance's tick callback plays a break sound at tick 190, and its
 * end callback removes the shield and clears the field. While the stance plays, isShieldActive
 * reports true and healFromDamage turns incoming damage into healing capped at half of the boss's
 * m_21233_ value.
 */
package ru.rennovik.immortal_bosses.entity.ai.goals.phase_1;

import java.util.EnumSet;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.goal.Goal;

import ru.rennovik.immortal_bosses.Config;
import ru.rennovik.immortal_bosses.ImmortalBosses;
import ru.rennovik.immortal_bosses.entity.TesseractEntity;
import ru.rennovik.immortal_bosses.entity.others.ShieldEntity;
import ru.rennovik.immortal_bosses.registry.ModSounds;

public class TesseractShieldGoal extends Goal {

	private final TesseractEntity tesseract;
	/**
	 * Held so the stance's end callback removes the same entity that was spawned; null while no
	 * shield is out.
	 */
	private ShieldEntity shield = null;
	private int cooldown = 0;
	private static final int COOLDOWN_TICKS = Config.SHIELD_COOLDOWN;

	public TesseractShieldGoal(TesseractEntity tesseract) {
		this.tesseract = tesseract;
		this.m_7021_(EnumSet.noneOf(Flag.class)); // Полностью живёт в tick()
	}

	@Override
	public boolean m_8036_() {
		return tesseract.getPhase() == 2 && !tesseract.getAnimationHandler().isAnimationInactive(TesseractEntity.PROTECTIVE_STANCE)
				&& tesseract.m_5448_() != null;
	}

	@Override
	public boolean m_8045_() {
		return true; // не останавливается
	}

	@Override
	public void m_8056_() {
		cooldown = Config.SHIELD_COOLDOWN;
	}

	@Override
	public void m_8037_() {
		// Обновляем кулдаун
		if (cooldown > 0) {
			cooldown--;
			return;
		}

		// Проверяем, был ли босс атакован последние 2 секунды
		if (tesseract.m_9236_().m_5776_())
			return;

		if (tesseract.wasRecentlyHit(40)) {
			tesseract.m_9236_().m_6263_(null, tesseract.m_20185_(), tesseract.m_20186_(), tesseract.m_20189_(), ModSounds.BOSS_SHIELDBASH.get(), SoundSource.BLOCKS, 2.0f,
					1.0f);

			// Спавним щит
			shield = new ShieldEntity(tesseract.m_9236_(), tesseract);
			boolean isSpawn = tesseract.m_9236_().m_7967_(shield);
			ImmortalBosses.LOGGER.info("Try spawn shield {} {}",isSpawn,shield);

			// The stance lasts 200 ticks; the break sound at 190 comes 10 ticks before the end
			// callback removes the shield.
			tesseract.getAnimationHandler().triggerAnimation(TesseractEntity.PROTECTIVE_STANCE, 200, (entity, tick) -> {
				if (tick == 190) {
					tesseract.m_9236_().m_6263_(null, tesseract.m_20185_(), tesseract.m_20186_(), tesseract.m_20189_(), ModSounds.SHIELD_BRAKE.get(), SoundSource.BLOCKS,
							2.0f, 1.0f);
				}
			}, entity -> {
				if (shield != null) {
					ImmortalBosses.LOGGER.info("remove entity");
					shield.m_146870_();
				}
				shield = null;
			});
			// The countdown is refilled as the stance begins, so it runs down during the 200
			// stance ticks rather than after them.
			cooldown = Config.SHIELD_COOLDOWN;
		}
	}

	public void healFromDamage(float damage) {
		if (!isShieldActive())
			return;

		// Восстанавливаем входящий урон, но не выше половины максимального здоровья
		if (tesseract.m_21223_() + damage > tesseract.m_21233_() / 2)
			damage = tesseract.m_21233_() / 2 - tesseract.m_21223_();
		tesseract.m_5634_(damage);
	}

	public boolean isShieldActive() {
		return tesseract.getAnimationHandler().isAnimationActive(TesseractEntity.PROTECTIVE_STANCE);
	}
}
