// Stand-in for net.minecraft.world.level.LevelHeightAccessor (Minecraft 1.20.1).
package net.minecraft.world.level;
public interface LevelHeightAccessor { }
