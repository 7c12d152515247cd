// Stand-in for net.minecraft.world.BossEvent (Minecraft 1.20.1).
package net.minecraft.world;
public abstract class BossEvent {
}
