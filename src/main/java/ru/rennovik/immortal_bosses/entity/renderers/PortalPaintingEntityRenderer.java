/*
 * Draws the portal painting with GeckoLib using the mystical_painting resources. The model is
 * turned only around the vertical axis by the entity's yaw and is lit at a fixed level.
 */
package ru.rennovik.immortal_bosses.entity.renderers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

import ru.rennovik.immortal_bosses.entity.PortalPaintingEntity;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PortalPaintingEntityRenderer extends GeoEntityRenderer<PortalPaintingEntity> {
    public PortalPaintingEntityRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DefaultedEntityGeoModel<>(new ResourceLocation("immortal_bosses", "mystical_painting")));
    }

    @Override
    public void m_7392_(PortalPaintingEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();
        // Only yaw is applied, inside push and pop so the turn stays local to this entity; 360
        // minus yaw reverses the direction of rotation.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(360.0F-entity.m_146908_()));
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        poseStack.m_85849_();
    }

    // Always rendered at full block light
    @Override
    protected int m_6086_(PortalPaintingEntity pEntity, BlockPos pPos) {
        // The position is ignored, so the painting looks the same in a dark room as in a lit one.
        return 15;
    }
}
