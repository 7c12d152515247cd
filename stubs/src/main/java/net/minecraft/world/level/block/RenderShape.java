// Stand-in for net.minecraft.world.level.block.RenderShape (Minecraft 1.20.1).
package net.minecraft.world.level.block;
public enum RenderShape { MODEL }
