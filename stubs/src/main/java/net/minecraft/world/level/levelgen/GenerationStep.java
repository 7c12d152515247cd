// Stand-in for net.minecraft.world.level.levelgen.GenerationStep (Minecraft 1.20.1).
package net.minecraft.world.level.levelgen;
public class GenerationStep { public enum Carving {} }
