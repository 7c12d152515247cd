// Stand-in for net.minecraft.world.level.chunk.ChunkGeneratorStructureState (Minecraft 1.20.1).
package net.minecraft.world.level.chunk;
public class ChunkGeneratorStructureState {}
