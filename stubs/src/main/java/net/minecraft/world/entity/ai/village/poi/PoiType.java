// Stand-in for net.minecraft.world.entity.ai.village.poi.PoiType (Minecraft 1.20.1).
package net.minecraft.world.entity.ai.village.poi;
public record PoiType(int maxTickets, int validRange) {}
