// Stand-in for net.minecraft.world.level.levelgen.placement.PlacedFeature (Minecraft 1.20.1).
package net.minecraft.world.level.levelgen.placement;
public class PlacedFeature {}
