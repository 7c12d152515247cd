// Stand-in for net.minecraft.client.renderer.entity.ItemRenderer (Minecraft 1.20.1): draws nothing, records each item it is asked to draw.
package net.minecraft.client.renderer.entity;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;
public class ItemRenderer {
    public record Drawn(ItemStack stack, ItemDisplayContext ctx, Matrix4f pose) {}
    public final List<Drawn> drawn = new ArrayList<>();
    // renderStatic(stack, context, light, overlay, pose, buffers, level, seed)
    public void m_269128_(ItemStack stack, ItemDisplayContext ctx, int light, int overlay, PoseStack pose, MultiBufferSource buffers, Level level, int seed) { drawn.add(new Drawn(stack, ctx, new Matrix4f(pose.m_85850_().m_252922_()))); }
}
