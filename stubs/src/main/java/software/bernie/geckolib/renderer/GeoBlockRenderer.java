// Stand-in for software.bernie.geckolib.renderer.GeoBlockRenderer (GeckoLib 4): draws nothing.
package software.bernie.geckolib.renderer;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
public class GeoBlockRenderer<T extends BlockEntity & GeoAnimatable> implements BlockEntityRenderer<T> {
    /**
     * The model is discarded, while GeckoLib's renderer keeps it.
     */
    public GeoBlockRenderer(GeoModel<T> model) {}
    @Override public void m_6922_(T be, float partialTick, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {}
}
