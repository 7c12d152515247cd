// Stand-in for net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver (Minecraft 1.20.1).
package net.minecraft.world.level.levelgen.carver;
public class ConfiguredWorldCarver<C> {}
