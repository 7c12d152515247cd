// Stand-in for net.minecraft.world.level.biome.BiomeManager (Minecraft 1.20.1).
package net.minecraft.world.level.biome;
public class BiomeManager {}
