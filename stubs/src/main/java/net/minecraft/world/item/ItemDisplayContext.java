// Stand-in for net.minecraft.world.item.ItemDisplayContext (Minecraft 1.20.1).
package net.minecraft.world.item;
public enum ItemDisplayContext { GUI, GROUND, FIXED }
