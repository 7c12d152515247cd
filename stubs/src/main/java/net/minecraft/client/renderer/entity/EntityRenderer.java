// Stand-in for net.minecraft.client.renderer.entity.EntityRenderer (Minecraft 1.20.1): draws nothing.
package net.minecraft.client.renderer.entity;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {}
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {} // render
    /**
     * Always 0; the game reads block light, 15 for burning entities.
     */
    protected int m_6086_(T entity, BlockPos pos) { return 0; } // getBlockLightLevel: no light engine here
}
