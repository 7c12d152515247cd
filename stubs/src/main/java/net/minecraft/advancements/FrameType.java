// Stand-in for net.minecraft.advancements.FrameType (Minecraft 1.20.1).
package net.minecraft.advancements;
public enum FrameType { TASK, CHALLENGE, GOAL }
