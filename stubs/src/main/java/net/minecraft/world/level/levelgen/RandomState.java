// Stand-in for net.minecraft.world.level.levelgen.RandomState (Minecraft 1.20.1).
package net.minecraft.world.level.levelgen;
public class RandomState {}
