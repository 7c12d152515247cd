package ru.rennovik.immortal_bosses.utils;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import ru.rennovik.immortal_bosses.registry.ModLevels;

public class DimensionUtil {

	/**
	 * Adding 0.5 to x and z puts the player in the middle of the block column.
	 */
	public static void teleportTo(ResourceKey<Level> toLevel, ServerPlayer player, BlockPos spawnPos) {
		ServerLevel toDimension = player.m_20194_().m_129880_(toLevel);
		if (toDimension != null) {
			player.m_8999_(toDimension, spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
		} else {
			player.m_213846_(Component.m_237113_("Dimension " + toLevel.m_135782_().toString() + " not found").m_130940_(ChatFormatting.RED));
		}
	}

	public static void moveToDimension(ServerPlayer player, ResourceKey<Level> targetDimension) {

		ServerLevel targetLevel = player.f_8924_.m_129880_(targetDimension);
		if (targetLevel == null) {
			player.m_213846_(Component.m_237113_("§cОшибка: Измерение недоступно!"));
			return;
		}

		BlockPos targetPos = calculateTargetPosition(player, targetLevel, targetDimension);
		if (targetPos != null) {
			player.m_8999_(targetLevel, targetPos.m_123341_() + 0.5, targetPos.m_123342_(), targetPos.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
		} else {
			player.m_213846_(Component.m_237113_("§cОшибка при определении позиции телепортации!"));
		}
	}

	/**
	 * The overworld uses the player's own respawn point only when it lies in the overworld;
	 * otherwise the level's shared spawn is used.
	 */
	public static BlockPos calculateTargetPosition(ServerPlayer player, ServerLevel targetLevel, ResourceKey<Level> targetDimension) {
		// Вход в верхний мир
		if (targetDimension == Level.f_46428_) {
			// Используем точку возрождения игрока, если она в верхнем мире
			if (player.m_8961_() != null && player.m_8963_() == Level.f_46428_) {
				return player.m_8961_();
			} else {
				return targetLevel.m_220360_();
			}
		}
		// Вход в край и нижний мир (случайное безопасное место)
		else if (targetDimension == Level.f_46430_ || targetDimension == Level.f_46429_) {
			// End and Nether arrivals pick a random spot within 5000 blocks around the level
			// spawn.
			return getRandomSafePosition(targetLevel, 5000);
		}
		// Фиксированная точка спавна в Hyperspace
		else if (targetDimension == ModLevels.HYPERSPACE_LEVEL) {
			// Fixed arrival point in Hyperspace, with no check of the blocks there.
			return new BlockPos(0, 73, 0);
		}
		// В остальных измерениях - на общую точку возрождения
		return targetLevel.m_220360_();
	}

	/**
	 * Tries 50 random columns; if none passes, the level spawn is returned, so this never yields
	 * null.
	 */
	private static BlockPos getRandomSafePosition(ServerLevel level, int radius) {
		RandomSource random = level.f_46441_;
		BlockPos spawnPos = level.m_220360_();

		// Максимум 50 попыток найти безопасное место
		for (int i = 0; i < 50; i++) {
			int x = spawnPos.m_123341_() + random.m_188503_(radius * 2) - radius;
			int z = spawnPos.m_123343_() + random.m_188503_(radius * 2) - radius;

			// Ищем безопасное место по Y координате
			BlockPos pos = findSafeYPosition(level, x, z);
			if (pos != null && isSafePosition(level, pos)) {
				return pos;
			}
		}

		// Если не нашли безопасное место, возвращаем точку спавна
		return spawnPos;
	}

	/**
	 * The scan starts at y 119 whatever the level height, so surfaces higher up are never chosen;
	 * the lowest level y is never examined. Returns null when the column has no fitting spot.
	 */
	private static BlockPos findSafeYPosition(ServerLevel level, int x, int z) {
		BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos(x, 0, z);
		int minY = level.m_141937_();
		int maxY = 120;

		// Ищем сверху вниз первое незанятое пространство
		for (int y = maxY - 1; y > minY; y--) {
			mutablePos.m_122178_(x, y, z);
			BlockState state = level.m_8055_(mutablePos);

			// Если блок не воздух и не жидкость
			if (!state.m_60795_() && !state.m_278721_()) {
				// The returned position is the first block above a solid, non-liquid block, and
				// only if it and the block above are both air.
				BlockPos safePos = mutablePos.m_7494_(); // На блок выше

				// Проверяем что на этом месте есть пространство для игрока
				if (level.m_8055_(safePos).m_60795_() &&
						level.m_8055_(safePos.m_7494_()).m_60795_()) {
					return safePos;
				}
			}
		}

		return null;
	}

	private static boolean isSafePosition(ServerLevel level, BlockPos pos) {
		BlockPos feet = pos;
		BlockPos head = pos.m_7494_();

		// Проверяем что пространство свободно
		BlockState feetState = level.m_8055_(feet);
		BlockState headState = level.m_8055_(head);

		if (!feetState.m_60795_() && !headState.m_60795_()) {
			return false;
		}

		// Проверяем что под ногами есть блок
		if (level.m_8055_(feet.m_7495_()).m_60795_()) {
			return false;
		}

		// Проверяем что здесь нет опасных блоков
		if (feetState.m_204336_(BlockTags.f_13076_) || headState.m_204336_(BlockTags.f_13076_)) {
			return false;
		}

		return true;
	}

}
