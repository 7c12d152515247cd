// Stand-in for net.minecraft.world.level.StructureManager (Minecraft 1.20.1).
package net.minecraft.world.level;
public class StructureManager {}
