// Stand-in for net.minecraft.client.renderer.entity.ItemRenderer (Minecraft 1.20.1): draws nothing.
package net.minecraft.client.renderer.entity;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public class ItemRenderer {
    // renderStatic(stack, context, light, overlay, pose, buffers, level, seed)
    public void m_269128_(ItemStack stack, ItemDisplayContext ctx, int light, int overlay, PoseStack pose, MultiBufferSource buffers, Level level, int seed) {}
}
