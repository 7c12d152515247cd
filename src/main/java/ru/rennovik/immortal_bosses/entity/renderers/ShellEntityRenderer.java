/*
 * Draws the shell projectile with GeckoLib from the shell resources. It rotates the model by the
 * yaw and pitch that ShellProjectile.updateRotationMovement sets, so the model faces its flight.
 */
package ru.rennovik.immortal_bosses.entity.renderers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import ru.rennovik.immortal_bosses.entity.projectile.ShellProjectile;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShellEntityRenderer extends GeoEntityRenderer<ShellProjectile> {

    public ShellEntityRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DefaultedEntityGeoModel<>(new ResourceLocation("immortal_bosses", "shell")));
    }

    @Override
    public void m_7392_(ShellProjectile entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // The rotations are wrapped in push and pop so that later draws on the shared stack are
        // not affected.
        poseStack.m_85836_();
        // The yaw turn comes before the pitch tilt, so the tilt is taken around the shell's turned
        // x-axis and not the world's; 360 minus yaw reverses the turn direction.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(360.0F - entity.m_146908_()));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(entity.m_146909_()));
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        poseStack.m_85849_();
    }
}
