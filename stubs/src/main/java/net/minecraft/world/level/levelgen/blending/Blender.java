// Stand-in for net.minecraft.world.level.levelgen.blending.Blender (Minecraft 1.20.1).
package net.minecraft.world.level.levelgen.blending;
public class Blender {}
