/*
 * Maps each portal choice to the dimension key it leads to; declaration order matters because
 * HypercubeMenu treats a button id as an index into values().
 */
package ru.rennovik.immortal_bosses.enums;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import ru.rennovik.immortal_bosses.registry.ModLevels;

public enum Portal {
	MEADOW(Level.f_46428_),
	NETHER(Level.f_46429_),
	ENDER(Level.f_46430_),
	HYPERSPACE(ModLevels.HYPERSPACE_LEVEL);

	private ResourceKey<Level> level;

	Portal(ResourceKey<Level> level) {
		this.level = level;
	}

	public ResourceKey<Level> getLevel() {
		return level;
	}
}
