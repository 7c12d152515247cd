// Stand-in for net.minecraft.world.level.GameType (Minecraft 1.20.1).
package net.minecraft.world.level;
public enum GameType { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }
