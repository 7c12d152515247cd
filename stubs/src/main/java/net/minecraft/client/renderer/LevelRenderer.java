// Stand-in for net.minecraft.client.renderer.LevelRenderer (Minecraft 1.20.1).
package net.minecraft.client.renderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
public class LevelRenderer {
    public static final int FULL_BRIGHT = 15 << 20 | 15 << 4; // packed sky 15, block 15
    public static int m_109541_(Level level, BlockPos pos) { return FULL_BRIGHT; } // getLightColor: no light engine here
}
